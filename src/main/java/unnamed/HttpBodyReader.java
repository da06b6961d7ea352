/*
 * An HttpTask that reports itself as not retryable and offers a static helper that reads a
 * connection's whole response body into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpBodyReader extends HttpTask {

    public HttpBodyReader(AppSettings appSettings) {
        super(appSettings);
    }

    /**
     * Reads in 1024-byte chunks until read returns zero or less and closes the stream in finally
     * even when reading throws. An IOException from getInputStream propagates with nothing to
     * close.
     */
    public static byte[] readBytes(HttpURLConnection conn) throws IOException {
        InputStream stream = null;
        byte[] body;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            stream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            do {
                if ((read = stream.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            } while (read > 0);
            body = output.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return body;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}
