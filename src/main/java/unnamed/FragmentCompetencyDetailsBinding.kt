package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R
import kotlinx.coroutines.launch

/**
 * Binding of fragment_competency_details.xml (a competency's details): the pager of the competency's items with
 * its "n of m" title, the previous / next page buttons and the add-note button on the last page, as
 * CompetencyDetailsBindingImpl binds them. Written from its caller (CompetencyDetailsFragment).
 */
class FragmentCompetencyDetailsBinding private constructor(private val root: View) : ViewBinding {
    val titleText: TextView = root.findViewById(R.id.competencyDetailsCount)
    val pager: ViewPager2 = root.findViewById(R.id.competencyDetailsViewPager)
    val competencyDetailsProgressBar: ProgressBar = root.findViewById(R.id.competencyDetailsProgressBar)
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    val previousButton: MaterialButton = root.findViewById(R.id.previousButton)
    val skipButton: MaterialButton = root.findViewById(R.id.skipButton)
    val nextButton: MaterialButton = root.findViewById(R.id.nextButton)

    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: CompetencyDetailsViewModel? = null

    /** The theme colour the buttons take. */
    var page: Int = 0
        set(value) {
            field = value
            nextButton.backgroundTintList = ColorStateList.valueOf(value)
            skipButton.iconTint = ColorStateList.valueOf(value)
            previousButton.iconTint = ColorStateList.valueOf(value)
        }

    override fun getRoot(): View = root

    /**
     * Follows the page state while the view is started: the title counts the page among the items, previous shows
     * after the first page, next before the last, and the add-note button on the last page when notes may be added.
     */
    fun bindState(state: CompetencyDetailsViewModel, noteVisible: () -> Boolean = { false }) {
        previousButton.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        skipButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        val owner = lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.uiState.collect { selection ->
                    val total = selection.items.size
                    val index = state.currentPosition.value
                    titleText.text = root.resources.getString(R.string.current_count, index + 1, total)
                    previousButton.isVisible = index > 0
                    skipButton.isVisible = index < total - 1
                    nextButton.isVisible = total > 0 && index == total - 1 && noteVisible()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCompetencyDetailsBinding(inflater.inflate(R.layout.fragment_competency_details, parent, attachToParent))
    }
}
