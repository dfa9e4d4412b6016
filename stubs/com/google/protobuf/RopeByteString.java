// Stand-in for protobuf-java's RopeByteString (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

public final class RopeByteString extends ByteString {
    // Fibonacci lengths: a rope of depth d is balanced when at least minLengthByDepth[d] long.
    public static final int[] minLengthByDepth;

    static {
        java.util.List<Integer> l = new java.util.ArrayList<>();
        for (long a = 1, b = 1; a <= Integer.MAX_VALUE; b = a + (a = b)) {
            l.add((int) a);
        }
        l.add(Integer.MAX_VALUE);
        minLengthByDepth = l.stream().mapToInt(Integer::intValue).toArray();
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    private final int leftLength;
    private final int treeDepth;

    /**
     * This constructor is public here, while protobuf-java keeps it private and builds ropes
     * through concatenation.
     */
    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        leftLength = left.size();
        totalLength = leftLength + right.size();
        treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(ByteString s) {
        return s instanceof RopeByteString ? ((RopeByteString) s).treeDepth : 0;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public byte byteAt(int i) {
        return i < leftLength ? left.byteAt(i) : right.byteAt(i - leftLength);
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }
}
