/*
 * Reads a stored config file on whichever thread invokes call and parses its UTF-8 JSON text into
 * a container object. The read holds the store's monitor, so it cannot overlap other code that
 * synchronizes on the same store. A missing file or malformed JSON makes call return null instead
 * of throwing. Any other failure closes the stream and propagates.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFileLoader implements Callable {
    public final ConfigFileStore configStore;

    public ConfigFileLoader(ConfigFileStore configFileStore) {
        this.configStore = configFileStore;
    }

    @Override
    public final Object call() throws IOException {
        com.google.firebase.remoteconfig.internal.b container;
        ConfigFileStore configFileStore = this.configStore;
        synchronized (configFileStore) {
            container = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = configFileStore.context.openFileInput(configFileStore.fileName);
                // The array is sized from available(), and a single read call fills it.
                byte[] bArr = new byte[fileInputStream.available()];
                fileInputStream.read(bArr, 0, bArr.length);
                container = com.google.firebase.remoteconfig.internal.b.a(new JSONObject(new String(bArr, "UTF-8")));
                fileInputStream.close();
            } catch (FileNotFoundException e) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (JSONException e) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                throw th;
            }
        }
        return container;
    }
}
