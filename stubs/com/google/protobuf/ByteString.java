// Stand-in for protobuf-java (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

import java.util.Arrays;

/** Immutable bytes; subclasses give size and byteAt. */
public abstract class ByteString {
    public static final ByteString EMPTY = copyFrom(new byte[0]);

    public abstract int size();

    public abstract byte byteAt(int index);

    public static ByteString copyFrom(byte[] bytes) {
        byte[] copy = bytes.clone();
        return new ByteString() {
            @Override
            public int size() {
                return copy.length;
            }

            @Override
            public byte byteAt(int index) {
                return copy[index];
            }
        };
    }

    /** A flat byte string is balanced; a rope says for itself. */
    public boolean isBalanced() {
        return true;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = byteAt(i);
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(toByteArray(), ((ByteString) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
