package filter;

/** Decides whether a document belongs in a result: apply answers a Boolean. */
public interface DocumentFilter {
    Object apply(Object document);
}
