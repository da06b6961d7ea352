/*
 * Turns a tap on a recent check-in row into one call of the callback, passing that row's user and
 * list position, both fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.checkIns.CheckInsUserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentCheckInUserClickListener implements View.OnClickListener {
    public final CheckInsUserModel user;

    public final Function2<CheckInsUserModel, Integer, Unit> callback;
    public final int position;

    public RecentCheckInUserClickListener(Function2<CheckInsUserModel, Integer, Unit> function2, CheckInsUserModel checkInsUserModel, int i) {
        this.callback = function2;
        this.user = checkInsUserModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The position is boxed to match the Kotlin function type, and the callback's Unit result
        // is discarded.
        this.callback.invoke(this.user, Integer.valueOf(this.position));
    }
}
