/*
 * Reacts to each marketing banner update on the home fragment. It first hides the banner view,
 * then takes the first banner group's items. Those items go to the fragment when the device is
 * offline or the result succeeded. The view is shown and bound only if there is at least one item.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.MarketingBanner

class MarketingBannerObserver(val fragment: HomeFragment) : Observer<Resource<List<MarketingBanner>>?> {
    override fun onChanged(resource: Resource<List<MarketingBanner>>?) {

        Timber.w("Marketing banner data update observed. $resource")

        // The view is hidden up front, so a null resource, missing data or null banners all leave
        // it hidden.
        fragment.binding?.bannerView?.visibility = View.GONE

        resource?.data?.firstOrNull()?.let { banner ->

            banner.banners?.let { items ->

                val item = fragment.activity
                item?.let {

                    //If network is not available, cached banners are needed.
                    //If they exist, let's show them.
                    if (item.isNetworkAvailable().not()) {
                        fragment.updateBanners(items)
                    } else if (resource.status == ResultStatus.SUCCESS) {

                        //If the api has been successful reload.
                        fragment.updateBanners(items)

                    }
                }

                // Showing and binding still happen for a non-success result while online; only
                // updateBanners is skipped in that case.
                if (items.isNotEmpty()) {

                    fragment.binding?.bannerView?.visibility = View.VISIBLE

                    fragment.binding?.bannerView?.let { bannerView ->
                        bannerView.bind(
                            items,
                            fragment.viewModel,
                            fragment.viewModel.marketingBannerHandler,
                            fragment.urlUtils
                        )
                    }

                    fragment.binding?.bannerView?.addOnLayoutChangeListener(BannerLayoutChangeListener(fragment))
                }
            }
        }
    }
}
