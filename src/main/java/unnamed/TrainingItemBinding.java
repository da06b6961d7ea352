/*
 * Binds training_item.xml by looking each view up once under the root LinearLayout in the
 * constructor. No lookup is checked, so any id missing from the layout leaves its field null; only
 * a null root throws, in bind. The two colour ints are plain state behind getters and setters, and
 * no method of this binding reads them. inflate ends in bind, and bind ends in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.ui.DownloadStatusViewModern;
import com.zalnovik.learning.ui.TrainingActionButton;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for training_item.xml: the views its holder looks up by id; primaryColor/secondaryColor are the
 * layout's theme colour variables, set by the adapter when it creates the holder.
 * An included layout is bound as a ViewBinding of the included root.
 */
public final class TrainingItemBinding implements ViewBinding {
    /**
     * The root is the layout's top LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final CheckBox deleteCheckbox;
    public final MaterialCardView learningCard;
    public final ImageView thumbnail;
    public final TextView title;
    public final LinearLayout groupTypeDuration;
    public final TextView trainingTypeRow;
    public final TextView trainingDuration;
    public final TextView trainingRequiredRow;
    public final TextView trainingNotMobile;
    public final ImageButton moreAction;
    public final TextView playlistCommentTextView;
    /**
     * inProgress and statusStub are lambda ViewBindings whose getRoot returns the view found
     * during construction, which is null if the id is absent.
     */
    public final ViewBinding inProgress;
    public final ViewBinding statusStub;
    public final LinearLayout progressRow;
    public final TextView firstLabel;
    public final TextView firstValue;
    public final LinearLayout statusGroup;
    public final TextView secondValue;
    public final TrainingActionButton primaryAction;
    public final LinearLayout downloadRow;
    public final DownloadStatusViewModern downloadStatus;
    /**
     * Both colours are 0 until a setter is called.
     */
    private int primaryColor;
    private int secondaryColor;

    private TrainingItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and all its descendants and returns null when no view has
        // the id. The result is cast to the field's type, so a view of another class throws
        // ClassCastException.
        this.deleteCheckbox = rootView.findViewById(R.id.deleteCheckbox);
        this.learningCard = rootView.findViewById(R.id.learningCard);
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.title = rootView.findViewById(R.id.title);
        this.groupTypeDuration = rootView.findViewById(R.id.groupTypeDuration);
        this.trainingTypeRow = rootView.findViewById(R.id.trainingTypeRow);
        this.trainingDuration = rootView.findViewById(R.id.trainingDuration);
        this.trainingRequiredRow = rootView.findViewById(R.id.trainingRequiredRow);
        this.trainingNotMobile = rootView.findViewById(R.id.trainingNotMobile);
        this.moreAction = rootView.findViewById(R.id.moreAction);
        this.playlistCommentTextView = rootView.findViewById(R.id.playlistCommentTextView);
        View inProgressRoot = rootView.findViewById(R.id.inProgress);
        // A lambda works here because ViewBinding's only abstract method is getRoot; it captures
        // the view found above and does not look it up again later.
        this.inProgress = () -> inProgressRoot;
        View statusStubRoot = rootView.findViewById(R.id.statusStub);
        this.statusStub = () -> statusStubRoot;
        this.progressRow = rootView.findViewById(R.id.progressRow);
        this.firstLabel = rootView.findViewById(R.id.firstLabel);
        this.firstValue = rootView.findViewById(R.id.firstValue);
        this.statusGroup = rootView.findViewById(R.id.statusGroup);
        this.secondValue = rootView.findViewById(R.id.secondValue);
        this.primaryAction = rootView.findViewById(R.id.primaryAction);
        this.downloadRow = rootView.findViewById(R.id.downloadRow);
        this.downloadStatus = rootView.findViewById(R.id.downloadStatus);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * The setters only store the value; nothing here touches the views, so the caller must apply
     * the colours itself.
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public static TrainingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned; it is added to the parent only when
        // asked, and a null parent then throws.
        View root = inflater.inflate(R.layout.training_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrainingItemBinding bind(View rootView) {
        // This explicit check makes a null root fail with this message before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new TrainingItemBinding((LinearLayout) rootView);
    }
}
