/*
 * An abstract binding of the e-signature prompt. A subclass passes the views in through the
 * protected constructor, and only the submit button, input, message and title are kept. inflate
 * builds the layout and then hands the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of e_signature_dialog.xml: the e-signature prompt (title, message, the typed signature, submit); the
 * binding made is the first commit's SubmitFeedbackBinding, which finds the views by their ids.
 */
public abstract class ESignatureDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final MaterialButton submitButton;

    protected ESignatureDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            MaterialButton submitButton, EditText inputField, ImageView closeView, TextView messageView,
            TextView titleView, View dividerView) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @NonNull
    public static ESignatureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned view is the layout's root, not the parent; it is
        // added to the parent afterwards only when requested.
        View view = inflater.inflate(R.layout.e_signature_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view, null);
    }

    @NonNull
    public static ESignatureDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Every instance is the subclass created here, so callers always get that concrete type
        // back.
        return new SubmitFeedbackBinding(component, view);
    }
}
