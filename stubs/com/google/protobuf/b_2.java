// Stand-in for protobuf-java (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

/** Base of lite messages; a Schema writes one. */
public abstract class b_2 {
}
