/*
 * Reads a whole input stream into a byte array.
 */
package cz.dorvezo.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteUtil {
    private ByteUtil() {
    }

    /** Reads the stream to its end; the caller closes it. */
    public static byte[] readInputStreamToByteArray(InputStream stream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int read;
        // read may fill less than the buffer, so only the count it returns is written; -1 marks
        // the end, and an empty stream gives an empty array.
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
