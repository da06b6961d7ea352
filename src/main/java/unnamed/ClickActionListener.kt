/*
 * Handles clicks for several screens with one listener. The integer id decides how the untyped
 * target is cast and what the click does. For id 0, it collects localized field labels from an
 * AlignGoalFragment, joins them into a sentence and shows a yes/no dialog. For id 1, it resets a
 * FilterView filter to All. For id 2, it navigates from a GoalListFragment only when the network
 * is available, and any other id dismisses the target.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.goals.AlignGoalFragment

/**
 * The caller must pair each id with a target of the matching type, or the cast in onClick throws
 * ClassCastException.
 */
class ClickActionListener(@JvmField val target: Object, @JvmField val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // id selects which kind of target this listener acts on
        when (id) {
            1 -> {
                (target as FilterView).filterType.value = FilterView.FilterType.All
            }
            0 -> {
                with(target as AlignGoalFragment) {
                    val localizedValues = arrayListOf<String>()
                    // The title label is always added first, so the list holds at least one entry
                    // and the else branch below can read index 0.
                    val str =
                        goalData?.localizations?.title?.localization ?: getString(R.string.title)
                    localizedValues.add(str)
                    // Each flag that is true appends one more label, and each label falls back to
                    // a string resource when goalData or that localization is null.
                    if (titleLazy.value) {
                        val str =
                            goalData?.localizations?.description?.localization
                                ?: getString(R.string.playlist_description)
                        localizedValues.add(str)
                    }
                    if (buttonCreateLazy.value) {
                        val str = goalData?.localizations?.success?.localization
                            ?: getString(R.string.success_descriptors)
                        localizedValues.add(str)
                    }
                    if (alignmentsLazy.value) {
                        val str = goalData?.localizations?.weight?.localization
                            ?: getString(R.string.res_weight)
                        localizedValues.add(str)
                    }

                    // Joins the field names as "A, B and C."
                    val messageBuilder = StringBuilder()
                    if (localizedValues.size > 1) {
                        localizedValues.forEachIndexed { index, s ->
                            when (index) {
                                // With [Title, Description, Weight], index 0 appends Title, index
                                // 1 appends ", Description" and the last appends " and Weight.".
                                // With two labels A and B, this gives "A and B.".
                                localizedValues.size - 1 -> {
                                    messageBuilder.append(" and $s.")
                                }
                                0 -> {
                                    messageBuilder.append(s)
                                }
                                else -> {
                                    messageBuilder.append(", $s")
                                }
                            }
                        }
                    } else {
                        // A single label is used as it stands, without the trailing period that
                        // the multi-label sentence gets.
                        messageBuilder.append(localizedValues[0])
                    }

                    // The first lambda calls updateSelectedData and the second does nothing.
                    viewModel.dialogHelper.createAlertDialog(
                        requireContext(),
                        getString(R.string.do_you_want_to_overwrite_the_optional_fields),
                        messageBuilder.toString(),
                        R.string.yes,
                        R.string.no,
                        { updateSelectedData() },
                        {},
                        false
                    )
                }
            }
            2 -> {
                with(target as GoalListFragment) {
                    // When there is no network the click does nothing. Otherwise the current
                    // moreFilterBean value goes to the showMoreFilter destination under the key
                    // moreFilterBean.
                    if (requireContext().isNetworkAvailable()) {
                        NavigationUtils.findNavController(this)
                            .navigate(
                                R.id.showMoreFilter,
                                BundleBuilder.createBundle("moreFilterBean" to goalData!!.moreFilterBean.value),
                                null,
                            )
                    }
                }
            }
            else -> {
                (target as androidx.appcompat.app.d).dismiss()
            }
        }
    }
}
