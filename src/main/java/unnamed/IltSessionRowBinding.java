/*
 * Holds the views of one ilt_session_row card, found by id from the card root in the constructor,
 * plus two colour ints the caller stores on it. The banner and the status stub are wrapped as
 * ViewBindings whose root is the view found for them. Creation goes from inflate to bind, which
 * casts the root and builds the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for ilt_session_row.xml: the views its holder looks up by id; primaryColor/secondaryColor are the
 * layout's theme colour variables, set by the adapter when it creates the holder.
 * An included layout is bound as a ViewBinding of the included root.
 */
public final class IltSessionRowBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView learningCard;
    public final TextView title;
    public final ImageButton moreAction;
    public final TextView registrationDeadline;
    public final TextView status;
    public final ViewBinding inProgressBanner;
    public final ViewBinding statusStub;
    public final TextView startEnd;
    public final TextView location;
    public final LinearLayout group;
    /**
     * Plain ints that stay 0 until setPrimaryColor or setSecondaryColor is called; the binding
     * only stores them and applies them to no view itself.
     */
    private int primaryColor;
    private int secondaryColor;

    private IltSessionRowBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        this.learningCard = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.moreAction = rootView.findViewById(R.id.moreAction);
        this.registrationDeadline = rootView.findViewById(R.id.registrationDeadline);
        this.status = rootView.findViewById(R.id.status);
        View inProgressBannerRoot = rootView.findViewById(R.id.inProgressBanner);
        // ViewBinding has the single method getRoot, so a lambda capturing the view looked up once
        // here serves as the included layout's binding.
        this.inProgressBanner = () -> inProgressBannerRoot;
        View statusStubRoot = rootView.findViewById(R.id.statusStub);
        this.statusStub = () -> statusStubRoot;
        this.startEnd = rootView.findViewById(R.id.startEnd);
        this.location = rootView.findViewById(R.id.location);
        this.group = rootView.findViewById(R.id.group);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public static IltSessionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so the inflater returns the
        // card itself rather than the parent. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ilt_session_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IltSessionRowBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a MaterialCardView; any other view throws
        // ClassCastException.
        return new IltSessionRowBinding((MaterialCardView) rootView);
    }
}
