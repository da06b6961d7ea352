/*
 * Dialog cancel listener that hands the cancelled dialog to CoursePlayerActivity.cancelDialog and
 * keeps no state of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalnovik.learning.courseplayer.CoursePlayerActivity;

public final class CoursePlayerCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        CoursePlayerActivity.cancelDialog(dialogInterface);
    }
}
