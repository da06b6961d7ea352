/*
 * Acts as a two-argument callback whose behaviour is fixed by the constructor used. Mode 0 draws
 * smart cards for a SearchViewModel using the composer passed first. Mode 1 reads a fragment
 * result Bundle passed second and applies a rating filter on the SkillDetailsFragment's view
 * model.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.models.skills.RatingsFilterOptions
import com.zalnovik.learning.skills.details.SkillDetailsFragment

class FilterResultListener : Function2<Any?, Any?, Any?> {
    val mode: Int
    val target: Any

    constructor(c: SearchViewModel, changed: Int) {
        mode = 0
        target = c
    }

    constructor(fragment: SkillDetailsFragment) {
        mode = 1
        target = fragment
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                smartCards(target as SearchViewModel, composer, changed)
                return Unit
            }
            else -> {
                val fragment = target as SkillDetailsFragment
                val result = p2 as Bundle

                // From API 33 the typed getParcelable overload is used; older versions fall back
                // to the untyped one.
                val singleSelectedItem:SelectionModel.Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
                }
                else {
                    result.getParcelable("SINGLE_SELECTED_ITEM")
                }
                val requestCode = result.getInt("REQUEST_CODE")

                // getInt yields 0 when the key is absent, so a Bundle without REQUEST_CODE also
                // returns here.
                if (requestCode != 2305 || singleSelectedItem == null) {
                    return Unit
                }

                try {
                    // valueOf needs the item id to match a constant name exactly, case included.
                    fragment.viewModel.filterRatings(RatingsFilterOptions.valueOf(singleSelectedItem.id))
                } catch (e: Exception) {
                    // An id that is no rating filter option is ignored
                }
                return Unit
            }
        }
    }
}
