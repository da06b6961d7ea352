package unnamed

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Sets a result for a specified fragment through its parent Fragment Manager.
 *
 * @param result Bundle containing the data to be passed back
 * @param fragment The fragment from which the result originates
 * @param requestKey A unique identifier to distinguish different results
 */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    // The result goes to the parent fragment manager. Only a listener registered on that same
    // manager under the same requestKey receives it.
    fragment.parentFragmentManager.setFragmentResult(
        requestKey,
        result,
    )
}

/**
 * Sets a result listener for a specified fragment to receive results through its parent Fragment Manager.
 *
 * @param fragment The fragment that will listen for the results
 * @param requestKey A unique identifier to distinguish different results
 * @param onResult Callback function that is invoked when a result is received, providing the request key and bundle data
 */
fun setFragmentResultListener(
    fragment: Fragment,
    requestKey: String,
    onResult: (String, Bundle) -> Unit,
) {
    // With the fragment as lifecycle owner, results arrive only while it is at least STARTED, and
    // the listener is removed when it is destroyed. Registering again with the same key replaces
    // the earlier listener.
    fragment.parentFragmentManager.setFragmentResultListener(
        requestKey,
        fragment,
    ) { key, bundle ->
        onResult(key, bundle)
    }
}

fun Fragment.loadParticipantAvatar(
    participant: CheckInsUserModel,
    userTitleIcon: ImageView,
    user: User,
    glide: ImageLoader,
) {
    // Without an attached activity, the non-tablet avatar size is used.
    val hasTabletSpace = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
    val fallbackAvatar = AvatarDrawables.createInitialsAvatar(
        firstName = participant.firstName ?: "",
        lastName = participant.lastName ?: "",
        hasTabletSpace = hasTabletSpace,
    )
    // The initials avatar is set first, so the view shows something when there is no picture URL,
    // the URL cannot be built, or the loader yields null.
    userTitleIcon.setImageDrawable(fallbackAvatar)

    participant.pictureUrl?.let { pictureUrl ->
        val fullUrl = PictureUrlUtils.buildPictureUrl(pictureUrl, user.portal)
        fullUrl?.let {
            // requireContext() throws if the fragment is not attached. The placeholder and error
            // drawables are each built fresh, not shared with the fallback.
            glide.loadDrawable(requireContext(), it)
                ?.show()
                ?.withCircleCrop()
                ?.placeholder(
                    AvatarDrawables.createInitialsAvatar(
                        firstName = participant.firstName ?: "",
                        lastName = participant.lastName ?: "",
                        hasTabletSpace = hasTabletSpace,
                    )
                )
                ?.error(
                    AvatarDrawables.createInitialsAvatar(
                        firstName = participant.firstName ?: "",
                        lastName = participant.lastName ?: "",
                        hasTabletSpace = hasTabletSpace,
                    )
                )
                ?.resize(300, 300)
                ?.cacheStrategy(CacheStrategy.STANDARD)
                ?.into(userTitleIcon)
        }
    }
}

class FragmentResultHelper : ComponentRegistrar2 {
    /**
     * The context is ignored, and each call returns a new DefaultComponent.
     */
    override fun create(context: FactoryContext): Any = DefaultComponent()
}
