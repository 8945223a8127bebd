/*
 * Computes MD5 digests of files, byte arrays and strings and renders each 16-byte result as 32
 * lowercase hex characters. digest() resets the shared state after each call, so one input never
 * mixes into the next.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lowercase hex MD5 helpers that share one static MessageDigest, one call at a time.
 */
public class Md5Util {
    private static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f' };

    private static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
        }
    }

    /**
     * Maps the whole file read-only into memory, file.length() bytes from offset 0, and feeds it
     * to the digest before the stream closes.
     */
    public static synchronized String md5OfFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            MappedByteBuffer buffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            digest.update(buffer);
        }
        return toHex(digest.digest());
    }

    public static synchronized String md5Bytes(byte[] bytes) {
        digest.update(bytes);
        return toHex(digest.digest());
    }

    public static String md5String(String string) {
        // Goes through md5Bytes, so it takes the same lock.
        return md5Bytes(string.getBytes());
    }

    public static String toHex(byte[] bytes) {
        return toHexRange(bytes, 0, bytes.length);
    }

    public static String toHexRange(byte[] bytes, int from, int to) {
        StringBuffer buffer = new StringBuffer(to * 2);
        for (int i = from, end = from + to; i < end; ++i) {
            appendHex(bytes[i], buffer);
        }

        return buffer.toString();
    }

    public static void appendHex(byte value, StringBuffer buffer) {
        // Masking before the shift keeps the index within 0..15 even for negative bytes; e.g. byte
        // 0xA3 gives 'a' then '3'.
        char high = HEX_DIGITS[(value & 0xf0) >> 4];
        char low = HEX_DIGITS[value & 0x0f];
        buffer.append(high);
        buffer.append(low);
    }
}
