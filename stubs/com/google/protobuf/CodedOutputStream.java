// Stand-in for protobuf-java (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes the protobuf wire format to an OutputStream. */
public class CodedOutputStream {
    private OutputStream out;
    /** The field writer over this stream; nested messages are written through it. */
    public Object wrapper;

    protected CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes go straight to out, with no buffer and no flush method; protobuf-java's newInstance
     * buffers its writes, and they reach the stream only after flush().
     */
    public static CodedOutputStream newInstance(OutputStream out) {
        return new CodedOutputStream(out);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value); // negative values sign-extend to ten bytes
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.toByteArray();
        writeUInt32NoTag(bytes.length);
        out.write(bytes);
    }

    /** The message is written to a buffer first, since its length precedes it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void writeMessage(int fieldNumber, b_2 value, Schema schema) throws IOException {
        // The message is buffered to learn its length, while protobuf-java writes the length from
        // the message's serialized size and then streams its fields directly.
        OutputStream saved = out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        out = buffer;
        try {
            schema.writeTo(value, wrapper);
        } finally {
            out = saved;
        }
        writeBytes(fieldNumber, ByteString.copyFrom(buffer.toByteArray()));
    }
}
