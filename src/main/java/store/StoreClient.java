package store;

/** The client of a document store batch lookup (kind 19). */
public interface StoreClient {
}
