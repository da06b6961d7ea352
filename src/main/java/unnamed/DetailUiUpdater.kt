/*
 * Renders a session-detail resource into the fragment's views and view model. Each call first
 * shows the progress bar only for LOADING and stops there while loading. With non-null data it
 * fills the description, registration deadline, session time and seats views directly. It then
 * builds an ordered list of (string resource id, text) pairs from the optional fields and assigns
 * it to the view model's details. Null data after loading leaves every field view unchanged.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.SessionDetailsFragment
import com.zalnovik.learning.models.ilt.SessionDetail

class DetailUiUpdater(private val fragment: SessionDetailsFragment) : (Resource<SessionDetail?>) -> Unit {
    override fun invoke(resource: Resource<SessionDetail?>) {

        val m = fragment.binding
        m.loadingLayout.progressBar.visibility =
            if (resource.status == ResultStatus.LOADING) View.VISIBLE else View.GONE

        // Returning before data is read means a LOADING resource never redraws fields, so earlier
        // values stay until a non-loading result arrives.
        if (resource.status == ResultStatus.LOADING) return

        resource.data?.let {

            // The unformatted description wins over description; when both are blank, both the
            // layout and its title are hidden.
            if (!it.descriptionUnformatted.isNullOrBlank()) {
                m.descriptionLayout.visibility = View.VISIBLE
                fragment.showDescription(
                    it.descriptionUnformatted!!
                )
            } else if (!it.description.isNullOrBlank()) {
                m.descriptionLayout.visibility = View.VISIBLE
                fragment.showDescription(
                    it.description!!
                )
            } else {
                m.descriptionLayout.visibility = View.GONE
                m.descriptionTitle.visibility = View.GONE
            }

            // A null deadline is formatted as an empty string, not the not-available text.
            fragment.binding.sessionInfo.registerByText.text =
                fragment.getString(
                    com.zalnovik.learning.R.string.res_register_by
                ).format(it.registrationDeadlineLocalFullString ?: "")

            fragment.binding.sessionInfo.sessionTimeLabel.text =
                fragment.getString(com.zalnovik.learning.R.string.res_session_time)

            fragment.binding.sessionInfo.sessionTimeText.text =
                it.startEndLocalFullString ?: fragment.getString(com.zalnovik.learning.R.string.res_not_available_pascal_case)

            fragment.binding.sessionInfo.seatsLabel.text =
                fragment.getString(com.zalnovik.learning.R.string.details_seatsAvailable)


            // With seats available the count is shown; without, a count of 0 still shows "0" and
            // any other count shows the not-available text, e.g. hasAvailableSeats false with 5
            // gives that text. The branches yield an Int or a String, hence the final toString.
            val seatsAvailable = if (it.hasAvailableSeats) {
                it.numberOfSeatsAvailable
            }else{
                if(it.numberOfSeatsAvailable == 0){
                    it.numberOfSeatsAvailable
                }else {
                    fragment.getString(com.zalnovik.learning.R.string.res_not_available_pascal_case)
                }
            }.toString()

            fragment.binding.sessionInfo.seatsText.text = seatsAvailable

            // Entries are added in the order they are listed in details.
            val details: MutableList<Pair<Int, String>> = mutableListOf()

            // Each entry below is added only when its ifBlankUse result is non-null; the location
            // row puts the address on a second line.
            it.locationString.ifBlankUse(BlankFallback())?.let { location ->
                details.add(
                    Pair(
                        R.string.res_location,
                        "$location\n${it.locationAddressString}"
                    )
                )
            }

            // A comma in the text selects the plural label, e.g. "English, French" uses
            // details_langauges and "English" uses details_langauge.
            it.availableLanguagesString.ifBlankUse(BlankFallback())?.let { languages ->
                details.add(
                    Pair(
                        if (languages.contains(",")) R.string.details_langauges else R.string.details_langauge,
                        languages
                    )
                )
            }

            it.subjectsString.ifBlankUse(BlankFallback())?.let { subjects ->
                details.add(
                    Pair(
                        if (subjects.contains(",")) R.string.details_subjects else R.string.details_subject,
                        subjects
                    )
                )
            }

            it.locator?.toString()?.ifBlankUse(BlankFallback())?.let { locator ->
                details.add(Pair(R.string.res_classroom_session_id, locator))
            }

            it.sessionId.ifBlankUse(BlankFallback())?.let { sessionId ->
                details.add(Pair(R.string.res_session_id, sessionId))
            }

            // A contact row needs a non-null name; phone and email follow it, separated by " \n ".
            it.trainingContact?.let { contact ->
                val trainingContact = contact.name?.let { name ->
                    name + " \n " + contact.phone + " \n " + contact.email
                }

                trainingContact?.ifBlankUse(BlankFallback())?.let { contactText ->
                    details.add(
                        Pair(
                            R.string.res_training_contact,
                            contactText
                        )
                    )
                }
            }

            // The price text goes through the view model's formatPrice with priceIsZero, and the
            // row is added only if the result is non-null and not empty.
            it.priceString.ifBlankUse(BlankFallback())?.let { priceString ->
                fragment.getViewModel()
                    .formatPrice(priceString, it.priceIsZero)?.let { price ->
                        if (price.isNotEmpty()) {
                            details.add(Pair(R.string.details_price, price))
                        }
                    }
            }

            it.priceWithTrainingUnitsString?.ifBlankUse(BlankFallback())?.let { trainingUnits ->
                fragment.getViewModel()
                    .formatPrice(trainingUnits, it.priceIsZero)?.let { trainingunits ->
                        if (trainingunits.isNotEmpty()) {
                            details.add(Pair(R.string.details_trainingUnits, trainingunits))
                        }
                    }
            }

            // The mobile row is added for every session, showing yes or no.
            details.add(
                Pair(
                    R.string.lo_details_mobileEnabled,
                    fragment.getString(if (it.isMobile) com.zalnovik.learning.R.string.yes else com.zalnovik.learning.R.string.no)
                )
            )


            it.provider.ifBlankUse(BlankFallback())?.let { provider ->
                details.add(
                    Pair(
                        if (provider.contains(",")) R.string.details_providers else R.string.details_provider,
                        provider
                    )
                )
            }

            // Inside this block it is the credits value, not the session; the row appears only
            // with the credit_preference flag on, e.g. 3 shows as "3.0".
            it.credits?.let {
                if (fragment.getViewModel().featureFlags.isEnabled("credit_preference")) {
                    details.add(Pair(R.string.details_credits, it.toDouble().toString()))
                }
            }

            // A null userSettings counts as false, so no rating row is added.
            if (it.userSettings?.showRatingsTab == true) {
                it.averageRating?.let {
                    details.add(Pair(R.string.details_rating, it.toFloat().toString()))
                }
            }

            // Refunds, and penalties below, show one item per line; a null or empty list adds no
            // row.
            if (it.withdrawlRefunds?.isNotEmpty() == true) {
                details.add(
                    Pair(
                        R.string.res_refunds,
                        it.withdrawlRefunds!!.joinToString("\n")
                    )
                )
            }

            if (it.withdrawlPenalties?.isNotEmpty() == true) {
                details.add(
                    Pair(
                        R.string.res_penalty_for_withdraw,
                        it.withdrawlPenalties!!.joinToString("\n")
                    )
                )
            }

            // The no-show penalty reuses the res_penalty_for_withdraw label, so two rows can share
            // that title.
            it.noShowPenaltyString?.ifBlankUse(BlankFallback())?.let { penalty ->
                details.add(Pair(R.string.res_penalty_for_withdraw, penalty))
            }

            // These counts become strings before the blank check, so only a null count skips its
            // row.
            it.registrationMaximum?.toString()?.ifBlankUse(BlankFallback())?.let { maximum ->
                details.add(Pair(R.string.details_maximumRegistration, maximum))
            }

            it.numberOfRegisteredUsers?.toString()?.ifBlankUse(BlankFallback())?.let { registered ->
                details.add(Pair(R.string.details_currentRegistration, registered))
            }

            // Assigning the list replaces all previous details at once.
            fragment.getViewModel().details.value = details
        }

    }
}
