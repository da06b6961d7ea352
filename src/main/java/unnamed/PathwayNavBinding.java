/*
 * bind wraps an inflated card-pager root and exposes the pager and its previous and next buttons
 * for the fragment to wire up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;

/**
 * Data binding of fragment_smartcard_navigation.xml (SmartCardNavigationFragment, the card pager): the pager and its
 * previous and next buttons; the layout binds no variables.
 */
public final class PathwayNavBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final ImageButton previousButton;
    public final ImageButton nextButton;

    private PathwayNavBinding(DataBindingComponent component, View root) {
        // The 0 declares no observable fields, matching onFieldChange returning false.
        super(component, root, 0);
        // These are plain lookups: a layout without one of these ids leaves that field null
        // instead of failing here.
        viewPager = root.findViewById(R.id.viewPager);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
    }

    /** The binding of an inflated fragment_smartcard_navigation view. */
    public static PathwayNavBinding bind(View root, DataBindingComponent component) {
        PathwayNavBinding binding = new PathwayNavBinding(component, root);
        // Tags the root with this binding so that data binding can find it from the view later.
        binding.setRootTag(root);
        return binding;
    }

    /**
     * With nothing bound, this pass does nothing and hasPendingBindings can always answer false.
     */
    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() { }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
