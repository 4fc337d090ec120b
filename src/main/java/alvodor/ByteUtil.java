package alvodor;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Static helpers for byte arrays. Integers are big-endian (network order).
 */
public final class ByteUtil {
    public static void fill(byte[] data, int offset, int length, int value) {
        for (int i = offset; i < offset + length; ++i) {
            data[i] = (byte)value;
        }
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
    }

    /**
     * Returns offset + 4.
     */
    public static int writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte)(value >>> 24);
        data[offset + 1] = (byte)(value >>> 16);
        data[offset + 2] = (byte)(value >>> 8);
        data[offset + 3] = (byte)value;
        return offset + 4;
    }

    /**
     * Reads values.length integers and returns the offset after them.
     */
    public static int readInts(byte[] data, int offset, int[] values) {
        for (int i = 0; i < values.length; ++i) {
            values[i] = readInt(data, offset);
            offset += 4;
        }

        return offset;
    }

    /**
     * Writes values.length integers and returns the offset after them.
     */
    public static int writeInts(byte[] data, int offset, int[] values) {
        for (int i = 0; i < values.length; ++i) {
            offset = writeInt(data, offset, values[i]);
        }

        return offset;
    }

    /**
     * Dotted text for family 4, the text of the 16-byte address for family 6, and "" for any other
     * family.
     */
    public static String formatAddress(IpAddress address) {
        byte[] bytes;
        if (address.family == 4) {
            bytes = address.ipv4Bytes;
        } else if (address.family == 6) {
            bytes = new byte[16];
            writeInts(bytes, 0, address.ipv6Words);
        } else {
            return "";
        }

        try {
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}
