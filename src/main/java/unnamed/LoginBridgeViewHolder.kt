package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.services.LoginBridgeService

/**
 * Holds the row binding and the services it was given. No binding logic lives here.
 */
class LoginBridgeViewHolder(
    val itemBinding: RowViewHolder,
    private val glide: ImageLoader,
    private val urlUtils: UrlUtils,
    private val loginBridgeService: LoginBridgeService
) : RecyclerView.ViewHolder(itemBinding.root)
