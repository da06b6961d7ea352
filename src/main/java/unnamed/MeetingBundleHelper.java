/*
 * Reads the Meeting parcelable stored under the "meeting" key of a Bundle, using the typed
 * getParcelable that takes the expected class.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.models.checkIns.Meeting;

public final class MeetingBundleHelper {
    public static Object getMeeting(Bundle bundle) {
        return bundle.getParcelable("meeting", Meeting.class);
    }
}
