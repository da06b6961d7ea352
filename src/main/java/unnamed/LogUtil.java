/*
 * Logging helpers that write under the tag "LogUtil". Each holds the shared LOCK while formatting
 * and writing, so calls from different threads run one at a time. formatLog turns throwables into
 * indented text. The file also creates and fires Unit-valued ObservableValue triggers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.JvmInline;

@JvmInline
public final class LogUtil {
    public static final String TAG = "LogUtil";

    /**
     * Java monitors are reentrant, so formatLog can lock LOCK again while a log method already
     * holds it.
     */
    public static final Object LOCK = new Object();

    public static void logError(String str) {
        synchronized (LOCK) {
            Log.e(TAG, formatLog(str, null));
        }
    }

    public static void logErrorWithThrowable(String str, Throwable th) {
        synchronized (LOCK) {
            Log.e(TAG, formatLog(str, th));
        }
    }

    public static void logInfo(String str) {
        synchronized (LOCK) {
            Log.i(TAG, formatLog(str, null));
        }
    }

    public static void logDebug(String str) {
        synchronized (LOCK) {
            Log.d(TAG, formatLog(str, null));
        }
    }

    public static void logWarning(String str) {
        synchronized (LOCK) {
            Log.w(TAG, formatLog(str, null));
        }
    }

    /**
     * Writes at warning level; logErrorWithThrowable is the error-level counterpart.
     */
    public static void logWithThrowable(String str, Throwable th) {
        synchronized (LOCK) {
            Log.w(TAG, formatLog(str, th));
        }
    }

    /**
     * Walks the cause chain. Any UnknownHostException replaces the full stack trace with a short
     * message, and tabs become four spaces. Returns str with that text, if any, appended.
     */
    public static String formatLog(String str, Throwable th) {
        String strReplace;
        if (th == null) {
            strReplace = null;
        } else {
            String strTrim;
            synchronized (LOCK) {
                Throwable th2 = th;
                while (true) {
                    // The whole chain was walked without finding an UnknownHostException, so the
                    // trace of the original th is used, not that of a cause.
                    if (th2 == null) {
                        strTrim = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    } else if (th2 instanceof UnknownHostException) {
                        strTrim = "UnknownHostException (no network)";
                        break;
                    } else {
                        th2 = th2.getCause();
                    }
                }
            }
            strReplace = strTrim;
        }
        if (!TextUtils.isEmpty(strReplace)) {
            // Each line of the extra text is indented by two spaces. Example: str "fail" with
            // trace "A\nB" returns "fail\n  A\n  B\n". A null th or an empty trace leaves str
            // unchanged.
            str += "\n  " + strReplace.replace("\n", "\n  ") + '\n';
        }
        return str;
    }

    public static ObservableValue createTrigger() {
        Unit unit = Unit.INSTANCE;
        // StateFactory is initialized before the value is created.
        StateFactory.ensureInitialized();
        return StateFactory.create(unit, ValuePolicies.DEFAULT);
    }

    public static final void fireTrigger(ObservableValue value) {
        // Sets the same Unit.INSTANCE that createTrigger stored.
        value.setValue(Unit.INSTANCE);
    }
}
