/*
 * Holds a playlist tile binding, analytics and the parent name for one RecyclerView row, and pulls
 * its image request factory from the app component.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import javax.inject.Inject

class ParentItemViewHolder(
    val itemBinding: PlaylistTileModernBinding,
    val appAnalytics: AppAnalytics,
    val parentName: String
) : RecyclerView.ViewHolder(itemBinding.root) {

    @Inject
    lateinit var glide: ImageRequestFactory

    init {
        // Dependencies are taken from the app component by hand
        LearningApp.component?.let {
            // When the component is null, glide stays unset and reading the lateinit property
            // throws.
            glide = it.imageRequestFactory.get()
        }
    }
}
