// Stands in for protobuf-java's InvalidProtocolBufferException: raised when bytes are not a valid message.
package com.google.protobuf;

import java.io.IOException;

public class z0_2 extends IOException {
    public z0_2(String message) {
        super(message);
    }
}
