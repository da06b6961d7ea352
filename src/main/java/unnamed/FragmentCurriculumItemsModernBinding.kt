package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView

/**
 * Binding of fragment_curriculum_items_modern.xml (CurriculumItemsModernFragment's items) with the pull to refresh of
 * the screen the items sit in (the curriculum details'; none when the items are a pager's page, as the unified
 * curriculum detail's Learnings tab, whose screen refreshes itself). Written from its callers (CurriculumItemsTrainingDataCallback,
 * RefreshCurriculumCoroutine).
 */
class FragmentCurriculumItemsModernBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val swipeRefreshLayout: SwipeRefreshLayout? =
        generateSequence(root.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().firstOrNull()

    @JvmField
    val recyclerView: LearningRecyclerView = root.findViewById(R.id.recyclerView)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentCurriculumItemsModernBinding = FragmentCurriculumItemsModernBinding(root)
    }
}
