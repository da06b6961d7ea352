/*
 * Looks up the meeting detail layout's views once and keeps them as final fields, so the fragment
 * reads them without searching again. inflate or bind builds the binding. The constructor resolves
 * every id through require, which fails at once with the missing id's resource name. The included
 * details layout is first found as a view and then searched inside by Details.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_meeting_detail.xml (MeetingDetailFragment): the meeting's details (an
 * included layout_meeting_details), the follow-ups, personal notes and restore buttons.
 */
public final class MeetingDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final FrameLayout topicsFragmentContainer;
    public final Details details;
    public final TextView forbiddenMessage;
    public final MaterialButton followUpsButton;
    public final MaterialButton personalNotesButton;
    public final MaterialButton restoreCheckInButton;
    public final FrameLayout progressBarContainer;

    /**
     * The included layout_meeting_details: date, time, status and the topic rows (the first child
     * of topicsContainer is its header).
     */
    public static final class Details {
        public final LinearLayout root;
        public final AppCompatTextView meetingDate;
        public final AppCompatTextView meetingTime;
        public final AppCompatTextView statusChip;
        public final LinearLayout topicsContainer;

        private Details(LinearLayout root, AppCompatTextView meetingDate, AppCompatTextView meetingTime,
                AppCompatTextView statusChip, LinearLayout topicsContainer) {
            this.root = root;
            this.meetingDate = meetingDate;
            this.meetingTime = meetingTime;
            this.statusChip = statusChip;
            this.topicsContainer = topicsContainer;
        }

        /**
         * Casts the included layout's root to LinearLayout and searches only inside that view for
         * its four children, not the whole screen.
         */
        static Details bind(View view) {
            return new Details((LinearLayout) view, require(view, R.id.meetingDate), require(view, R.id.meetingTime),
                    require(view, R.id.statusChip), require(view, R.id.topicsContainer));
        }
    }

    /**
     * rootView and root are the same view passed twice by bind. A missing id throws
     * NullPointerException here, before any field can be read.
     */
    private MeetingDetailBinding(ConstraintLayout rootView, View root) {
        this.rootView = rootView;
        this.guidelineLeft = require(root, R.id.guidelineLeft);
        this.guidelineRight = require(root, R.id.guidelineRight);
        this.topicsFragmentContainer = require(root, R.id.topicsFragmentContainer);
        this.details = Details.bind(require(root, R.id.details));
        this.forbiddenMessage = require(root, R.id.forbiddenMessage);
        this.followUpsButton = require(root, R.id.followUpsButton);
        this.personalNotesButton = require(root, R.id.personalNotesButton);
        this.restoreCheckInButton = require(root, R.id.restoreCheckInButton);
        this.progressBarContainer = require(root, R.id.progressBarContainer);
    }

    /**
     * The generic return lets each field assignment infer its view type. A view of another type
     * fails with ClassCastException at that assignment.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MeetingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated layout, not the parent, is returned and
        // bound. The parent still supplies layout params, and attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_meeting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingDetailBinding bind(View rootView) {
        // The root must be a ConstraintLayout, because getRoot returns it with that type.
        return new MeetingDetailBinding((ConstraintLayout) rootView, rootView);
    }
}
