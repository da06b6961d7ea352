/*
 * Shows the title of one option row through ViewDataBinding's rebind cycle. setTitle stores the
 * title, marks it dirty and calls requestRebind, which schedules executeBindings. That pass clears
 * the flags and writes the title into optionText. Locking on this guards the flags across threads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Binding of item_more_options_observation_note.xml (one option of a note's options sheet: icon and title); the
 * one variable is the title. Written from its callers (NoteOptionsBinder, the sheet's BindingListAdapter).
 */
public class CheckInsNoteBinding extends ViewDataBinding {
    public final View optionLayout;
    public final ImageView optionImage;
    public final TextView optionText;
    private String title;
    private long dirtyFlags;

    public CheckInsNoteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        optionLayout = root.findViewById(R.id.optionLayout);
        optionImage = root.findViewById(R.id.optionImage);
        optionText = root.findViewById(R.id.optionText);
    }

    public static CheckInsNoteBinding bind(View root, DataBindingComponent component) {
        CheckInsNoteBinding binding = new CheckInsNoteBinding(component, root);
        // Tags the root with this binding so the binding can be found again from the view, then
        // schedules a first full bind.
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 marks a new title; invalidateAll uses 0x2.
            dirtyFlags |= 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        optionText.setText(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, so hasPendingBindings stays true
            // until the next executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
