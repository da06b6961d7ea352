/*
 * Handles a UI event for one of two screens, chosen by mode. Mode 0 navigates from channel details
 * to the feed view-all screen for a tapped carousel. It builds a title from the section that
 * contains the carousel and passes along the current filter keys. Other modes react to a
 * recurrence end option picked by id. They show that option's title in two labels, switch which
 * end inputs are visible, and register the end option observer.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel.SelectionOptions
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType

class UiActionLambda(
    val fragment: Fragment,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * Mode 0 expects a ChannelDetailApiModel.Carousel and a ChannelDetailFragment. Any other mode
     * expects an Int? and a MeetingScheduleSettingsFragment. Other types throw ClassCastException.
     */
    override fun invoke(unit: Any?) {
        when (mode) {
            0 -> {
                val tag = unit as ChannelDetailApiModel.Carousel
                val id = tag.id
                // A carousel without an id does nothing.
                if (id != null) {

                    val idInt = id.toInt()
                    val fragmentChannelDetailNavController = fragment as ChannelDetailFragment

                    val floatValue = fragmentChannelDetailNavController.findNavController()
                    val id1 = tag.id.toString()
                    // The second part of the first tab key is compared against each section's
                    // tabId, so sections of the first tab are skipped.
                    val structuredSmartCardModelchannel = ChannelDetailViewModel.getFirstTabKey().second
                    val sectionsKey = fragmentChannelDetailNavController.viewModel.sectionsState.value
                    // Title of the first section, outside the first tab, that holds this carousel
                    val tabViewKey = sequence {
                        for (element in sectionsKey) {
                            if (element.tabId != structuredSmartCardModelchannel) {
                                // Ids are compared as strings; an item with a null id gives null
                                // and never matches.
                                val sectionInfo = element.carousalList.find { it.carouselItem.id?.toString() == id1 }
                                if (sectionInfo != null) {
                                    yield(element.tabName + " -" + sectionInfo.sectionTitle?.second)
                                    break
                                }
                            }
                        }
                    }.firstOrNull() ?: ""

                    val channelFilterOptionFeedTypeid = FeedType.ChannelDetail
                    val card = idInt.toString()
                    val carousalList = fragmentChannelDetailNavController.viewModel.selectedCarouselId
                    val tabTabKey = fragmentChannelDetailNavController.viewModel.getSelectedFilterKeys().first
                    // Null first filter keys become an empty array.
                    val structuredChannelDetailfilterId = tabTabKey?.toTypedArray() ?: emptyArray()
                    val sectionsStateKey = fragmentChannelDetailNavController.viewModel.getSelectedFilterKeys().second
                    ActionChannelDetailToFeedViewAllFragment(
                        tabViewKey,
                        channelFilterOptionFeedTypeid,
                        card,
                        structuredChannelDetailfilterId,
                        carousalList,
                        sectionsStateKey
                    ).let { floatValue.navigate(it) }
                }
            }
            else -> {
                // The selected option id may be null, which falls through to hiding both end
                // inputs.
                val container = unit as Int?
                val fragmentCheckInsSettingsFragment = fragment as MeetingScheduleSettingsFragment
                val fragmentCheckInsSettingsFragmentViewBinding =
                    SelectionOptions.recurrenceRangeOptions(fragmentCheckInsSettingsFragment.viewModel.recurrenceMode)
                // If no option for the current recurrence mode has this id, both labels keep their
                // previous text.
                fragmentCheckInsSettingsFragmentViewBinding.firstOrNull { it.id.toInt() == container }?.let {
                    // The binding must be non-null here, so this runs only while the fragment's
                    // view exists.
                    fragmentCheckInsSettingsFragment.binding!!.labelNine.text = it.title
                    fragmentCheckInsSettingsFragment.binding!!.labelTen.text = it.title
                }
                val fragmentCheckInsSettingsFragmentBinding = fragmentCheckInsSettingsFragment.binding!!
                // Id 1 shows the end-on value and hides end-after. Id 3 shows end-after and hides
                // end-on. Null or any other id hides both. Each choice is applied to both the
                // plain and the M variants.
                if (container == null || container != 1) {
                    if (container == null || container != 3) {
                        fragmentCheckInsSettingsFragmentBinding.textViewEndOnValue.hide()
                        fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValue.hide()
                        fragmentCheckInsSettingsFragmentBinding.textViewEndOnValueM.hide()
                        fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValueM.hide()
                    } else {
                        fragmentCheckInsSettingsFragmentBinding.textViewEndOnValue.hide()
                        fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValue.show()
                        fragmentCheckInsSettingsFragmentBinding.textViewEndOnValueM.hide()
                        fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValueM.show()
                    }
                } else {
                    fragmentCheckInsSettingsFragmentBinding.textViewEndOnValue.show()
                    fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValue.hide()
                    fragmentCheckInsSettingsFragmentBinding.textViewEndOnValueM.show()
                    fragmentCheckInsSettingsFragmentBinding.textInputLayoutEndAfterValueM.hide()
                }
                // The observer is tied to the view lifecycle owner, so it stops receiving updates
                // once the view is destroyed.
                fragmentCheckInsSettingsFragment.viewModel.endOptionLiveData.observe(
                    fragmentCheckInsSettingsFragment.viewLifecycleOwner,
                    fragmentCheckInsSettingsFragment.endOptionObserver
                )
            }
        }
    }
}
