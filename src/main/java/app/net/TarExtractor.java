/*
 * Streams a tar archive, plain or gzip-compressed, into a directory one 512-byte ustar header at a
 * time. For each header, extract reads the name, prefix, octal size and type flag through text. It
 * refuses paths that resolve outside the directory, then has copy write or discard the entry's
 * data before it skips the padding to the next block.
 */
package app.net;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks a tar archive, gzipped or not (an npm package's .tgz), into a directory: its files and
 * folders; other entries are skipped, and names that lead outside the directory are refused.
 */
public final class TarExtractor {
    private static final int BLOCK = 512;

    private TarExtractor() {
    }

    public static void extract(File archive, String outPath) throws IOException {
        File outDir = new File(outPath);
        outDir.mkdirs();
        // The trailing separator stops a sibling such as out2 from passing the prefix check meant
        // for out.
        String base = outDir.getCanonicalPath() + File.separator;
        InputStream raw = new BufferedInputStream(new FileInputStream(archive));
        try {
            raw.mark(2);
            // Gzip streams begin with the bytes 0x1f 0x8b. Mark and reset put both bytes back, so
            // the chosen stream starts at byte zero.
            boolean gzipped = raw.read() == 0x1f && raw.read() == 0x8b;
            raw.reset();
            DataInputStream in = new DataInputStream(gzipped ? new GZIPInputStream(raw) : raw);
            byte[] header = new byte[BLOCK];
            while (true) {
                try {
                    in.readFully(header);
                } catch (EOFException e) {
                    return;
                }
                String name = text(header, 0, 100);
                // An all-zero block, which ends a tar archive, has an empty name. An empty file
                // ends at the EOF above instead.
                if (name.isEmpty()) {
                    return;
                }
                String prefix = text(header, 345, 155);
                if (!prefix.isEmpty()) {
                    name = prefix + "/" + name;
                }
                // The size field is octal text, and the leading 0 turns an empty field into 0. For
                // example, 00000001750 gives 1000 bytes.
                long size = Long.parseLong(("0" + text(header, 124, 12)).trim(), 8);
                char type = (char) header[156];
                File target = new File(outDir, name);
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new IOException("entry outside the directory: " + name);
                }
                if (type == '5') {
                    target.mkdirs();
                } else if (type == '0' || type == 0) {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(in, out, size);
                    }
                } else {
                    copy(in, null, size);
                }
                // Data is padded to a whole block. For 1000 bytes, (512 - 488) % 512 = 24 bytes
                // are skipped; for 1024 bytes, none are.
                long padding = (BLOCK - size % BLOCK) % BLOCK;
                in.readFully(header, 0, (int) padding);
            }
        } finally {
            raw.close();
        }
    }

    private static void copy(DataInputStream in, OutputStream out, long size) throws IOException {
        byte[] buffer = new byte[8192];
        while (size > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, size));
            // A stream that ends inside an entry's data throws, unlike one that ends between
            // headers.
            if (n < 0) {
                throw new EOFException();
            }
            if (out != null) {
                out.write(buffer, 0, n);
            }
            size -= n;
        }
    }

    /** A NUL-terminated field of the header. */
    private static String text(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset, StandardCharsets.US_ASCII).trim();
    }
}
