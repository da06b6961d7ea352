package unnamed

import android.view.View
import android.widget.CheckBox
import com.google.android.material.card.MaterialCardView

/**
 * A tap on a training row's card in delete mode toggles the row's delete check box (whose listener checks the card
 * along with it).
 */
class CardClickListener(
    private val card: MaterialCardView,
    private val checkbox: CheckBox
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (card.isCheckable) checkbox.isChecked = !checkbox.isChecked
    }
}
