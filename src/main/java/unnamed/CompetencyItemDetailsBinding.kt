package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import java.util.Date

/**
 * Binding of fragment_competency_item_details.xml (a competency item's page): the item's description, its
 * observation method and validation, the Validated check box and the observation's rating scale, bound to the
 * item's memory (CompetencyItemMemory, which the submit sends) as RatingCheckListener and the item row's check box
 * write it back. Written from its callers (CompetencyItemDetailsFragment, CompetencyItemDetailsCollector).
 */
class CompetencyItemDetailsBinding private constructor(private val root: View) : ViewBinding {
    val description: TextView = root.findViewById(R.id.competencyItemDescription)
    val method: TextView = root.findViewById(R.id.competencyItemMethod)
    val validation: TextView = root.findViewById(R.id.competencyItemValidation)
    val validatedCheckBox: MaterialCheckBox = root.findViewById(R.id.competencyItemValidated)
    val ratingTitle: TextView = root.findViewById(R.id.competencyItemRatingTitle)
    val ratingGroup: RadioGroup = root.findViewById(R.id.competencyItemRatings)

    /** The page's loading bar (CompetencyItemDetailsCollector shows it while the item or the observation loads). */
    val inListOfLoadingWidgets = LoadingWidgets(root.findViewById(R.id.competencyItemProgressBar))

    class LoadingWidgets(val progressBar: ProgressBar)

    var readOnly: Boolean = false
    var primaryColor: Int = 0
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: ObservationDetailsViewModel? = null
    var iconTint: ColorStateList? = null
    var textTint: ColorStateList? = null
    var checkBoxTint: ColorStateList? = null

    private var item: CompetencyItem? = null

    override fun getRoot(): View = root

    fun bindItem(item: CompetencyItem) {
        this.item = item
        description.text = item.description
        method.text = item.observationType
        validation.text = if (item.validated && item.validatorName.isNotBlank())
            root.resources.getString(R.string.observation_item_validated_by, item.validatorName, item.validationDateFormatted)
        else ""
    }

    /** Completed: the item shows its stored validation (who validated it, when). */
    fun bindCompleted(completed: Boolean) {
        validation.isVisible = completed && validation.text.isNotEmpty()
    }

    /**
     * The memory's validation and rating: checking Validated marks the item validated (dated today in the user's format
     * when it has no date yet), a rating option sets its rating; both mark the memory changed for the submit.
     */
    fun bindMemory(memory: CompetencyItemMemory?) {
        validatedCheckBox.setOnCheckedChangeListener(null)
        validatedCheckBox.isChecked = memory?.validated ?: (item?.validated == true)
        validatedCheckBox.isEnabled = memory != null && !readOnly
        checkBoxTint?.let { validatedCheckBox.buttonTintList = it }
        validatedCheckBox.setOnCheckedChangeListener { _, checked ->
            memory ?: return@setOnCheckedChangeListener
            memory.validated = checked
            if (checked && memory.observationDateFormatted.isBlank()) {
                viewModel?.let { memory.observationDateFormatted = DateUtils.formatDateWithPattern(it.userDateFormat, Date()) }
            }
            bindRatings(memory)
        }
        bindRatings(memory)
    }

    private fun bindRatings(memory: CompetencyItemMemory?) {
        val observation = item?.competency?.target?.observation?.target
        val ratings = observation?.ratings.orEmpty()
        val show = observation?.showRating == true && ratings.isNotEmpty()
        ratingTitle.isVisible = show
        ratingGroup.isVisible = show
        ratingGroup.setOnCheckedChangeListener(null)
        ratingGroup.removeAllViews()
        if (!show) return
        ratings.forEach { rating ->
            ratingGroup.addView(RadioButton(root.context).apply {
                id = View.generateViewId()
                text = rating.title
                isEnabled = memory != null && !readOnly
                isChecked = ObservationCheckBoxBinder.isRatingChecked(this, rating, memory?.ratingValue)
                setOnCheckedChangeListener { _, checked ->
                    if (checked && memory != null) memory.ratingValue = rating.rating
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CompetencyItemDetailsBinding(inflater.inflate(R.layout.fragment_competency_item_details, parent, attachToParent))
    }
}
