/*
 * Wraps the inflated observation-details layout so callers reach its views through typed fields
 * instead of repeated lookups. The constructor is private, so inflate is the only way in: it
 * inflates the layout, then the constructor looks up every view once by id. The Header and Content
 * holders search that same root, so their ids must resolve within this one layout. Content also
 * keeps the last progress and progress text it was given while pushing them into the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.zalnovik.learning.R;

/**
 * Binding of fragment_observation_details.xml (an observation's details): the title, status, due date and
 * progress, the description, the tabs with their pager, the loading bar, the offline changes' alert, the submit and the manager's deny. Written from its callers (ObservationDetailsFragment, ObservationDetailsLifecycleCollector).
 */
public class ObservationDetailsBinding implements ViewBinding {
    /**
     * The inflated view that getRoot hands back for the fragment to use as its view.
     */
    @NonNull
    private final View root;
    @NonNull
    public final TextView titleText;
    /** The header: the loading bar. */
    @NonNull
    public final Header headerLayout;
    /** The observation's status, due date and progress. */
    @NonNull
    public final Content contentBinding;
    @NonNull
    public final View observationDescriptionParent;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView observationDescription;
    @NonNull
    public final TabLayout observationDetailTabs;
    @NonNull
    public final ViewPager2 viewPager;
    /** The offline changes' alert with its message (the observation's sync status). */
    @NonNull
    public final View observationOfflineChangesAlert;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Each view is looked up once here. The nested holders search the same root tree rather than a
     * sub-view.
     */
    private ObservationDetailsBinding(@NonNull View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.headerLayout = new Header(root);
        this.contentBinding = new Content(root);
        this.observationDescriptionParent = root.findViewById(R.id.observationDescriptionParent);
        this.labelText = root.findViewById(R.id.labelText);
        this.observationDescription = root.findViewById(R.id.observationDescription);
        this.observationDetailTabs = root.findViewById(R.id.observationDetailTabs);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.observationOfflineChangesAlert = root.findViewById(R.id.observationOfflineChangesAlert);
        this.messageText = root.findViewById(R.id.messageText);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    /**
     * Built from the whole root rather than from an included sub-view, so it takes the first view
     * with R.id.progressBar anywhere in the layout.
     */
    public static final class Header {
        @NonNull
        public final ProgressBar progressBar;

        Header(@NonNull View root) {
            this.progressBar = root.findViewById(R.id.progressBar);
        }
    }

    /** The status, due date and progress views; progress and progressText are its variables, as a data binding's. */
    public static final class Content {
        @NonNull
        public final TextView statusValue;
        @NonNull
        public final TextView dueDateValue;
        @NonNull
        public final LinearProgressIndicator progressIndicator;
        @NonNull
        public final TextView progressTextView;
        /**
         * Last value passed to setProgress; it is 0 until that is first called.
         */
        private int progress;
        /**
         * Last raw text passed to setProgressText, before formatting; null until set.
         */
        @Nullable
        private String progressText;

        Content(@NonNull View root) {
            this.statusValue = root.findViewById(R.id.statusValue);
            this.dueDateValue = root.findViewById(R.id.dueDateValue);
            this.progressIndicator = root.findViewById(R.id.progressIndicator);
            this.progressTextView = root.findViewById(R.id.progressText);
        }

        public int getProgress() {
            return progress;
        }

        /**
         * Stores the value and then pushes it into the indicator, so getProgress and the bar
         * agree. For example, setProgress(40) leaves getProgress() at 40 and the bar at 40.
         */
        public void setProgress(int progress) {
            this.progress = progress;
            progressIndicator.setProgress(progress);
        }

        @Nullable
        public String getProgressText() {
            return progressText;
        }

        /**
         * Keeps the raw text for getProgressText but shows it as the format argument of
         * R.string.observation_percent_complete_text. The view's text therefore differs from the
         * stored value.
         */
        public void setProgressText(@Nullable String progressText) {
            this.progressText = progressText;
            progressTextView.setText(progressTextView.getContext().getString(R.string.observation_percent_complete_text, progressText));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * attachToParent goes straight to LayoutInflater. When it is true and a parent is given,
     * LayoutInflater returns the parent, which then becomes root and the start of every lookup.
     */
    @NonNull
    public static ObservationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ObservationDetailsBinding(inflater.inflate(R.layout.fragment_observation_details, parent, attachToParent));
    }
}
