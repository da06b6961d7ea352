package com.zalnovik.learning.details.modernUI

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import unnamed.DetailsFragmentViewModel
import unnamed.DetailsSectionModernFragmentArgs
import unnamed.ItemPropertyBinding

/**
 * The metadata list of a training's details: one row (label, value) per property of the training's details
 * that has a value - price, rating, subjects, providers, training units, credits, languages, objectives, event number,
 * registration deadline, seats available, maximum and current registration - in that order; the last row shown has
 * no divider. Shown inside the details screen, whose [DetailsFragmentViewModel] it reads.
 */
class DetailsSectionModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trainingDetailRepository: ITrainingDetailRepository

    val detailsFragmentViewModel: DetailsFragmentViewModel by lazy {
        ViewModelProvider(parentFragment ?: this, viewModelFactory)[DetailsFragmentViewModel::class.java]
    }

    private val args by lazy { DetailsSectionModernFragmentArgs.fromBundle(requireArguments()) }

    private lateinit var propertyList: LinearLayout

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_details_section_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        propertyList = view.findViewById(R.id.propertyList)
        detailsFragmentViewModel.curriculumEventMeta = args.curriculumMetadata
        val key = detailsFragmentViewModel.makeTrainingKey(args.trainingLoId)
        trainingDetailRepository.fetch(key, false).observe(viewLifecycleOwner) { resource ->
            resource?.data?.let(::showProperties)
        }
    }

    /**
     * Rebuilds the rows from [loaded] (every emission anew, so rows never stack).
     */
    fun showProperties(loaded: TrainingDetail) {
        propertyList.removeAllViews()
        val storage = detailsFragmentViewModel.storage
        var lastItem: ItemPropertyBinding? = null
        // Price and training units show only with price_preference on; credits with credit_preference.
        if (storage.getBoolean("price_preference")) {
            lastItem = buildPropertyItem(R.string.details_price, loaded.price, false) ?: lastItem
        }
        // An average rating of exactly 0 adds no row.
        if (loaded.averageRating != 0.0f) {
            lastItem = buildPropertyItem(R.string.details_rating, loaded.averageRating.toString(), false) ?: lastItem
        }
        // The singular label is for exactly one item; none or several take the plural.
        lastItem = buildPropertyItem(
            if (loaded.topics.size == 1) R.string.details_subject else R.string.details_subjects,
            formatList(loaded.topics), false
        ) ?: lastItem
        lastItem = buildPropertyItem(
            if (loaded.providers.size == 1) R.string.details_provider else R.string.details_providers,
            formatList(loaded.providers), false
        ) ?: lastItem
        if (loaded.trainingUnits > 0.0f && storage.getBoolean("price_preference")) {
            lastItem = buildPropertyItem(R.string.details_trainingUnits, loaded.trainingUnits.toString(), false) ?: lastItem
        }
        if (storage.getBoolean("credit_preference")) {
            val creditsLong = loaded.creditsLong
            if (creditsLong != null && creditsLong != 0.0f) {
                lastItem = buildPropertyItem(R.string.details_credits, creditsLong.toString(), false) ?: lastItem
            }
        }
        lastItem = buildPropertyItem(
            if (loaded.availableLanguages.size == 1) R.string.details_langauge else R.string.details_langauges,
            formatList(loaded.availableLanguages), false
        ) ?: lastItem
        lastItem = buildPropertyItem(
            if (loaded.objectives.size == 1) R.string.details_objective else R.string.details_objectives,
            formatList(loaded.objectives), true
        ) ?: lastItem
        lastItem = buildPropertyItem(R.string.details_eventNumber, loaded.eventNumber, false) ?: lastItem
        lastItem = buildPropertyItem(R.string.details_registrationDeadline, loaded.registrationDeadline, false) ?: lastItem
        lastItem = buildIntPropertyItem(R.string.details_seatsAvailable, loaded.seatsAvailable) ?: lastItem
        lastItem = buildIntPropertyItem(R.string.details_maximumRegistration, loaded.maximumRegistration) ?: lastItem
        lastItem = buildIntPropertyItem(R.string.details_currentRegistration, loaded.currentRegistration) ?: lastItem
        // The last row shown gets no visible divider.
        lastItem?.divider?.visibility = View.INVISIBLE
    }

    /**
     * Adds a row labelled [nameRes] showing [value]; none (null) for an empty value. A [multiline] value (a list of
     * objectives) wraps; others keep to one line.
     */
    fun buildPropertyItem(nameRes: Int, value: String?, multiline: Boolean): ItemPropertyBinding? {
        if (value.isNullOrEmpty()) return null
        val item = ItemPropertyBinding.bind(
            layoutInflater.inflate(R.layout.item_property, propertyList, false)
        )
        item.propertyName.setText(nameRes)
        item.propertyValue.text = value
        item.propertyValue.isSingleLine = !multiline
        propertyList.addView(item.rootView)
        return item
    }

    /** As [buildPropertyItem], for a count: none when it is null. */
    fun buildIntPropertyItem(nameRes: Int, value: Int?): ItemPropertyBinding? =
        value?.let { buildPropertyItem(nameRes, it.toString(), false) }

    companion object {
        /** The items, comma-separated; null for none. */
        @JvmStatic
        fun formatList(items: List<String>): String? =
            items.filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }
}
