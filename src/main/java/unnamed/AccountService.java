/*
 * Declares a binder-style service interface whose single call returns an Account and may throw
 * RemoteException. The nested abstract Stub is the base that service implementations extend, and
 * it pairs the AbstractStub base with this interface.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountService extends IInterface {

    // Base class for binder implementations of the account service.
    public abstract class Stub extends AbstractStub implements AccountService {
        /**
         * Constant set to 0 in the static block below.
         */
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        protected Stub() {
            super(null);
        }
    }

    Account getAccount() throws RemoteException;
}
