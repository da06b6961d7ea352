/*
 * Holds the views of approval_row, one row of an approval request. The row shows the requester's
 * thumbnail and name, the training's thumbnail, type and title, headed price, purpose and
 * description fields, the request date, and three decision groups: approve, deny and defer.
 * inflate builds the view tree and passes it to bind. bind looks up all twenty-one child views by
 * id and throws at the first one absent. The private constructor then stores them as final fields
 * for the adapter to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for approval_row.xml.
 */
public final class ApprovalRowBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which returns it as a LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Two image views: this one for the requesting user, approvalTrainingThumbnail for the
     * training.
     */
    public final ImageView approvalUserThumbnail;
    public final TextView approvalFirstLastName;
    public final ImageView approvalTrainingThumbnail;
    public final TextView approvalType;
    public final TextView approvalTitle;
    /**
     * Price, purpose and description each come as a header text and a value text, so a caller can
     * hide both views of a field together.
     */
    public final TextView approvalPriceHeader;
    public final TextView approvalPrice;
    public final TextView approvalPurposeHeader;
    public final TextView approvalPurpose;
    public final TextView approvalDescriptionHeader;
    public final TextView approvalDescription;
    public final TextView approvalRequestedDate;
    /**
     * Each decision has three views: a LinearLayout container, a plain View and a label text. The
     * same shape repeats for deny and defer below.
     */
    public final LinearLayout approveApprovalLayout;
    /**
     * Typed as plain View, so whatever view type the layout uses under this id is accepted without
     * a cast.
     */
    public final View approveApproval;
    public final TextView approveActionText;
    public final LinearLayout denyApprovalLayout;
    public final View denyApproval;
    public final TextView denyActionText;
    public final LinearLayout deferApprovalLayout;
    public final View deferApproval;
    public final TextView deferActionText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ApprovalRowBinding(LinearLayout rootView, ImageView approvalUserThumbnail, TextView approvalFirstLastName, ImageView approvalTrainingThumbnail, TextView approvalType, TextView approvalTitle, TextView approvalPriceHeader, TextView approvalPrice, TextView approvalPurposeHeader, TextView approvalPurpose, TextView approvalDescriptionHeader, TextView approvalDescription, TextView approvalRequestedDate, LinearLayout approveApprovalLayout, View approveApproval, TextView approveActionText, LinearLayout denyApprovalLayout, View denyApproval, TextView denyActionText, LinearLayout deferApprovalLayout, View deferApproval, TextView deferActionText) {
        this.rootView = rootView;
        this.approvalUserThumbnail = approvalUserThumbnail;
        this.approvalFirstLastName = approvalFirstLastName;
        this.approvalTrainingThumbnail = approvalTrainingThumbnail;
        this.approvalType = approvalType;
        this.approvalTitle = approvalTitle;
        this.approvalPriceHeader = approvalPriceHeader;
        this.approvalPrice = approvalPrice;
        this.approvalPurposeHeader = approvalPurposeHeader;
        this.approvalPurpose = approvalPurpose;
        this.approvalDescriptionHeader = approvalDescriptionHeader;
        this.approvalDescription = approvalDescription;
        this.approvalRequestedDate = approvalRequestedDate;
        this.approveApprovalLayout = approveApprovalLayout;
        this.approveApproval = approveApproval;
        this.approveActionText = approveActionText;
        this.denyApprovalLayout = denyApprovalLayout;
        this.denyApproval = denyApproval;
        this.denyActionText = denyActionText;
        this.deferApprovalLayout = deferApprovalLayout;
        this.deferApproval = deferApproval;
        this.deferActionText = deferActionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApprovalRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, so bind gets the LinearLayout. parent is only touched when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.approval_row, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApprovalRowBinding bind(View rootView) {
        // id holds the id of the current lookup, so each exception message names the view that was
        // missing.
        int id = 0;
        id = R.id.approvalUserThumbnail;
        // Looks among the views under rootView. A missing view returns null, which the check below
        // turns into an exception.
        ImageView approvalUserThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (approvalUserThumbnail == null) {
            // The message uses the resource name rather than the number, so a missing view such as
            // the defer label can be found in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalFirstLastName;
        TextView approvalFirstLastName = ViewBindings.findChildViewById(rootView, id);
        if (approvalFirstLastName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalTrainingThumbnail;
        ImageView approvalTrainingThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (approvalTrainingThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalType;
        TextView approvalType = ViewBindings.findChildViewById(rootView, id);
        if (approvalType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalTitle;
        TextView approvalTitle = ViewBindings.findChildViewById(rootView, id);
        if (approvalTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalPriceHeader;
        TextView approvalPriceHeader = ViewBindings.findChildViewById(rootView, id);
        if (approvalPriceHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalPrice;
        TextView approvalPrice = ViewBindings.findChildViewById(rootView, id);
        if (approvalPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalPurposeHeader;
        TextView approvalPurposeHeader = ViewBindings.findChildViewById(rootView, id);
        if (approvalPurposeHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalPurpose;
        TextView approvalPurpose = ViewBindings.findChildViewById(rootView, id);
        if (approvalPurpose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalDescriptionHeader;
        TextView approvalDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
        if (approvalDescriptionHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalDescription;
        TextView approvalDescription = ViewBindings.findChildViewById(rootView, id);
        if (approvalDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approvalRequestedDate;
        TextView approvalRequestedDate = ViewBindings.findChildViewById(rootView, id);
        if (approvalRequestedDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The decision groups are checked in the order approve, deny, defer. A row missing several
        // views reports only the first one in this order.
        id = R.id.approveApprovalLayout;
        LinearLayout approveApprovalLayout = ViewBindings.findChildViewById(rootView, id);
        if (approveApprovalLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approveApproval;
        // Same plain View lookup as the field, so the layout may use any widget type here.
        View approveApproval = ViewBindings.findChildViewById(rootView, id);
        if (approveApproval == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.approveActionText;
        TextView approveActionText = ViewBindings.findChildViewById(rootView, id);
        if (approveActionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.denyApprovalLayout;
        LinearLayout denyApprovalLayout = ViewBindings.findChildViewById(rootView, id);
        if (denyApprovalLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.denyApproval;
        View denyApproval = ViewBindings.findChildViewById(rootView, id);
        if (denyApproval == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.denyActionText;
        TextView denyActionText = ViewBindings.findChildViewById(rootView, id);
        if (denyActionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.deferApprovalLayout;
        LinearLayout deferApprovalLayout = ViewBindings.findChildViewById(rootView, id);
        if (deferApprovalLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.deferApproval;
        View deferApproval = ViewBindings.findChildViewById(rootView, id);
        if (deferApproval == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.deferActionText;
        TextView deferActionText = ViewBindings.findChildViewById(rootView, id);
        if (deferActionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException after all lookups have succeeded.
        return new ApprovalRowBinding((LinearLayout) rootView, approvalUserThumbnail, approvalFirstLastName, approvalTrainingThumbnail, approvalType, approvalTitle, approvalPriceHeader, approvalPrice, approvalPurposeHeader, approvalPurpose, approvalDescriptionHeader, approvalDescription, approvalRequestedDate, approveApprovalLayout, approveApproval, approveActionText, denyApprovalLayout, denyApproval, denyActionText, deferApprovalLayout, deferApproval, deferActionText);
    }
}
