/*
 * Holds the notification row's views, found once at bind time, for the row's holder to fill.
 * inflate builds a row from notification_row and hands it to bind. bind looks up each required
 * child in field order and throws on the first one missing, so a built binding never holds a null
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for notification_row.xml.
 */
public final class NotificationRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind uses the root itself as the row container.
     */
    public final ConstraintLayout rowContainer;
    public final View isUnread;
    public final ImageView statusIcon;
    public final TextView detailLabel;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final ImageView trailingIcon;
    public final MaterialButton buttonApprove;
    public final Button buttonDeny;

    /**
     * Only bind calls this, after every child view has been found.
     */
    private NotificationRowBinding(ConstraintLayout rootView, ConstraintLayout rowContainer, View isUnread, ImageView statusIcon, TextView detailLabel, TextView subtitleLabel, TextView titleLabel, ImageView trailingIcon, MaterialButton buttonApprove, Button buttonDeny) {
        this.rootView = rootView;
        this.rowContainer = rowContainer;
        this.isUnread = isUnread;
        this.statusIcon = statusIcon;
        this.detailLabel = detailLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.trailingIcon = trailingIcon;
        this.buttonApprove = buttonApprove;
        this.buttonDeny = buttonDeny;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NotificationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, so inflate gets the row back rather than the
        // parent. With attachToParent it is then added to parent, which must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.notification_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationRowBinding bind(View rootView) {
        // id holds the id being looked up so the error can name the missing view. If buttonDeny
        // were absent, the message would end in id/buttonDeny.
        int id = 0;
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // child is looked up.
        ConstraintLayout rowContainer = (ConstraintLayout) rootView;
        id = R.id.isUnread;
        // findChildViewById searches only below rootView, never the root itself.
        View isUnread = ViewBindings.findChildViewById(rootView, id);
        if (isUnread == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailLabel;
        TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
        if (detailLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitleLabel;
        TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
        if (subtitleLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleLabel;
        TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
        if (titleLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.trailingIcon;
        ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonApprove;
        // The declared type is enforced on assignment. A view with this id that is not a
        // MaterialButton throws ClassCastException instead of the missing-view error.
        MaterialButton buttonApprove = ViewBindings.findChildViewById(rootView, id);
        if (buttonApprove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonDeny;
        Button buttonDeny = ViewBindings.findChildViewById(rootView, id);
        if (buttonDeny == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootView is passed twice: once for getRoot and once as rowContainer.
        return new NotificationRowBinding((ConstraintLayout) rootView, rowContainer, isUnread, statusIcon, detailLabel, subtitleLabel, titleLabel, trailingIcon, buttonApprove, buttonDeny);
    }
}
