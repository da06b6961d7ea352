package unnamed

import android.os.Bundle
import com.zalnovik.learning.models.goals.SelectionModel

/** Reads the selection sheet's single answer ("SINGLE_SELECTED_ITEM") with the typed getter of API 33 on. */
object SelectionBundleReader {
    @JvmStatic
    fun readSelectedItem(bundle: Bundle): Any? =
        bundle.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
}
