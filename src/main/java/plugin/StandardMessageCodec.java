/*
 * Serializes nulls, booleans, numbers, BigIntegers, strings, byte arrays, primitive arrays, lists
 * and maps into a tagged little-endian format, and reads that format back. writeValue recurses
 * through lists and maps, writing every tag and payload into one ByteArrayOutputStream, which
 * toBuffer then copies into a buffer. decodeMessage walks the buffer with readValue and must
 * consume every byte. Alignment padding is computed from the offset since the start of the stream,
 * so reading only lines up when the buffer's position 0 is the message's first byte.
 */
package plugin;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The channels' binary format: a type byte, then the value in little-endian order; sizes take one
 * byte below 254, else a 254 marker and two bytes, or a 255 marker and four.
 */
public class StandardMessageCodec implements MessageCodec {
    /**
     * A shared instance, and the one that StandardMethodCodec.INSTANCE wraps.
     */
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
    /**
     * Every encoded value starts with one of these tag bytes; readValueOfType switches on them and
     * rejects any other byte.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, BIGINT = 5, DOUBLE = 6, STRING = 7, BYTES = 8,
            INT_ARRAY = 9, LONG_ARRAY = 10, DOUBLE_ARRAY = 11, LIST = 12, MAP = 13, FLOAT_ARRAY = 14;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message encodes to a null buffer rather than a NULL tag, and decodeMessage maps a
        // null buffer back to null; nested nulls are written as tag 0.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return toBuffer(stream);
    }

    /** The written bytes in a direct buffer, flipped for reading. */
    static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
        byte[] bytes = stream.toByteArray();
        // flip sets the limit to the byte count and the position to 0, so a reader starts at the
        // first tag.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // The byte order is set on the caller's buffer and stays set afterwards. It is needed
        // because ByteBuffer getters default to big-endian, while the writer emits the least
        // significant byte first.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        // Bytes left over after one complete value mean the message is rejected.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected static void writeSize(ByteArrayOutputStream stream, int size) {
        // For example, a size of 10 is the single byte 10, and 300 is 254 followed by 0x2C and
        // 0x01. Sizes of 65536 or more are 255 followed by four bytes.
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeInt(stream, size, 2);
        } else {
            stream.write(255);
            writeInt(stream, size, 4);
        }
    }

    private static void writeInt(ByteArrayOutputStream stream, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Each pass emits the value shifted right by 8*i, and write keeps only the low 8 bits,
            // so 0x01020304 with four bytes comes out as 04 03 02 01.
            stream.write((int) (value >>> (8 * i)));
        }
    }

    // Elements of 4 and 8 bytes start at a multiple of their size within the message.
    private static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
        // Zeros are written until the stream size is a multiple of alignment; a DOUBLE tag at
        // offset 0 is followed by 7 zero bytes, putting the value at offset 8.
        while (stream.size() % alignment != 0) {
            stream.write(0);
        }
    }

    protected static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(INT);
            writeInt(stream, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeInt(stream, (Long) value, 8);
        } else if (value instanceof BigInteger) {
            stream.write(BIGINT);
            // As the UTF-8 bytes of its hex digits.
            writeBytes(stream, ((BigInteger) value).toString(16).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof Float || value instanceof Double) {
            stream.write(DOUBLE);
            writeAlignment(stream, 8);
            writeInt(stream, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            stream.write(STRING);
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTES);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            stream.write(INT_ARRAY);
            // The size is written before the padding, so any padding falls between the size and
            // the elements, and readValueOfType reads them in the same order.
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (int n : array) {
                writeInt(stream, n, 4);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            stream.write(LONG_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (long n : array) {
                writeInt(stream, n, 8);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            stream.write(DOUBLE_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (double d : array) {
                writeInt(stream, Double.doubleToLongBits(d), 8);
            }
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            stream.write(FLOAT_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (float f : array) {
                writeInt(stream, Float.floatToIntBits(f), 4);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            writeSize(stream, list.size());
            // Elements recurse through writeValue, so they can be any supported type, including
            // nested lists and maps.
            for (Object o : list) {
                writeValue(stream, o);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(MAP);
            writeSize(stream, map.size());
            // Each entry is written as its key and then its value, in the map's own iteration
            // order.
            for (Map.Entry<?, ?> e : map.entrySet()) {
                writeValue(stream, e.getKey());
                writeValue(stream, e.getValue());
            }
        } else {
            // Any other type, a Set for example, throws; the partly filled stream is discarded
            // because encodeMessage never returns it.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected static int readSize(ByteBuffer buffer) {
        int b = buffer.get() & 0xff;
        // This mirrors writeSize: getChar reads the two-byte form as an unsigned 16-bit value, and
        // getInt reads the four-byte form.
        return b < 254 ? b : b == 254 ? buffer.getChar() : buffer.getInt();
    }

    protected static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    private static void readAlignment(ByteBuffer buffer, int alignment) {
        // Rounds the position up to the next multiple of alignment: position 1 with alignment 8
        // gives (1+7)/8*8 = 8, while position 8 stays 8.
        buffer.position((buffer.position() + alignment - 1) / alignment * alignment);
    }

    protected final Object readValue(ByteBuffer buffer) {
        // A missing tag gives IllegalArgumentException, while running out of bytes partway through
        // a value throws BufferUnderflowException from the getters.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case BIGINT:
                // Parses the UTF-8 hex digits in base 16, reversing what writeValue wrote.
                return new BigInteger(new String(readBytes(buffer), StandardCharsets.UTF_8), 16);
            case DOUBLE:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case INT_ARRAY: {
                int[] array = new int[readSize(buffer)];
                readAlignment(buffer, 4);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getInt();
                }
                return array;
            }
            case LONG_ARRAY: {
                long[] array = new long[readSize(buffer)];
                readAlignment(buffer, 8);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getLong();
                }
                return array;
            }
            case DOUBLE_ARRAY: {
                double[] array = new double[readSize(buffer)];
                readAlignment(buffer, 8);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getDouble();
                }
                return array;
            }
            case FLOAT_ARRAY: {
                float[] array = new float[readSize(buffer)];
                readAlignment(buffer, 4);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getFloat();
                }
                return array;
            }
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                // A HashMap keeps no entry order, and when a key repeats the later value wins.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
