package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView

/**
 * Binding of fragment_curriculum_items_modern.xml (CurriculumItemsModernFragment's items and their pull to refresh).
 * Written from its callers (TrainingDataCallback2, RefreshCurriculumCoroutine).
 */
class FragmentCurriculumItemsModernBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)

    @JvmField
    val recyclerView: LearningRecyclerView = root.findViewById(R.id.recyclerView)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentCurriculumItemsModernBinding = FragmentCurriculumItemsModernBinding(root)
    }
}
