package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.material3.SnackbarHostState
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel

/*
 * What the smart-card detail (LXPDetailFragment, LxpActionHandler2, LxpDetailBodyContent) calls that was in no file,
 * written from its callers.
 */

/** A live event's meeting link is opened only when it is a well-formed address. */
fun isUrlValid(url: String): Boolean = URLUtil.isValidUrl(url)

/**
 * Opens a live event's meeting link (LxpActionHandler2's launch of an EventLaunch card): web addresses in the
 * browser, other schemes (a meeting app's) in the app that handles them.
 */
class UrlLauncher {
    fun resolveUriType(uri: Uri): String = if (uri.scheme == "http" || uri.scheme == "https") WEB else APP

    fun openUri(uri: Uri, context: Context, type: String) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (type == WEB) intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            android.widget.Toast.makeText(context, com.zalnovik.learning.R.string.app_not_found, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val WEB = "web"
        const val APP = "app"
    }
}

/** The detail's rating stars (LxpDetailBodyContent): a rating tapped is sent for the shown card. */
class ChannelItemLambda(private val fragment: LXPDetailFragment, private val switchId: Int) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        val cardId = fragment.cardViewModel.uiState.value.cardId
        if (cardId.isNotEmpty() && fragment.requireContext().isNetworkAvailable()) {
            fragment.viewModel.rateCard(fragment.cardViewModel, rating.toLong(), cardId)
        }
    }
}

/**
 * The project submission's "view user attachment": a message still showing is dismissed first, then the submitted
 * file opens as the View submission action opens it.
 */
suspend fun SnackbarHostState.performActionWithAwait(fragment: LXPDetailFragment) {
    currentSnackbarData?.dismiss()
    LxpActionHandler2(fragment, this)(CourseAction.ViewProjectSubmission)
}
