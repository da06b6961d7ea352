/*
 * Works as a callback body for two screens, with the branch chosen by type. For the goal form, it
 * sets the rich text editor container's background to show the flagged, focused or idle state,
 * then observes the field state. For event details, it retitles the session tab, toggles the
 * progress bar and picks a description. It then builds label-value detail rows and publishes them
 * through the filter view model.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.ilt.EventDetail

/**
 * Two fragments share this body. Type 0 expects a Boolean? with a CreateUpdateGoalFragment, and
 * any other type expects a Resource<EventDetail> with an EventDetailsFragment. A mismatched
 * fragment throws ClassCastException.
 */
class FragmentBinder(private val fragment: Fragment, private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // A null value counts as false, so only an explicit true selects the red
                // background.
                val focus = (value as Boolean?) == true
                val fragment: CreateUpdateGoalFragment = this.fragment as CreateUpdateGoalFragment
                if (focus) {
                    fragment.binding!!.richTextEditorContainer.setBackgroundResource(R.drawable.rich_text_editor_background_focus_red)
                } else {
                    // Without the flag, the background follows the editor's real focus: it uses
                    // the focus drawable while the editor has focus and the plain goal background
                    // otherwise.
                    if (fragment.binding!!.richTextEditor.hasFocus()) {
                        fragment.binding!!.richTextEditorContainer.setBackgroundResource(R.drawable.rich_text_editor_background_focus)
                    } else {
                        fragment.binding!!.richTextEditorContainer.setBackgroundResource(R.drawable.goal_text_background)
                    }
                }
                // Runs on every call, after the background has been chosen, and uses the
                // fragment's view lifecycle owner.
                fragment.goalViewModel().fieldState().observe(fragment.viewLifecycleOwner, fragment.fieldStateObserver)
            }

            else -> {
                val resource = (value as Resource<EventDetail>)
                // The data may be null; then only the progress bar is updated below.
                val eventDetail = resource.data
                var userAddress: String? = null
                val fragment = this.fragment as EventDetailsFragment
                val trainingIds = eventDetail?.sessionTrainingIdList?.trainingIds
                // Only when training ids exist is the first adapter item retitled with a plural
                // session count; for example, 3 ids pick the plural form for 3 and insert 3.
                if (trainingIds != null) {
                    Logger3.instance.info("total session size of event ${trainingIds.size}")
                    val adapter = fragment.adapter
                    (adapter.items[0] as FragmentItems).title = fragment.resources.getQuantityString(R.plurals.res_upcoming_sessions_count, trainingIds.size,trainingIds.size)
                    adapter.i(0)
                    // Focus clusters on the event tabs are disabled only on this path.
                    TabUtils.disableFocusClusters(fragment.requireContext(), fragment.binding.eventDetailTabs)
                }

                // The spinner is visible only while the status is LOADING, and any other status
                // hides it.
                fragment.binding.progressBar.root.visibility =
                    if (resource.status == ResultStatus.LOADING) View.VISIBLE else View.GONE

                // While loading, the description and detail rows are left untouched.
                if (resource.status == ResultStatus.LOADING) return Unit

                // With null data, nothing below runs, so the description and detail rows keep
                // their previous state.
                eventDetail?.let { data ->
                    if (data.descriptionUnformatted.isNullOrBlank().not()) {
                        fragment.binding.descriptionContainer.visibility = View.VISIBLE
                        fragment.showDescription(data.descriptionUnformatted)
                    } else {
                        if (data.description.isNullOrBlank().not()) {
                            fragment.binding.descriptionContainer.visibility = View.VISIBLE
                            fragment.showDescription(data.description)
                        } else {
                            fragment.binding.descriptionContainer.visibility = View.GONE
                            fragment.binding.descriptionHeader.visibility = View.GONE
                        }
                    }

                    // Each row pairs a string resource id with display text, and rows are appended
                    // in the order below. A field whose reader returns null is left out. The
                    // finished list replaces the filter view model's detailRows value.
                    val detailsList = arrayListOf<Pair<Int, String?>>()
                    // A comma in the formatted value selects the plural label, so "A, B" is
                    // labelled providers and "A" provider. Languages, subjects and objectives
                    // follow the same rule.
                    JsonValueReader.readValue(data.provider, DetailValueFormatter())?.let { value ->
                        val label =
                            if (value.contains(",")) R.string.details_providers else R.string.details_provider
                        detailsList.add(Pair(label, value))
                    }
                    JsonValueReader.readValue(data.availableLanguages, DetailValueFormatter())?.let { value ->
                        val label =
                            if (value.contains(",")) R.string.details_langauges else R.string.details_langauge
                        detailsList.add(Pair(label, value))
                    }
                    JsonValueReader.readValue(data.subjectsString, DetailValueFormatter())?.let { value ->
                        val label =
                            if (value.contains(",")) R.string.details_subjects else R.string.details_subject
                        detailsList.add(Pair(label, value))
                    }
                    JsonValueReader.readValue(data.objectivesString, DetailValueFormatter())?.let { value ->
                        val label =
                            if (value.contains(",")) R.string.details_objectives else R.string.details_objective
                        detailsList.add(Pair(label, value))
                    }
                    // The contact row is built only when the contact has a name; the name, phone
                    // and email are joined with line breaks before formatting.
                    data.trainingContact?.let { contact ->
                        contact.name?.let { name -> userAddress = name.plus(" \n ").plus(contact.phone).plus(" \n ").plus(contact.email) }
                        userAddress?.let { value ->
                            JsonValueReader.readValue(value, DetailValueFormatter())?.let { formatted -> detailsList.add(
                                Pair(
                                    R.string.res_training_contact, formatted)
                            ) }
                        }
                    }
                    JsonValueReader.readValue(data.eventNumber, DetailValueFormatter())?.let { value ->
                        detailsList.add(Pair(R.string.details_eventNumber, value))
                    }
                    // The rating row appears only when the settings enable the ratings tab and an
                    // average rating exists. It is printed as a Float, so 4 becomes "4.0".
                    data.userSettings?.showRatingsTab?.takeIf { it }?.let {
                        data.averageRating?.toFloat()?.let { rating ->
                            detailsList.add(Pair(R.string.details_rating, rating.toString()))
                        }
                    }
                    // This row is added for every loaded event, and a null isMobile reads as no.
                    detailsList.add(Pair(
                        R.string.lo_details_mobileEnabled,
                        fragment.getString(
                            if (data.isMobile == true) R.string.yes else R.string.no
                        )
                    ))
                    // The price row is added only when formatPrice returns a non-empty string. The
                    // training-unit row below follows the same rule but skips the reader.
                    JsonValueReader.readValue(data.priceString, DetailValueFormatter())?.let { value ->
                        fragment.eventViewModel().formatPrice(value, data.priceIsZero)?.let { formatted ->
                            if (formatted.isNotEmpty() == true) detailsList.add(
                                Pair(
                                    R.string.details_price, formatted)
                            )
                        }
                    }
                    data.priceTrainingUnit?.let { value ->
                        fragment.eventViewModel().formatPrice(value, data.priceIsZero)?.let { formatted ->
                            if (formatted.isNotEmpty() == true) detailsList.add(
                                Pair(
                                    R.string.details_trainingUnits, formatted)
                            )
                        }
                    }
                    // Credits are printed as a Double, so 5 becomes "5.0", and the row appears
                    // only when the credit preference is enabled.
                    data.credits?.toDouble()?.let { credits ->
                        if (fragment.eventViewModel().preferences.isEnabled("credit_preference")) detailsList.add(
                            Pair(
                                R.string.details_credits, credits.toString())
                        )
                    }
                    (fragment.learningFilterViewModelLazy.value as LearningFilterViewModel).detailRows.value = detailsList
                }
            }
        }
        return Unit
    }
}
