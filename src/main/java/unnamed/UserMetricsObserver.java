/*
 * Observer that pushes user metrics into the home screen on each new resource. When metrics are
 * present, it may update the learning history widget, then fills three banner texts with counts
 * capped at "999+" and sets the carousel's visibility. When the resource or its data is null, the
 * three texts are set to the zero string instead. If the fragment has no binding, neither path
 * changes the banner.
 */
package unnamed;

import timber.log.Timber;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalnovik.learning.R;
import com.zalnovik.learning.home.HomeFragment;
import com.zalnovik.learning.models.UserMetrics;

import kotlin.Unit;

public final class UserMetricsObserver implements Observer {
    public final HomeFragment fragment;

    public UserMetricsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Logs every emission at verbose level, including null ones.
        Timber.v("UserMetrics data observed. " + resource);
        HomeFragment homeFragment = this.fragment;
        if (resource != null) {
            UserMetrics userMetrics = (UserMetrics) resource.data;
            if (userMetrics != null) {
                FragmentActivity activity = homeFragment.getActivity();
                // With no activity the history widget is left alone, but the banner update below
                // still runs.
                if (activity != null) {
                    // When online, only SUCCESS results update the widget, so other statuses
                    // carrying data do not replace it. When offline, whatever data arrived is
                    // shown.
                    if (ContextUtilsKt.isNetworkAvailable(activity)) {
                        if (resource.status == ResultStatus.SUCCESS) {
                            homeFragment.setLearningHistoryWidget(userMetrics.getTranscriptMetrics());
                        }
                    } else {
                        homeFragment.setLearningHistoryWidget(userMetrics.getTranscriptMetrics());
                    }
                }
                MarketingBannerBinding marketingBannerBinding = homeFragment.binding;
                Unit unit;
                if (marketingBannerBinding != null) {
                    // Counts above 999 show as "999+". For example, 1000 gives "999+" and 999
                    // gives "999".
                    String pastDueText = userMetrics.getTranscriptMetrics().getPastDueCount() > 999 ? "999+" : String.valueOf(userMetrics.getTranscriptMetrics().getPastDueCount());
                    marketingBannerBinding.secondCardText.setText(pastDueText);
                    String dueSoonText = userMetrics.getTranscriptMetrics().getDueSoonCount() > 999 ? "999+" : String.valueOf(userMetrics.getTranscriptMetrics().getDueSoonCount());
                    marketingBannerBinding.subtitleView.setText(dueSoonText);
                    // The condition is written the other way round, but it gives the same cap as
                    // the two lines above.
                    String noDueDateText = userMetrics.getTranscriptMetrics().getNoDueDateCount() <= 999 ? String.valueOf(userMetrics.getTranscriptMetrics().getNoDueDateCount()) : "999+";
                    marketingBannerBinding.firstCardText.setText(noDueDateText);
                    // The Playlists row shows when the LMS says the user's playlist section is on.
                    marketingBannerBinding.setCarouselVisible(userMetrics.getShowPlayListSection());
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit is non-null only when the banner was filled, which ends the method. A null
                // binding falls through to the zero-text block, which then also finds no binding
                // and does nothing.
                if (unit != null) {
                    return;
                }
            }
        }
        // Reached when the resource or its data is null. All three counts then show the zero
        // string resource.
        MarketingBannerBinding bannerBinding = homeFragment.binding;
        if (bannerBinding != null) {
            String pastDueZeroText = homeFragment.getString(R.string.string_user_metrics_zero);
            bannerBinding.secondCardText.setText(pastDueZeroText);
            String dueSoonZeroText = homeFragment.getString(R.string.string_user_metrics_zero);
            bannerBinding.subtitleView.setText(dueSoonZeroText);
            String noDueDateZeroText = homeFragment.getString(R.string.string_user_metrics_zero);
            bannerBinding.firstCardText.setText(noDueDateZeroText);
        }
    }
}
