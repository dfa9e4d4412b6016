/*
 * Turns one serialized document into a MutableDocument and may add it to a shared map. The task
 * parses the bytes, decodes them through the DispatchHandler held in database.b and stamps the
 * result with a read time. It then puts the document into results, keyed by doc.key, if filter is
 * null or accepts it. A parse failure is reported through Check.fail with the parse exception.
 */
package firestore.local;

import java.util.Map;

import app.dispatch2.DispatchHandler;
import filter.DocumentFilter;
import model.DocumentState;
import model.MutableDocument;
import proto.DocumentProto;
import time.Timestamp;
import util.Check;

public final class DocumentParseTask implements Runnable {
    public final com.google.firebase.firestore.t0_2 database;
    public final byte[] bytes;
    public final int nanos;
    public final int seconds;
    public final DocumentFilter filter;
    public final Map results;

    public DocumentParseTask(com.google.firebase.firestore.t0_2 database, byte[] bytes, int nanos, int seconds, DocumentFilter filter, Map results) {
        this.database = database;
        this.bytes = bytes;
        this.nanos = nanos;
        this.seconds = seconds;
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void run() {
        try {
            DocumentProto docProto = DocumentProto.parseFrom(bytes);
            MutableDocument doc = ((DispatchHandler) database.b).decodeDocument(docProto);
            // Timestamp takes seconds before nanos, the reverse of this class's constructor
            // parameters. Swapping them at either call site would still compile but give a wrong
            // time.
            doc.state = new DocumentState(new Timestamp(seconds, nanos));
            // Keep the document when there is no filter or it passes the filter.
            if (filter == null || (boolean) filter.apply(doc)) {
                // Locking on results lets tasks on separate threads share one map, as long as
                // every other user of that map also locks on it.
                synchronized (results) {
                    results.put(doc.key, doc);
                }
            }
        } catch (com.google.protobuf.z0_2 e) {
            Check.fail("MaybeDocument failed to parse: %s", e);
            throw null;
        }
    }
}
