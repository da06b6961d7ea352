/*
 * Declares the views of the check-in settings topics tab as public fields: add, reorder and save
 * buttons, an empty state, a bottom bar, a progress container, two lists and a title. The abstract
 * class only stores views handed to its constructor, so the subclass decides how each one is
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding of fragment_manage_topics.xml (the check-in settings' topics tab), the abstract half
 * the data-binding compiler generates; TopicReorderBinding is its implementation.
 */
public abstract class CurriculumBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonAddTopic;
    @NonNull
    public final MaterialButton buttonReorderTopic;
    @NonNull
    public final MaterialButton buttonSaveChanges;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final FrameLayout progressBarContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept separate from recyclerView; which of the two is shown is decided outside this class.
     */
    @NonNull
    public final RecyclerView recyclerViewWithItemTouchListener;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * bindingComponent is typed Object, matching ViewDataBinding's own constructor of that shape.
     */
    protected CurriculumBinding(Object bindingComponent, View root, MaterialButton buttonAddTopic,
            MaterialButton buttonReorderTopic, MaterialButton buttonSaveChanges, ConstraintLayout emptyView,
            ConstraintLayout layoutBottom, FrameLayout progressBarContainer, RecyclerView recyclerView,
            RecyclerView recyclerViewWithItemTouchListener, AppCompatTextView titleView) {
        // Zero local fields, so this binding observes no observable values of its own.
        super(bindingComponent, root, 0);
        // Each view is stored as given, with no null check, so the @NonNull marks hold only when
        // the subclass passes views it actually found.
        this.buttonAddTopic = buttonAddTopic;
        this.buttonReorderTopic = buttonReorderTopic;
        this.buttonSaveChanges = buttonSaveChanges;
        this.emptyView = emptyView;
        this.layoutBottom = layoutBottom;
        this.progressBarContainer = progressBarContainer;
        this.recyclerView = recyclerView;
        this.recyclerViewWithItemTouchListener = recyclerViewWithItemTouchListener;
        this.titleView = titleView;
    }
}
