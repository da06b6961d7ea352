/*
 * Turns one incoming value into a UI action, choosing the action by the classId given at
 * construction. Branch 0 sets a content description. Branch 1 rebuilds a property list from a
 * loaded training detail. Branch 2 binds a list of skill items. Any other id forwards an event
 * selection. Each branch casts both the incoming value and the stored target to the types that
 * branch needs, so a classId paired with the wrong target or value type fails with
 * ClassCastException when invoked.
 */
package unnamed

import android.content.Context
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.DetailsSectionModernFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.TrainingDetail
import kotlin.jvm.functions.Function1

class DetailsUiCallback : Function1<Any?, Unit> {
    /**
     * Picks the branch in invoke. Only 0, 1 and 2 have their own branches, so every other number
     * takes the event-selection branch, which expects an Int value and a
     * UnifiedEventDetailFragment target.
     */
    val classId: Int
    val target: Any

    constructor(target: Any, classId: Int) {
        this.classId = classId;
        this.target = target;
    }

    override fun invoke(value: Any?) {
        when (this.classId) {
            0 -> {
                SemanticsHelper.setContentDescription(value as ValueSetter, this.target as String);
            }

            1 -> {
                // The value must be a Resource. When its data is null nothing below runs, so rows
                // from an earlier emission stay on screen.
                val loaded: TrainingDetail? = (value as Resource).data as TrainingDetail?;
                if (loaded != null) {
                    val detailsSectionModernFragment: DetailsSectionModernFragment = this.target as DetailsSectionModernFragment;
                    // Clearing first means each new emission rebuilds the list rather than
                    // appending to it. The !! throws if the fragment's view binding is already
                    // gone.
                    detailsSectionModernFragment.binding!!.propertiesLayout.propertyList.removeAllViews();
                    var priceData: String? = loaded.price;
                    var lastItem: ItemPropertyBinding? = null;
                    // Price needs three things to show a row: a non-null value, the
                    // price_preference setting enabled, and a non-empty string.
                    if (priceData != null) {
                        if (!detailsSectionModernFragment.detailsFragmentViewModel.storage.isEnabled("price_preference")) {
                            priceData = null;
                        }
                        if (!priceData.isNullOrEmpty()) {
                            lastItem = detailsSectionModernFragment.buildPropertyItem(R.string.details_price, loaded.price, false);
                        }
                    }
                    val averageRating = loaded.averageRating;
                    // A rating of exactly 0.0 counts as no rating and gets no row. For example,
                    // 4.5 becomes the row text "4.5".
                    val ratingItem: ItemPropertyBinding? = if (averageRating == 0.0f) null else detailsSectionModernFragment.buildPropertyItem(R.string.details_rating, averageRating.toString(), false);
                    if (ratingItem != null) {
                        lastItem = ratingItem;
                    }
                    // The singular label is used only when there is exactly one topic. Zero or
                    // several topics use the plural label.
                    val value1: Int = if (loaded.topics.size == 1) R.string.details_subject else R.string.details_subjects;
                    // When buildPropertyItem returns null, the elvis keeps the previously built
                    // row as the last one.
                    lastItem = detailsSectionModernFragment.buildPropertyItem(value1, DetailsSectionModernFragment.formatList(loaded.topics), false) ?: lastItem;
                    val value2: Int = if (loaded.providers.size == 1) R.string.details_provider else R.string.details_providers;
                    lastItem = detailsSectionModernFragment.buildPropertyItem(value2, DetailsSectionModernFragment.formatList(loaded.providers), false) ?: lastItem;
                    // Training units need a positive value and are gated by the same
                    // price_preference key as the price row.
                    if (loaded.trainingUnits > 0.0f) {
                        val viewModel = detailsSectionModernFragment.detailsFragmentViewModel;
                        var trainingUnits: String? = loaded.trainingUnits.toString();
                        if (!viewModel.storage.isEnabled("price_preference")) {
                            trainingUnits = null;
                        }
                        if (!trainingUnits.isNullOrEmpty()) {
                            lastItem = detailsSectionModernFragment.buildPropertyItem(R.string.details_trainingUnits, trainingUnits, false) ?: lastItem;
                        }
                    }
                    // Credits are gated by credit_preference. A null or 0.0 value is skipped.
                    if (detailsSectionModernFragment.detailsFragmentViewModel.storage.isEnabled("credit_preference")) {
                        val creditsLong = loaded.creditsLong;
                        if (creditsLong != null && creditsLong != 0.0f) {
                            lastItem = detailsSectionModernFragment.buildPropertyItem(R.string.details_credits, creditsLong.toString(), false) ?: lastItem;
                        }
                    }
                    val value3: Int = if (loaded.availableLanguages.size == 1) R.string.details_langauge else R.string.details_langauges;
                    lastItem = detailsSectionModernFragment.buildPropertyItem(value3, DetailsSectionModernFragment.formatList(loaded.availableLanguages), false) ?: lastItem;
                    val value4: Int = if (loaded.objectives.size == 1) R.string.details_objective else R.string.details_objectives;
                    // Objectives are the only property built with true as the third argument.
                    lastItem = detailsSectionModernFragment.buildPropertyItem(value4, DetailsSectionModernFragment.formatList(loaded.objectives), true) ?: lastItem;
                    lastItem = detailsSectionModernFragment.buildPropertyItem(R.string.details_eventNumber, loaded.eventNumber, false) ?: lastItem;
                    lastItem = detailsSectionModernFragment.buildPropertyItem(R.string.details_registrationDeadline, loaded.registrationDeadline, false) ?: lastItem;
                    // The seat and registration counts are Ints, so they go through
                    // buildIntPropertyItem.
                    lastItem = detailsSectionModernFragment.buildIntPropertyItem(R.string.details_seatsAvailable, loaded.seatsAvailable) ?: lastItem;
                    lastItem = detailsSectionModernFragment.buildIntPropertyItem(R.string.details_maximumRegistration, loaded.maximumRegistration) ?: lastItem;
                    lastItem = detailsSectionModernFragment.buildIntPropertyItem(R.string.details_currentRegistration, loaded.currentRegistration) ?: lastItem;
                    // The last row shown gets no visible divider
                    if (lastItem != null) {
                        // INVISIBLE hides the divider but keeps its space, so the last row keeps
                        // the same height as the rows above it.
                        lastItem.divider.setVisibility(View.INVISIBLE);
                    }
                }
            }

            2 -> {
                val contentHost = value as ContentHost;
                val items = this.target as List<*>;
                // The item count passed is the list size, and the items themselves are wrapped in
                // SkillItemsContent.
                ContentHost.bindContentWithDefaults(contentHost, items.size, null, TrackedLambda(true, 1253490738, SkillItemsContent(items)), 6);
            }

            else -> {
                val eventId: Int = value as Int;
                val fragment = this.target as UnifiedEventDetailFragment;
                val context: Context = fragment.requireContext();
                // Without a network connection the selection is dropped silently, and no message
                // is shown.
                if (isNetworkAvailable(context)) {
                    // The selection is forwarded together with the id from the model's current UI
                    // state.
                    val id: String = fragment.getDetailModel().uiState.value.id;
                    fragment.getDetailModel().onItemSelected(eventId, id);
                }
            }
        }
    }
}
