// Stand-in for protobuf-java's InvalidProtocolBufferException (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

import java.io.IOException;

public class z0_2 extends IOException {
    public z0_2(String message) {
        super(message);
    }
}
