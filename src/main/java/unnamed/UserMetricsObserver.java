package unnamed;

import timber.log.Timber;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalnovik.learning.R;
import com.zalnovik.learning.home.HomeFragment;
import com.zalnovik.learning.models.UserMetrics;

import kotlin.Unit;

/**
 * Observes the user metrics resource and fills the home screen's learning history widget and the
 * three banner counts.
 */
public final class UserMetricsObserver implements Observer {
    public final HomeFragment fragment;

    public UserMetricsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        Timber.v("UserMetrics data observed. " + resource);
        HomeFragment homeFragment = this.fragment;
        if (resource != null) {
            UserMetrics userMetrics = (UserMetrics) resource.data;
            if (userMetrics != null) {
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    // When online, only a SUCCESS result updates the widget. When offline, any
                    // data present is shown whatever its status.
                    if (ContextUtilsKt.isNetworkAvailable(activity)) {
                        if (resource.status == ResultStatus.SUCCESS) {
                            homeFragment.setLearningHistoryWidget(userMetrics.getTranscriptMetrics());
                        }
                    } else {
                        homeFragment.setLearningHistoryWidget(userMetrics.getTranscriptMetrics());
                    }
                }
                // The banner is filled even when the fragment has no activity.
                MarketingBannerBinding marketingBannerBinding = homeFragment.binding;
                Unit unit;
                if (marketingBannerBinding != null) {
                    // Counts above 999 show as "999+". For example, 1000 shows "999+" and 999
                    // shows "999".
                    String valueOf = userMetrics.getTranscriptMetrics().getPastDueCount() > 999 ? "999+" : String.valueOf(userMetrics.getTranscriptMetrics().getPastDueCount());
                    marketingBannerBinding.secondCardText.setText(valueOf);
                    String valueOf2 = userMetrics.getTranscriptMetrics().getDueSoonCount() > 999 ? "999+" : String.valueOf(userMetrics.getTranscriptMetrics().getDueSoonCount());
                    marketingBannerBinding.subtitleView.setText(valueOf2);
                    String valueOf3 = userMetrics.getTranscriptMetrics().getNoDueDateCount() <= 999 ? String.valueOf(userMetrics.getTranscriptMetrics().getNoDueDateCount()) : "999+";
                    marketingBannerBinding.firstCardText.setText(valueOf3);
                    // The Playlists row shows when the LMS says the user's playlist section is on.
                    marketingBannerBinding.setCarouselVisible(userMetrics.getShowPlayListSection());
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit is non-null only when the banner was filled. Otherwise control falls
                // through to the zero reset below.
                if (unit != null) {
                    return;
                }
            }
        }
        // Reached on a null resource, null data, or a missing banner binding. It resets all three
        // texts to the zero string, and does nothing if there is no binding.
        MarketingBannerBinding marketingBannerBinding2 = homeFragment.binding;
        if (marketingBannerBinding2 != null) {
            String string = homeFragment.getString(R.string.string_user_metrics_zero);
            marketingBannerBinding2.secondCardText.setText(string);
            String string2 = homeFragment.getString(R.string.string_user_metrics_zero);
            marketingBannerBinding2.subtitleView.setText(string2);
            String string3 = homeFragment.getString(R.string.string_user_metrics_zero);
            marketingBannerBinding2.firstCardText.setText(string3);
        }
    }
}
