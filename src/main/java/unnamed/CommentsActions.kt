/*
 * Parcelable data class carrying a menu name with a comment's id and message.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentsActions
                    (
    val id  : String,
    val menuName    : String,
    val commentId   : String,
    val commentMsg  : String
) : Parcelable
