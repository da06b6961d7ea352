/*
 * Abstract data binding whose only exposed view is a LearningRecyclerView, passed in by the
 * subclass and kept in a public field. The super call passes 0 as the local field count.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int VIEW_TYPE;

    public final LearningRecyclerView recyclerView;

    public RecyclerBindingBase(final DataBindingComponent dataBindingComponent, final View view, final LearningRecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    static {
        VIEW_TYPE = 0;
    }
}
