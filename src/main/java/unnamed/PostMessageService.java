/*
 * Binder interface for post-message callbacks, identified by DESCRIPTOR with its dollar signs
 * turned into dots. Stub's onTransact decodes code 2 into onMessageChannelReady and code 3 into
 * onPostMessage, each sent to a TabsCallback read from the parcel. It answers descriptor queries
 * and hands any other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PostMessageService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

    abstract class Stub extends Binder implements PostMessageService {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = PostMessageService.DESCRIPTOR;
            // Codes 1 to 16777215 are the user transaction range, so the caller's interface token
            // is checked before their data is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // 1598968902 is the interface descriptor query
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 2) {
                if (code != 3) {
                    return super.onTransact(code, data, reply, flags);
                }
                // Reads must follow the writer's order: the callback binder, a string, then an int
                // that is nonzero only when a Bundle follows.
                TabsCallback.Stub.asInterface(data.readStrongBinder()).onPostMessage(data.readString(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else {
                TabsCallback.Stub.asInterface(data.readStrongBinder()).onMessageChannelReady(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }
    }
}
