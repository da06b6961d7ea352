/*
 * Mode 0 reads commentTitle from the CommentsFragment arguments and falls back to the res_comments
 * string when the arguments or the key are missing. Other modes navigate to iltQrCodeFragment and
 * return Unit.
 */
package unnamed

import androidx.navigation.NavController
import com.zalnovik.learning.R

class CommentTitleProvider(private val host: Any, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val fragment = host as CommentsFragment
                fragment.arguments?.getString("commentTitle") ?: fragment.getString(R.string.res_comments)
            }
            else -> {
                (host as NavController).navigate(R.id.iltQrCodeFragment, null, null)
                Unit
            }
        }
    }
}
