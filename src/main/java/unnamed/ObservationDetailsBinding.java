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
 * Binding of fragment_observation_details.xml (an observation's details, O6): the title, status, due date and
 * progress, the tabs with their pager, the loading bar, the validation's message, its pending sync and the submit. Written from its caller (ObservationDetailsFragment).
 */
public class ObservationDetailsBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final TextView dueDateValue;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout observationDetailTabs;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView syncStatusText;
    @NonNull
    public final MaterialButton primaryButton;

    private ObservationDetailsBinding(@NonNull View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.statusValue = root.findViewById(R.id.statusValue);
        this.dueDateValue = root.findViewById(R.id.dueDateValue);
        this.progressIndicator = root.findViewById(R.id.progressIndicator);
        this.progressText = root.findViewById(R.id.progressText);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.observationDetailTabs = root.findViewById(R.id.observationDetailTabs);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.messageText = root.findViewById(R.id.messageText);
        this.syncStatusText = root.findViewById(R.id.syncStatusText);
        this.primaryButton = root.findViewById(R.id.primaryButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ObservationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ObservationDetailsBinding(inflater.inflate(R.layout.fragment_observation_details, parent, attachToParent));
    }
}
