/*
 * Binds the views of one curriculum row card once, at construction, so a holder reads fields
 * instead of searching the view tree on every bind. inflate and bind are the two ways in, and both
 * end in the private constructor, which needs the layout's root to be a MaterialCardView. The two
 * colour values are plain state kept next to the views and stay zero until something sets them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.ui.TrainingActionButton;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for curriculum_item.xml: the views its holder looks up by id; primaryColor/secondaryColor are the
 * layout's theme colour variables, set by the adapter when it creates the holder.
 * An included layout is bound as a ViewBinding of the included root.
 */
public final class CurriculumItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView container;
    public final ImageView thumbnail;
    public final TextView title;
    public final LinearLayout groupTypeDuration;
    public final TextView trainingTypeRow;
    public final TextView trainingDuration;
    public final TextView trainingNotMobile;
    /**
     * Each included layout is kept as a ViewBinding whose getRoot returns the included view found
     * by id. ViewBinding has only that one method, so a lambda is enough to implement it.
     */
    public final ViewBinding progressLayout;
    public final ViewBinding statusStub;
    public final TextView firstLabel;
    public final TextView firstValue;
    public final TextView secondLabel;
    public final TextView secondValue;
    public final LinearLayout optionalRow;
    public final LinearLayout progressRow;
    public final TrainingActionButton actionBar;
    public final TextView statusView;
    public final ImageButton moreAction;
    /**
     * Only the setters write these and only the getters read them; nothing else in this class uses
     * them.
     */
    private int primaryColor;
    private int secondaryColor;

    private CurriculumItemBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        // The card is both the root and the container, so the two fields always point at the same
        // view.
        this.container = rootView;
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.title = rootView.findViewById(R.id.title);
        this.groupTypeDuration = rootView.findViewById(R.id.groupTypeDuration);
        this.trainingTypeRow = rootView.findViewById(R.id.trainingTypeRow);
        this.trainingDuration = rootView.findViewById(R.id.trainingDuration);
        this.trainingNotMobile = rootView.findViewById(R.id.trainingNotMobile);
        // The included root is looked up once here and captured by the lambda below, so every
        // getRoot call returns that same view.
        View progressLayoutRoot = rootView.findViewById(R.id.progressLayout);
        this.progressLayout = () -> progressLayoutRoot;
        View statusStubRoot = rootView.findViewById(R.id.statusStub);
        this.statusStub = () -> statusStubRoot;
        this.firstLabel = rootView.findViewById(R.id.firstLabel);
        this.firstValue = rootView.findViewById(R.id.firstValue);
        this.secondLabel = rootView.findViewById(R.id.secondLabel);
        this.secondValue = rootView.findViewById(R.id.secondValue);
        this.optionalRow = rootView.findViewById(R.id.optionalRow);
        this.progressRow = rootView.findViewById(R.id.progressRow);
        this.actionBar = rootView.findViewById(R.id.actionBar);
        this.statusView = rootView.findViewById(R.id.statusView);
        this.moreAction = rootView.findViewById(R.id.moreAction);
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

    public static CurriculumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the card itself rather than the
        // parent. The parent still supplies layout params, and the card is added by hand only when
        // asked.
        View root = inflater.inflate(R.layout.curriculum_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CurriculumItemBinding bind(View rootView) {
        // A null root fails here with the message "rootView". A root that is not a
        // MaterialCardView fails with ClassCastException in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CurriculumItemBinding((MaterialCardView) rootView);
    }
}
