/*
 * Compresses strings or bytes with zlib's Deflater and restores them with Inflater, collecting the
 * output chunk by chunk in a ByteArrayOutputStream. Null or empty input gives null from every
 * method.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Compression {

    /**
     * 本次压缩之后的长度
     */
    public static int lastDeflatedSize;

    /**
     * 压缩字符串
     *
     * @param source          需要压缩的字符串
     * @param sourceCharsName 压缩时的字符编码
     * @return 压缩后的数据，如果 入参为空，则返回 null
     * @throws IOException 压缩失败
     */
    public static byte[] compressString(String source, String sourceCharsName) throws IOException {

        if (TextUtils.isEmpty(source)) {
            return null;
        }

        // An unknown charset name throws UnsupportedEncodingException, which is an IOException
        // subtype.
        return deflate(source.getBytes(sourceCharsName));
    }

    public static byte[] inflate(byte[] data) throws UnsupportedEncodingException, DataFormatException {
        if (data == null || data.length == 0) {
            return null;
        }
        // Decompress the bytes
        Inflater decompresser = new Inflater();
        decompresser.setInput(data, 0, data.length);
        int resultLength = 0;
        // 创建一个写出字节数组流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 设置context容器大小
        byte[] context = new byte[1024];
        // 执行输出流
        // Until the stream ends, or the input is used up and nothing more comes out (cut-short data).
        try {
            while (!decompresser.finished() && (resultLength > 0 || !decompresser.needsInput())) {
                // Each pass writes only the bytes produced. For example, 3000 inflated bytes
                // arrive in 1024-byte buffers as 1024, 1024 and 952.
                resultLength = decompresser.inflate(context);
                bos.write(context, 0, resultLength);
            }
        } finally {
            // Calling end() in finally frees the native zlib state even when inflate throws
            // DataFormatException on malformed input.
            decompresser.end();
        }
        return bos.toByteArray();
    }

    public static byte[] deflate(byte[] input) throws IOException {
        if (input == null || input.length <= 0) {
            return null;
        }
        ByteArrayOutputStream outputStream = null;
        Deflater deflater = new Deflater();
        deflater.setInput(input);
        // finish() before the loop marks the input complete, so deflate writes the stream trailer
        // and finished() eventually becomes true.
        deflater.finish();

        byte[] result = new byte[8 * 1024];
        // This static size is shared by all callers and reset on each call, so it holds the total
        // for the latest deflate only.
        lastDeflatedSize = 0;
        try {
            // 创建一个写出字节数组流
            outputStream = new ByteArrayOutputStream();

            while (!deflater.finished()) {
                int count = deflater.deflate(result);
                lastDeflatedSize += count;
                outputStream.write(result, 0, count);
            }
            deflater.end();

        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Closing a ByteArrayOutputStream keeps its bytes, so toByteArray after the finally block
        // still returns the data.
        return outputStream.toByteArray();
    }

    public static String inflateToString(byte[] zippedBytes, String destCharsName) throws UnsupportedEncodingException, DataFormatException {

        byte[] origin = inflate(zippedBytes);

        if (origin == null) {
            return null;
        }

        return new String(origin, destCharsName);
    }
}
