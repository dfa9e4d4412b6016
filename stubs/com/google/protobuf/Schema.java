// Stand-in for protobuf-java (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

import java.io.IOException;

public interface Schema<T> {
    /** Writes each field of message through writer, the stream's wrapper. */
    void writeTo(T message, Object writer) throws IOException;
}
