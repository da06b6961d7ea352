/*
 * Row model pairing a label with its description, defaulting to a plain row with black text,
 * normal weight, no link and no action.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailActionType

data class DetailListItem(
    val label: String,
    val desc: String,
    val isAction: Boolean = false,
    val isLink: Boolean = false,
    val valueColor : Int = R.color.black,
    val fontWeight : FontWeight = FontWeight.Normal,
    val actionType: DetailActionType = DetailActionType.None

)
