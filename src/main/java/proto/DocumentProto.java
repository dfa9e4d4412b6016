package proto;

import com.google.protobuf.z0_2;
import storage.ProtoMaybeDocument;

/** The stored MaybeDocument message, under the name DocumentParseTask parses it by. */
public final class DocumentProto extends ProtoMaybeDocument {
    public static DocumentProto parseFrom(byte[] bytes) throws z0_2 {
        return (DocumentProto) new DocumentProto().merge(bytes, 0, bytes.length);
    }
}
