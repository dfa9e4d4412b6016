package firestore.local;

import java.util.Iterator;
import java.util.Map;

import model.DocumentEntry;

/**
 * Iterates over the values of a map-entry iterator, each as a DocumentEntry.
 */
public final class MapValueIterator implements Iterator {
  public final Iterator delegate;

  public MapValueIterator(Iterator iterator) {
    delegate = iterator;
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    return ((DocumentEntry) ((Map.Entry) delegate.next()).getValue());
  }
}
