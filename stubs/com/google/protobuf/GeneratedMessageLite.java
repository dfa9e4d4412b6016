// Stand-in for protobuf-javalite's GeneratedMessageLite (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class GeneratedMessageLite implements Cloneable {
    // v[n] holds field n: Long, String, ByteString, a message, a List, or a Map of values.
    public Object[] v;

    protected GeneratedMessageLite() {
        String k = kinds();
        v = new Object[k.length() + 1];
        for (int n = 1; n < v.length; n++) {
            char c = k.charAt(n - 1);
            v[n] = c == 'M' || c == 'S' ? new ArrayList<>() : c == 'f' ? new LinkedHashMap<>() : null;
        }
    }

    // One char per field number from 1: l varint, s string, y bytes, m message, M repeated message,
    // S repeated string, f map of string to Value (null, bool, integer, double, string, map or list), space unused.
    protected abstract String kinds();

    // An empty message of the type that field n holds.
    protected GeneratedMessageLite sub(int n) {
        throw new IllegalArgumentException("field " + n);
    }

    protected final long l(int n) {
        return v[n] == null ? 0 : (Long) v[n];
    }

    protected final String s(int n) {
        return v[n] == null ? "" : (String) v[n];
    }

    protected final GeneratedMessageLite m(int n) {
        return v[n] == null ? sub(n) : (GeneratedMessageLite) v[n];
    }

    protected final List list(int n) {
        return (List) v[n];
    }

    protected final Map map(int n) {
        return (Map) v[n];
    }

    public final GeneratedMessageLite copy() {
        try {
            GeneratedMessageLite c = (GeneratedMessageLite) clone();
            c.v = v.clone();
            for (int n = 1; n < v.length; n++) {
                if (v[n] instanceof List) {
                    c.v[n] = new ArrayList<>((List) v[n]);
                } else if (v[n] instanceof Map) {
                    c.v[n] = new LinkedHashMap<>((Map) v[n]);
                }
            }
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        String k = kinds();
        for (int n = 1; n < v.length; n++) {
            Object x = v[n];
            // Only null is skipped, so a field set to 0 or to an empty string is still written,
            // whereas protobuf leaves out proto3 singular scalar fields that hold their default
            // value.
            if (x == null) {
                continue;
            }
            char c = k.charAt(n - 1);
            if (c == 'l') {
                varint(o, n << 3);
                varint(o, (Long) x);
            } else if (c == 'M' || c == 'S') {
                for (Object e : (List) x) {
                    field(o, n, e);
                }
            } else if (c == 'f') {
                entries(o, n, (Map) x);
            } else {
                field(o, n, x);
            }
        }
        return o.toByteArray();
    }

    // Each entry as field n: key 1, Value 2.
    private static void entries(ByteArrayOutputStream o, int n, Map<?, ?> map) {
        for (Map.Entry e : map.entrySet()) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            field(entry, 1, e.getKey());
            field(entry, 2, value(e.getValue()));
            field(o, n, entry.toByteArray());
        }
    }

    // A Value message: boolean 1, integer 2, double 3 (a Float too), map 6, array 9, null 11, string 17.
    private static byte[] value(Object y) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        if (y == null) {
            varint(value, 11 << 3);
            varint(value, 0);
        } else if (y instanceof Boolean) {
            varint(value, 1 << 3);
            varint(value, (Boolean) y ? 1 : 0);
        } else if (y instanceof Double || y instanceof Float) {
            varint(value, 3 << 3 | 1);
            long bits = Double.doubleToRawLongBits(((Number) y).doubleValue());
            for (int i = 0; i < 64; i += 8) {
                value.write((int) (bits >>> i));
            }
        } else if (y instanceof Number) {
            varint(value, 2 << 3);
            varint(value, ((Number) y).longValue());
        } else if (y instanceof Map) {
            ByteArrayOutputStream fields = new ByteArrayOutputStream();
            entries(fields, 1, (Map) y);
            field(value, 6, fields.toByteArray());
        } else if (y instanceof List) {
            ByteArrayOutputStream values = new ByteArrayOutputStream();
            for (Object e : (List) y) {
                field(values, 1, value(e));
            }
            field(value, 9, values.toByteArray());
        } else {
            field(value, 17, y);
        }
        return value.toByteArray();
    }

    private static void field(ByteArrayOutputStream o, int n, Object x) {
        byte[] b = x instanceof byte[] ? (byte[]) x : x instanceof String ? ((String) x).getBytes(StandardCharsets.UTF_8)
                : x instanceof ByteString ? ((ByteString) x).toByteArray() : ((GeneratedMessageLite) x).toByteArray();
        varint(o, n << 3 | 2);
        varint(o, b.length);
        o.write(b, 0, b.length);
    }

    private static void varint(ByteArrayOutputStream o, long x) {
        while ((x & ~0x7FL) != 0) {
            o.write((int) (x & 0x7F) | 0x80);
            x >>>= 7;
        }
        o.write((int) x);
    }

    private interface Sink {
        void put(int n, int wireType, long x, int start, int len) throws z0_2;
    }

    // Reads each field of b[s, end) and hands it on; varints and fixed64 come in x, the rest by range.
    private static void read(byte[] b, int s, int end, Sink sink) throws z0_2 {
        int[] p = {s};
        while (p[0] < end) {
            long tag = varint(b, p, end);
            int wt = (int) tag & 7;
            int len = wt == 1 ? 8 : wt == 5 ? 4 : 0;
            long x = 0;
            // Group wire types 3 and 4 are rejected here, whereas protobuf-java skips a group that
            // appears as an unknown field.
            if (tag >>> 3 == 0 || wt > 5 || wt == 3 || wt == 4) {
                throw new z0_2("Protocol message contained an invalid tag.");
            } else if (wt == 0) {
                x = varint(b, p, end);
            } else if (wt == 2) {
                len = (int) varint(b, p, end);
            }
            if (len < 0 || end - p[0] < len) {
                throw new z0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            for (int i = wt == 1 ? 7 : -1; i >= 0; i--) {
                x = x << 8 | (b[p[0] + i] & 0xFF);
            }
            sink.put((int) (tag >>> 3), wt, x, p[0], len);
            p[0] += len;
        }
    }

    private static long varint(byte[] b, int[] p, int end) throws z0_2 {
        long r = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (p[0] >= end) {
                throw new z0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte c = b[p[0]++];
            r |= (long) (c & 0x7F) << shift;
            if (c >= 0) {
                return r;
            }
        }
        throw new z0_2("CodedInputStream encountered a malformed varint.");
    }

    private static String str(byte[] b, int s, int len) {
        return new String(b, s, len, StandardCharsets.UTF_8);
    }

    private static void entry(byte[] b, int s, int end, Map map) throws z0_2 {
        Object[] e = new Object[2];
        read(b, s, end, (n, wt, x, p, len) -> {
            if (n == 1) {
                e[0] = str(b, p, len);
            } else if (n == 2) {
                e[1] = value(b, p, p + len);
            }
        });
        map.put(e[0], e[1]);
    }

    private static Object value(byte[] b, int s, int end) throws z0_2 {
        Object[] r = new Object[1];
        read(b, s, end, (n, wt, x, p, len) -> {
            if (n == 6) {
                Map fields = new LinkedHashMap();
                read(b, p, p + len, (fn, fw, fx, fp, flen) -> entry(b, fp, fp + flen, fields));
                r[0] = fields;
            } else if (n == 9) {
                List values = new ArrayList();
                read(b, p, p + len, (an, aw, ax, ap, alen) -> values.add(value(b, ap, ap + alen)));
                r[0] = values;
            } else {
                r[0] = n == 1 ? (Object) (x != 0) : n == 2 ? (Object) x : n == 3 ? (Object) Double.longBitsToDouble(x)
                        : n == 11 ? null : str(b, p, len);
            }
        });
        return r[0];
    }

    // Reads the fields of b[s, end) into this message; unknown fields are skipped.
    protected final GeneratedMessageLite merge(byte[] b, int s, int end) throws z0_2 {
        String k = kinds();
        read(b, s, end, (n, wt, x, p, len) -> {
            // Fields that match no kind are dropped, while protobuf-javalite keeps them in the
            // message's unknown field set and writes them back out.
            char c = n < v.length ? k.charAt(n - 1) : ' ';
            if (wt == 0 && c == 'l') {
                v[n] = x;
            } else if (wt == 2 && c == 's') {
                v[n] = str(b, p, len);
            } else if (wt == 2 && c == 'y') {
                v[n] = ByteString.copyFrom(Arrays.copyOfRange(b, p, p + len));
            } else if (wt == 2 && c == 'm') {
                // A second occurrence of a singular message field replaces the first here, whereas
                // protobuf merges the two messages.
                v[n] = sub(n).merge(b, p, p + len);
            } else if (wt == 2 && c == 'M') {
                list(n).add(sub(n).merge(b, p, p + len));
            } else if (wt == 2 && c == 'S') {
                list(n).add(str(b, p, len));
            } else if (wt == 2 && c == 'f') {
                entry(b, p, p + len, map(n));
            }
        });
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeneratedMessageLite && (getClass().isInstance(o) || o.getClass().isInstance(this))
                && Arrays.equals(v, ((GeneratedMessageLite) o).v);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(v);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + Arrays.toString(v);
    }
}
