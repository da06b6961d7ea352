/*
 * Data binding for a result-and-attendance layout. The constructor maps the view tree into a
 * 12-slot array using viewIndexes, passes five of those views to AttendanceResultBinding, sets the
 * root tag and marks all bindings dirty. The dirty word starts at -1, is set to 2 by
 * invalidateAllFlags and is cleared to 0 by clearDirtyFlags, each under this instance's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import androidx.databinding.DataBindingComponent;

public final class ResultAttendanceBinding extends AttendanceResultBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        viewIndexes.put(R$id.resultTitle, 1);
        viewIndexes.put(R$id.resultCell, 2);
        viewIndexes.put(R$id.resultPassFailText, 3);
        viewIndexes.put(R$id.resultScoreText, 4);
        viewIndexes.put(R$id.resultGroup, 5);
        viewIndexes.put(R$id.attendanceTitle, 6);
        viewIndexes.put(R$id.attendanceCell, 7);
        viewIndexes.put(R$id.requiredAttendanceLabel, 8);
        viewIndexes.put(R$id.requiredAttendanceValue, 9);
        viewIndexes.put(R$id.requiredAttendanceGroup, 10);
        viewIndexes.put(R$id.partWiseAttendanceRecyclerView, 11);
    }

    public ResultAttendanceBinding(DataBindingComponent component, View view) {
        // The 12 slots hold the 11 indexed ids at 1 to 11, plus slot 0, which no entry in
        // viewIndexes uses.
        this(component, view, mapBindings(component, view, 12, null, viewIndexes));
    }

    private ResultAttendanceBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot numbers come from viewIndexes: 11 is the attendance list, 9 the required-attendance
        // value, 5 the result group, 3 the pass/fail text and 4 the score text. Slot 0 is cast to
        // NestedScrollView and its tag is cleared.
        super(component, view, (RecyclerView) bindings[11], (TextView) bindings[9], (Group) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAllFlags();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAllFlags() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean handleFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariableValue(int i, Object obj) {
        // Any id other than 84 returns false. For 84 the value is cast to String, so a non-String
        // value throws ClassCastException.
        if (84 != i) {
            return false;
        }
        String str = (String) obj;
        return true;
    }
}
