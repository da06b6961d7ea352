/*
 * Background thread that sends one fire-and-forget ping: it appends every entry of params as a
 * query parameter to a fixed endpoint address, opens an HttpURLConnection and reads the response
 * code. Errors are caught inside run, so the thread ends without propagating them.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class PingSenderThread extends Thread {
    public final HashMap<String, String> params;

    public PingSenderThread(HashMap<String, String> hashMap) {
        super();
        this.params = hashMap;
    }

    @Override
    public final void run() {
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        HashMap<String, String> params = this.params;
        // Iteration follows HashMap order, so query parameter order is not fixed; each key is
        // appended once.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        String uri = builder.build().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            // The connection is disconnected both when reading the response code succeeds and when
            // it throws.
            try {
                int iResponseCode = connection.getResponseCode();
                if (iResponseCode < 200 || iResponseCode >= 300) {
                    new StringBuilder(65 + String.valueOf(uri).length());
                }
            } catch (Throwable th) {
                connection.disconnect();
                throw th;
            }
            connection.disconnect();
        } catch (IndexOutOfBoundsException e) {
            String message2 = e.getMessage();
            new StringBuilder(32 + String.valueOf(uri).length() + String.valueOf(message2).length());
        } catch (IOException | RuntimeException e) {
            String message = e.getMessage();
            new StringBuilder(27 + String.valueOf(uri).length() + String.valueOf(message).length());
        }
    }
}
