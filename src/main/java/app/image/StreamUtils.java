/*
 * Reads a stream to its end and returns its bytes each XORed with a key.
 */
package app.image;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtils {


    /**
     * 把输入流与给定的值循环异或运算后，返回运算后的字节数组
     *
     * @param inputStream 输入流
     * @param key         要异或的值
     * @return 运算后的字节数组
     */
    public static byte[] readXored(InputStream inputStream, int key) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while (true) {
                int read = inputStream.read();
                if (read == -1) {
                    return outputStream.toByteArray();
                }
                // write(int) keeps only the low 8 bits, so only the key's low byte matters; e.g.
                // key 0x5A with byte 0x0F writes 0x55.
                outputStream.write(key ^ read);
            }
        } catch (Exception e) {
            // A read error gives null, not a partial array; the stream is left open for the caller
            // to close.
            e.printStackTrace();
            return null;
        }
    }

}
