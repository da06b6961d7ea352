/*
 * Combines a value provider and mapper with static helpers for card social actions. The like,
 * bookmark and count helpers act only while the device is online, read cardActivityId from the
 * view model's current state, and otherwise show an offline toast.
 */
package unnamed

import android.net.Uri
import com.zalnovik.learning.R

class SocialActionHelpers : ValueMapper, ValueProvider3, ResultSource {
	/**
	 * Throws ClassCastException if the supplier returns something other than a ThreadLocalHolder.
	 * Otherwise it converts the holder's value to Int.
	 */
	override fun provide(): Any = (Compression.supplier.get() as ThreadLocalHolder)
		.value()
		.toInt()

	override fun apply(input: Any?): Any? {
		// Null passes through unchanged; any input that is not a ByteArray throws
		// ClassCastException.
		return input as ByteArray?
	}

	companion object {
		@JvmField
		val PRIMARY = SocialActionHelpers()

		@JvmField
		val SECONDARY = SocialActionHelpers()

		@JvmStatic
		fun toggleLike(fragment: androidx.fragment.app.f, socialActionViewModel: SocialActionViewModel) {
			if (fragment.requireContext().isNetworkAvailable()) {
				// Sends the opposite of the current isLiked value, so each call flips the like.
				socialActionViewModel.updateLike(socialActionViewModel.state.value.cardActivityId, !socialActionViewModel.state.value.isLiked)
			} else {
				Utils.showToastRes(fragment, R.string.you_re_currently_offline)
			}
		}

		@JvmStatic
		fun toggleBookmark(fragment: androidx.fragment.app.f, socialActionViewModel: SocialActionViewModel) {
			if (fragment.requireContext().isNetworkAvailable()) {
				val cardActivityId = socialActionViewModel.state.value.cardActivityId
				val isBookmarked = socialActionViewModel.state.value.isBookmarked
				// Sends the opposite of the current bookmark flag and always uses the Card content
				// type.
				socialActionViewModel.updateBookmark(SocialContentType.Card, cardActivityId, !isBookmarked)
			} else {
				Utils.showToastRes(fragment, R.string.you_re_currently_offline)
			}
		}

		@JvmStatic
		fun updateSocialCount(fragment: androidx.fragment.app.f, count: Int, socialActionViewModel: SocialActionViewModel) {
			if (fragment.requireContext().isNetworkAvailable()) {
				socialActionViewModel.updateCount(count, socialActionViewModel.state.value.cardActivityId)
			} else {
				Utils.showToastRes(fragment, R.string.you_re_currently_offline)
			}
		}

		@JvmStatic
		fun isMediaStoreUri(uri: Uri?): Boolean {
			return uri != null && "content" == uri.scheme &&
				"media" == uri.authority
		}
	}
}
