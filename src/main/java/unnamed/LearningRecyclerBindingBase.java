/*
 * Abstract binding base for a layout that holds a LearningRecyclerView, which it keeps in a public
 * final field; it adds nothing else to BaseViewHolder.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class LearningRecyclerBindingBase extends BaseViewHolder {
    public static final int DEFAULT_FLAGS;
    public final LearningRecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LearningRecyclerBindingBase(DataBindingComponent dataBindingComponent, View view, LearningRecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
