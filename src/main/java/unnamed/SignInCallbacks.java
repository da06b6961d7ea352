/*
 * Receives connection events for a sign-in flow and routes them. A connection starts the sign-in
 * client with this object as its argument, a failure goes to the connection handler, and a
 * suspension goes to the matching registered client connection. apiHandler and callbackHandler are
 * assigned from outside after construction and must be set before the matching callback fires.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class SignInCallbacks extends ConfigException2
        implements ProgressListener.ConnectionCallbacks, ProgressListener.ConnectionFailedListener {
    public static final SignInClientFactory DEFAULT_FACTORY = SignInDefaults.FACTORY;

    public final Context context;
    public final MainHandler handler;
    public final AccountRequest clientSettings;
    public final Set scopes;
    public final SignInClientFactory callbackType;
    public SignInClient apiHandler;
    public ConnectionHandler callbackHandler;

    public SignInCallbacks(Context context, MainHandler handler, AccountRequest clientSettings) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        scopes = clientSettings.scopes;
        callbackType = DEFAULT_FACTORY;
    }

    @Override
    public final void onConnectionFailed(ConnectionError apiException) {
        ConnectionHandler thisHelper = callbackHandler;
        // Throws NullPointerException if callbackHandler was never assigned.
        thisHelper.handleFailure(apiException);
    }

    @Override
    public final void onConnectionSuspended(int statusCode) {
        ConnectionHandler thisClientHandler = callbackHandler;
        // The client is looked up in the manager's client map by the handler's api key. If none is
        // registered, the suspension is ignored.
        ClientConnection info = (ClientConnection) thisClientHandler.manager.clients.get(thisClientHandler.apiKey);
        if (info != null) {
            // A client that still needs sign-in is failed with ConnectionError 17 instead of being
            // told it was suspended.
            if (info.signInRequired) {
                info.onFailure(new ConnectionError(17));
            } else {
                info.onConnectionSuspended(statusCode);
            }
        }
    }

    @Override
    public final void onConnected() {
        SignInClient scope = apiHandler;
        // Passes itself as the argument, so the client is given a reference back to these
        // callbacks.
        scope.start(this);
    }
}
