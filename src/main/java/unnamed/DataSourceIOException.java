/*
 * Builds data read exceptions from I/O failures, picking a detail code by exception type or
 * message and keeping the caller's error code alongside it.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * Thrown when an I/O error occurs while reading data.
 */
public class DataSourceIOException extends DataReadException {

    /**
     * Only the pair (2000, 1) is remapped: getErrorCode(2000, 1) returns 2001, while
     * getErrorCode(2000, 2) or getErrorCode(1004, 1) return their first argument unchanged.
     */
    public static int getErrorCode(int errorCode, int i2) {
        return errorCode == 2000 && i2 == 1 ? 2001 : errorCode;
    }

    public static DataSourceIOException createFromIOException(IOException exception, int defaultErrorCode) {
        int code;
        String exceptionMessage = exception.getMessage();
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // first to get 2002 rather than 1004.
        if (exception instanceof SocketTimeoutException) {
            code = 2002;
        } else if (exception instanceof InterruptedIOException) {
            code = 1004;
        } else if (exceptionMessage != null && TextCase.toLowerCase(exceptionMessage).matches("cleartext.*not permitted.*")) {
            code = 2007;
        } else {
            code = 2001;
        }
        return (code == 2007)
                ? new CleartextDataSourceIOException(2007, exception,
                "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted")
                : new DataSourceIOException(exception, code, defaultErrorCode);
    }

    public final int errorCode;

    public DataSourceIOException() {
        super(2008);
        this.errorCode = 1;
    }

    public DataSourceIOException(IOException exception, int detailErrorCode, int errorCode) {
        super(getErrorCode(detailErrorCode, errorCode), exception);
        this.errorCode = errorCode;
    }

    public DataSourceIOException(int detailErrorCode, IOException exception, String message) {
        super(message, exception, getErrorCode(detailErrorCode, 1));
        this.errorCode = 1;
    }
}
