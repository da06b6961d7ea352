/*
 * Continuation that receives a newly fetched messaging token, saves it, and announces it if it
 * changed. The token is stored as JSON, together with the app version and the current time, in
 * SharedPreferences under a key built from the app's persistence key and senderId. For the default
 * app only, a NEW_TOKEN intent then goes to MessageIntentHandler when there was no cached token or
 * the value differs. The returned task already holds the new token.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenSaveContinuation implements Mapper
{
    public final FirebaseMessaging messaging;
    public final String senderId;
    public final com.google.firebase.messaging.a.a_2 previousToken;

    public TokenSaveContinuation(FirebaseMessaging messaging, String senderId,
            com.google.firebase.messaging.a.a_2 cachedToken)
    {
        this.messaging = messaging;
        this.senderId = senderId;
        previousToken = cachedToken;
    }

    @Override
    public final LoadTask apply(Object s) {
        FirebaseMessaging messaging = this.messaging;
        String senderId = this.senderId;
        com.google.firebase.messaging.a.a_2 previousToken = this.previousToken;
        String newToken = (String) s;
        com.google.firebase.messaging.a store = FirebaseMessaging.c(messaging.c);
        ConversationController app = messaging.a_4;
        app.ensureInitialized();
        // The default app uses an empty prefix and other apps use their persistence key; for
        // example, the default app with senderId S writes the key S|*.
        String persistenceKey = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
        String currentAppVersion = messaging.i.a();
        // Locking on the store serializes this write with other code that synchronizes on the same
        // store.
        synchronized (store)
        {
            long timestampMillis = System.currentTimeMillis();
            int version = com.google.firebase.messaging.a.a_2.e;
            // Stays null if building the JSON fails, and then nothing is written.
            String tokenToStore = null;
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", newToken);
                jsonObject.put("appVersion", currentAppVersion);
                jsonObject.put("timestamp", timestampMillis);
                tokenToStore = jsonObject.toString();
            }
            catch (JSONException exception) {
                exception.toString();
            }
            if (tokenToStore != null) {
                SharedPreferences.Editor editor = store.a.edit();
                editor.putString(persistenceKey + "" + senderId + "|*", tokenToStore);
                // commit writes synchronously while the lock is still held.
                editor.commit();
            }
        }

        // A missing cached token counts as a change, so the default app announces its first token.
        if (previousToken == null
                || !newToken.equals(previousToken.a))
        {
            ConversationController appInfo = messaging.a_4;
            appInfo.ensureInitialized();
            if ("[DEFAULT]".equals(appInfo.name))
            {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    appInfo.ensureInitialized();
                }
                Intent newTokenIntent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                newTokenIntent.putExtra("token", newToken);
                new MessageIntentHandler(messaging.c).handleIntent(newTokenIntent);
            }
        }
        return Tasks.forResult(newToken);
    }
}
