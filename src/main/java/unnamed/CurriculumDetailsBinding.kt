package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.CustomAppBarLayout

/**
 * Binding of fragment_curriculum_details_modern.xml (CurriculumDetailsModernFragment): the app bar over the
 * curriculum's header, the toolbar its offset titles and the screen's pull to refresh. Written from its callers
 * (AppBarAttachedCallback, OffsetChangedListener, ToolbarTitleUpdater2).
 */
class CurriculumDetailsBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val appBarLayout: CustomAppBarLayout = root.findViewById(R.id.appBarLayout)

    @JvmField
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshForCurriculumDetails)

    @JvmField
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(root: View): CurriculumDetailsBinding = CurriculumDetailsBinding(root)
    }
}
