/*
 * RecyclerView row holder whose item view is the binding's root, keeping that binding with three
 * helper objects for the code that binds the row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.services.LoginBridgeService

class LoginBridgeViewHolder(
    val itemBinding: RowViewHolder,
    val glide: ImageRequestFactory,
    val urlUtils: ExternalLinkOpener,
    val loginBridgeService: LoginBridgeService
) : RecyclerView.ViewHolder(itemBinding.root)
