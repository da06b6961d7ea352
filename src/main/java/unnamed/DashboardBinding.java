/*
 * Binds the check-ins dashboard's views by id once, in the constructor, and exposes them as public
 * fields grouped by section: first-time steps, recent check-ins, shared with me, upcoming
 * meetings, follow-ups and the bottom bar. It has no observable fields and no binding expressions,
 * so the ViewDataBinding hooks below report nothing pending and update nothing. inflate goes
 * through DataBindingUtil, which reaches the last bind overload via the app's mapper, while
 * bind(view) calls that overload directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_check_ins_dashboard.xml (the check-ins dashboard). Views by id; the one
 * variable, accentColor, is the theme color the dashboard tints its icons and buttons with.
 */
public class DashboardBinding extends ViewDataBinding {
    /**
     * Several fields have names that differ from their view ids; the constructor shows which id
     * backs each field.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ConstraintLayout constraintLayoutNoDataView;

    @NonNull
    public final AppCompatTextView textViewFirstStepName;

    @NonNull
    public final AppCompatTextView textViewFirstStepTitle;

    @NonNull
    public final ConstraintLayout constraintLayoutFirstTimeExperienceSteps;

    @NonNull
    public final AppCompatTextView textViewStep1Heading;

    @NonNull
    public final AppCompatTextView textViewStep1Title;

    @NonNull
    public final AppCompatTextView textViewStep2Heading;

    @NonNull
    public final AppCompatTextView textViewStep2Title;

    @NonNull
    public final AppCompatTextView textViewStep3Heading;

    @NonNull
    public final AppCompatTextView textViewStep3Title;

    @NonNull
    public final MaterialButton buttonGetStarted;

    @NonNull
    public final ConstraintLayout constraintLayoutRecentCheckIns;

    @NonNull
    public final AppCompatTextView textViewRecentConversations;

    @NonNull
    public final MaterialButton buttonRecentCheckInsViewAll;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final ConstraintLayout constraintLayoutSharedWithMe;

    @NonNull
    public final AppCompatImageView imageViewSharedIcon;

    @NonNull
    public final AppCompatTextView sharedWithMeLabel;

    @NonNull
    public final MaterialButton buttonSharedWithMeViewAll;

    @NonNull
    public final AppCompatImageView imageViewUpcomingMeetingsIcon;

    @NonNull
    public final AppCompatTextView textViewUpcomingMeetingTitle;

    @NonNull
    public final MaterialButton buttonUpcomingMeetingViewAll;

    @NonNull
    public final ConstraintLayout constraintLayoutUpcomingMeetingsEmpty;

    @NonNull
    public final AppCompatTextView textViewNoUpcomingMeetings;

    @NonNull
    public final MaterialButton buttonGetStartedNewCheckIn;

    @NonNull
    public final RecyclerView recyclerViewUpcomingMeetings;

    @NonNull
    public final AppCompatImageView imageViewFollowUpsIcon;

    @NonNull
    public final AppCompatTextView textViewFollowUps;

    @NonNull
    public final MaterialButton buttonFollowUpsViewAll;

    @NonNull
    public final ConstraintLayout constraintLayoutFollowUpsEmpty;

    @NonNull
    public final AppCompatTextView textViewNoFollowUpsTitle;

    @NonNull
    public final AppCompatTextView textViewNoFollowUpsBody;

    @NonNull
    public final ConstraintLayout constraintLayoutFollowUps;

    /**
     * These are typed as View, so any view class placed under these ids fits without a cast.
     */
    @NonNull
    public final View overdueFollowUpsView;

    @NonNull
    public final View upcomingFollowUpsView;

    @NonNull
    public final View noDueDateFollowUpsView;

    @NonNull
    public final AppCompatTextView textViewOverdueLabel;

    @NonNull
    public final AppCompatTextView textViewDueSoonLabel;

    @NonNull
    public final AppCompatTextView textViewDueLaterLabel;

    @NonNull
    public final AppCompatTextView textViewOverdueCount;

    @NonNull
    public final AppCompatTextView textViewUpcomingCount;

    @NonNull
    public final AppCompatTextView textViewNoDueDateCount;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final MaterialButton buttonCreate;

    /**
     * It is boxed so it can be null, which is its value until setAccentColor runs. Only that
     * setter writes it, and nothing in this class reads it.
     */
    @Nullable
    protected Integer mAccentColor;

    /**
     * The constructor is protected, so other code builds the binding through inflate or bind;
     * every view lookup happens here, once.
     */
    protected DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of local observable fields. Zero matches onFieldChange,
        // which never reports a change.
        super(bindingComponent, root, 0);
        // The toolbar's id is checkinsDashboardToolbar, not toolbar.
        this.toolbar = root.findViewById(R.id.checkinsDashboardToolbar);
        this.guidelineLeft = root.findViewById(R.id.guidelineLeft);
        this.guidelineRight = root.findViewById(R.id.guidelineRight);
        // The progress bar, the scroll content and the no-data view are only held here; this class
        // sets no visibility on any of them.
        this.progressBar = root.findViewById(R.id.progressBar);
        this.nestedScrollView = root.findViewById(R.id.nestedScrollView);
        this.constraintLayoutNoDataView = root.findViewById(R.id.constraintLayoutNoDataView);
        // First-time experience: a name and a title, three numbered heading and title pairs, and
        // the Get started button.
        this.textViewFirstStepName = root.findViewById(R.id.textViewFirstStepName);
        this.textViewFirstStepTitle = root.findViewById(R.id.textViewFirstStepTitle);
        this.constraintLayoutFirstTimeExperienceSteps = root.findViewById(R.id.constraintLayoutFirstTimeExperienceSteps);
        this.textViewStep1Heading = root.findViewById(R.id.textViewStep1Heading);
        this.textViewStep1Title = root.findViewById(R.id.textViewStep1Title);
        this.textViewStep2Heading = root.findViewById(R.id.textViewStep2Heading);
        this.textViewStep2Title = root.findViewById(R.id.textViewStep2Title);
        this.textViewStep3Heading = root.findViewById(R.id.textViewStep3Heading);
        this.textViewStep3Title = root.findViewById(R.id.textViewStep3Title);
        this.buttonGetStarted = root.findViewById(R.id.buttonGetStarted);
        // Recent check-ins: a heading, a View all button, and five image and text pairs numbered 1
        // to 5 in both field names and ids.
        this.constraintLayoutRecentCheckIns = root.findViewById(R.id.constraintLayoutRecentCheckIns);
        this.textViewRecentConversations = root.findViewById(R.id.textViewRecentConversations);
        this.buttonRecentCheckInsViewAll = root.findViewById(R.id.buttonRecentCheckInsViewAll);
        this.imageView1 = root.findViewById(R.id.imageView1);
        this.imageView2 = root.findViewById(R.id.imageView2);
        this.imageView3 = root.findViewById(R.id.imageView3);
        this.imageView4 = root.findViewById(R.id.imageView4);
        this.imageView5 = root.findViewById(R.id.imageView5);
        this.textView1 = root.findViewById(R.id.textView1);
        this.textView2 = root.findViewById(R.id.textView2);
        this.textView3 = root.findViewById(R.id.textView3);
        this.textView4 = root.findViewById(R.id.textView4);
        this.textView5 = root.findViewById(R.id.textView5);
        this.constraintLayoutSharedWithMe = root.findViewById(R.id.constraintLayoutSharedWithMe);
        this.imageViewSharedIcon = root.findViewById(R.id.imageViewSharedIcon);
        // The field sharedWithMeLabel reads the view with id sharedWithMeCountText.
        this.sharedWithMeLabel = root.findViewById(R.id.sharedWithMeCountText);
        this.buttonSharedWithMeViewAll = root.findViewById(R.id.buttonSharedWithMeViewAll);
        this.imageViewUpcomingMeetingsIcon = root.findViewById(R.id.imageViewUpcomingMeetingsIcon);
        this.textViewUpcomingMeetingTitle = root.findViewById(R.id.textViewUpcomingMeetingTitle);
        this.buttonUpcomingMeetingViewAll = root.findViewById(R.id.buttonUpcomingMeetingViewAll);
        this.constraintLayoutUpcomingMeetingsEmpty = root.findViewById(R.id.constraintLayoutUpcomingMeetingsEmpty);
        // The field textViewNoUpcomingMeetings reads the view with id
        // textViewNoUpcomingMeetingTitle.
        this.textViewNoUpcomingMeetings = root.findViewById(R.id.textViewNoUpcomingMeetingTitle);
        this.buttonGetStartedNewCheckIn = root.findViewById(R.id.buttonGetStartedNewCheckIn);
        this.recyclerViewUpcomingMeetings = root.findViewById(R.id.recyclerViewUpcomingMeetings);
        this.imageViewFollowUpsIcon = root.findViewById(R.id.imageViewFollowUpsIcon);
        this.textViewFollowUps = root.findViewById(R.id.textViewFollowUps);
        this.buttonFollowUpsViewAll = root.findViewById(R.id.buttonFollowUpsViewAll);
        this.constraintLayoutFollowUpsEmpty = root.findViewById(R.id.constraintLayoutFollowUpsEmpty);
        this.textViewNoFollowUpsTitle = root.findViewById(R.id.textViewNoFollowUpsTitle);
        // The follow-ups empty body is the view with id textViewNoFollowUpsDescription.
        this.textViewNoFollowUpsBody = root.findViewById(R.id.textViewNoFollowUpsDescription);
        this.constraintLayoutFollowUps = root.findViewById(R.id.constraintLayoutFollowUps);
        // Follow-up buckets are called overdue, upcoming and no due date in the fields, but past
        // due, due soon and due later in the ids. pastDueCard backs overdueFollowUpsView,
        // dueSoonCard backs upcomingFollowUpsView and dueLaterCard backs noDueDateFollowUpsView.
        this.overdueFollowUpsView = root.findViewById(R.id.pastDueCard);
        this.upcomingFollowUpsView = root.findViewById(R.id.dueSoonCard);
        this.noDueDateFollowUpsView = root.findViewById(R.id.dueLaterCard);
        // The labels keep the same pairing: textViewPastDue, textViewDueSoon and textViewDueLater
        // back the overdue, due soon and due later labels.
        this.textViewOverdueLabel = root.findViewById(R.id.textViewPastDue);
        this.textViewDueSoonLabel = root.findViewById(R.id.textViewDueSoon);
        this.textViewDueLaterLabel = root.findViewById(R.id.textViewDueLater);
        // The counts use the Value ids: textViewPastDueValue backs textViewOverdueCount,
        // textViewDueSoonValue backs textViewUpcomingCount and textViewDueLaterValue backs
        // textViewNoDueDateCount.
        this.textViewOverdueCount = root.findViewById(R.id.textViewPastDueValue);
        this.textViewUpcomingCount = root.findViewById(R.id.textViewDueSoonValue);
        this.textViewNoDueDateCount = root.findViewById(R.id.textViewDueLaterValue);
        this.layoutBottom = root.findViewById(R.id.layoutBottom);
        this.buttonCreate = root.findViewById(R.id.buttonCreate);
    }

    /**
     * This only stores the value. No pending flag is raised and no view changes, since
     * executeBindings is empty.
     */
    public void setAccentColor(Integer accentColor) {
        this.mAccentColor = accentColor;
    }


    /**
     * Returning false for every id tells callers of the generic setter that this layout has no
     * such variable, so accentColor can only be set through setAccentColor.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so there is never a change that needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * It is empty because there are no expressions to evaluate, so the views keep whatever callers
     * set on them directly.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * There are no dirty flags to reset, so this schedules nothing.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * This is always false, since nothing here is ever marked pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * DataBindingUtil inflates the layout and picks the binding class for it through the app's
     * mapper, which ends in bind(view, component).
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_check_ins_dashboard, root, attachToRoot);
    }

    /**
     * This passes a null component rather than DataBindingUtil's default one, so the binding is
     * built with no DataBindingComponent.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_check_ins_dashboard.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the dashboard layout's root or an ancestor of it. findViewById searches
        // only its subtree and yields null for any id outside it.
        return new DashboardBinding(component, view);
    }
}
