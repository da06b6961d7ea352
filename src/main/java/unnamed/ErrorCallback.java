/*
 * Receives the details of a failed response: source, status code, exception, body bytes and
 * headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ErrorCallback {

   void onResponseError(String source, int status, IOException exception, byte[] body, Map headers);
}
