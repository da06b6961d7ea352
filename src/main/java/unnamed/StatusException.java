/*
 * Exception built from a gms Status, which is passed straight to the base class.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusException extends BaseStatusException {
	public StatusException(Status status) {
		super(status);
	}
}
