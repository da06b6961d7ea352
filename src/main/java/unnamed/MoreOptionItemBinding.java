/*
 * Binds one option row of the meeting options sheet, with the title as its single bound value.
 * setTitle records a change in dirtyFlags and asks for a rebind. The data binding runtime then
 * calls executeBindings, which clears the flags and writes the title into the text view as both
 * text and content description.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.R;

/**
 * Binding of item_options_list_meeting_detail_with_icon.xml (one option of the meeting's options sheet: icon,
 * title, the reason it is not available, and an arrow for options that open a screen); the one variable is the title.
 */
public class MoreOptionItemBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final View contentView;
    public final ImageView optionIcon;
    public final ImageView nextIcon;
    public final TextView summary;
    public final TextView titleView;
    private String title;
    private long dirtyFlags;

    public MoreOptionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null for an id the layout lacks, so each of these fields is null
        // when its view is absent.
        card = root.findViewById(R.id.optionCard);
        contentView = root.findViewById(R.id.optionContent);
        optionIcon = root.findViewById(R.id.optionIcon);
        nextIcon = root.findViewById(R.id.nextIcon);
        summary = root.findViewById(R.id.optionSummary);
        titleView = root.findViewById(R.id.optionTitle);
    }

    public static MoreOptionItemBinding bind(View root, DataBindingComponent component) {
        MoreOptionItemBinding binding = new MoreOptionItemBinding(component, root);
        binding.setRootTag(root);
        // Marks everything dirty so the first rebind writes the title, even while it is still
        // null.
        binding.invalidateAll();
        return binding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Every change writes the same title, so the flags are only cleared, not tested bit by
            // bit.
            dirtyFlags = 0L;
        }
        titleView.setText(title);
        titleView.setContentDescription(title);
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
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the 0 passed to super), so no field change needs a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, so the title can be set only through setTitle.
        return false;
    }
}
