/*
 * Empty abstract base that makes every subclass an Android Parcelable, so each subclass must
 * supply the Parcelable methods itself.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {}
