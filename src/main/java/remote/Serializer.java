/*
 * Converts document keys and collection paths to and from fully qualified resource names built on
 * databaseId. It also converts Mutations to and from ProtoWrite, Timestamps to and from versions,
 * and collection targets to and from ProtoQueryTarget. Encoding prefixes a path with databaseId
 * and /documents, and decoding checks that prefix before stripping it.
 */
package remote;

import com.google.protobuf.q2_2;
import core.Target;
import java.util.ArrayList;
import java.util.List;
import model.DocumentData;
import model.DocumentKey;
import model.DocumentState;
import model.QueryTarget;
import mutation.Mutation;
import rpc.ProtoDocument;
import rpc.ProtoFieldTransform;
import rpc.ProtoQueryTarget;
import rpc.ProtoStructuredQuery;
import rpc.ProtoWrite;
import time.Timestamp;
import util.Checks;

/** Turns keys, versions, writes and query targets into their messages and back. */
public final class Serializer {
    // projects/{project}/databases/{database}
    public final String databaseId;

    public Serializer(String projectId, String database) {
        databaseId = "projects/" + projectId + "/databases/" + database;
    }

    public static String encodeResourceName(String databaseId, QueryTarget path) {
        // An empty path gives databaseId plus /documents alone, for example
        // projects/p/databases/d/documents; otherwise the path's string form follows after a
        // slash.
        return databaseId + "/documents" + (path.segments.isEmpty() ? "" : "/" + path);
    }

    public static boolean isValidResourceName(QueryTarget path) {
        List<String> s = path.segments;
        // Only the projects and databases segments and a length of at least four are checked;
        // extractLocalPath separately requires documents at index 4.
        return s.size() >= 4 && s.get(0).equals("projects") && s.get(2).equals("databases");
    }

    // The path below projects/{p}/databases/{d}/documents.
    public static QueryTarget extractLocalPath(QueryTarget name) {
        List<String> s = name.segments;
        Checks.hardAssert("Tried to deserialize invalid key %s", s.size() > 4 && s.get(4).equals("documents"), name);
        // For example, segments projects, p, databases, d, documents, rooms, a leave rooms, a, and
        // a name of exactly five segments gives an empty path.
        return new QueryTarget(s.subList(5, s.size()));
    }

    public String encodeKey(DocumentKey key) {
        return encodeResourceName(databaseId, key.path);
    }

    public DocumentKey decodeKey(String name) {
        QueryTarget path = QueryTarget.fromString(name);
        Checks.hardAssert("Tried to deserialize invalid key %s", isValidResourceName(path), path);
        return new DocumentKey(extractLocalPath(path));
    }

    public static q2_2 encodeVersion(Timestamp t) {
        return q2_2.of(t.seconds, t.nanos);
    }

    public static DocumentState decodeVersion(q2_2 t) {
        return new DocumentState(new Timestamp(t.z(), t.y()));
    }

    public ProtoWrite encodeMutation(Mutation m) {
        ProtoWrite w = new ProtoWrite();
        // Null data encodes as a delete of the key. Otherwise the write carries an update whose
        // document holds the encoded key, with the fields put into its field map.
        if (m.data == null) {
            ProtoWrite.setDelete(w, encodeKey(m.key));
        } else {
            ProtoDocument d = new ProtoDocument();
            ProtoDocument.setName(d, encodeKey(m.key));
            ProtoDocument.mutableFields(d).putAll(m.data.fields);
            ProtoWrite.setUpdate(w, d);
        }
        // Each transform field becomes its own ProtoFieldTransform, appended in list order, for
        // deletes and updates alike.
        for (String field : m.transforms) {
            ProtoFieldTransform t = new ProtoFieldTransform();
            ProtoFieldTransform.setFieldPath(t, field);
            ProtoWrite.addUpdateTransform(w, t);
        }
        return w;
    }

    public Mutation decodeMutation(ProtoWrite w) {
        List<String> transforms = new ArrayList<>();
        for (ProtoFieldTransform t : w.getUpdateTransformsList()) {
            transforms.add(t.getFieldPath());
        }
        // hasUpdate chooses the case, mirroring encodeMutation: an update yields data from its
        // field map, and otherwise the delete name is decoded with null data.
        if (w.hasUpdate()) {
            return new Mutation(decodeKey(w.getUpdate().getName()), DocumentData.fromMap(w.getUpdate().getFieldsMap()), transforms);
        }
        return new Mutation(decodeKey(w.getDelete()), null, transforms);
    }

    // A collection query: the parent path and the collection id.
    public ProtoQueryTarget encodeQueryTarget(Target target) {
        // The last segment is the collection id and the rest is the parent. So rooms/a/messages
        // gives from messages and parent databaseId/documents/rooms/a, while a one-segment path
        // gives parent databaseId/documents alone. An empty path makes s.get throw.
        List<String> s = target.path.segments;
        ProtoStructuredQuery query = new ProtoStructuredQuery();
        ProtoStructuredQuery.setFrom(query, s.get(s.size() - 1));
        ProtoQueryTarget t = new ProtoQueryTarget();
        ProtoQueryTarget.setParent(t, encodeResourceName(databaseId, new QueryTarget(s.subList(0, s.size() - 1))));
        ProtoQueryTarget.setStructuredQuery(t, query);
        return t;
    }

    public static Target decodeQueryTarget(String parent, ProtoStructuredQuery query) {
        QueryTarget p = QueryTarget.fromString(parent);
        // A four-segment parent counts as the root. The segments are copied into a new list, so
        // adding the collection id changes neither parsed path; for example, parent
        // databaseId/documents/rooms/a with from messages gives rooms/a/messages.
        List<String> s = new ArrayList<>(p.segments.size() == 4 ? QueryTarget.EMPTY.segments : extractLocalPath(p).segments);
        s.add(query.getFrom());
        return new Target(new QueryTarget(s));
    }
}
