/*
 * Reads a whole file into one String, decoding with the given charset name, or with the platform
 * default charset when that name is null or blank. Any exception is printed and the method returns
 * null, so callers must treat null as failure and not as empty content.
 */
package app.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class FileUtils {
    /**
     * 读取文件内容(可以指定编码)
     */
    public static String readFile(File file, String encoding) {
        StringWriter writer = new StringWriter();
        InputStreamReader reader = null;
        FileInputStream in = null;
        try {
            if (null == encoding || "".equals(encoding.trim())) {
                reader = new InputStreamReader(new FileInputStream(file));
            } else {
                in = new FileInputStream(file);
                reader = new InputStreamReader(in, encoding);
            }
            char[] buf = new char[64 * 1024];
            // Reads up to 64K chars at a time. read returns -1 only at end of stream, and i is the
            // count actually filled, so only that slice is appended.
            for (int i; -1 != (i = reader.read(buf)); ) {
                writer.write(buf, 0, i);
            }
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the stream it wraps, so in is closed directly only
            // when no reader was built.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
