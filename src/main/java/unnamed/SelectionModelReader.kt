package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.zalnovik.learning.models.goals.SelectionModel

/** Reads the selection sheet's picked items (SheetClickListener's "MULTIPLE_SELECTED_ITEM") with the typed getter. */
object SelectionModelReader {
    @JvmStatic
    fun read(bundle: Bundle): SelectionModel? = BundleCompat.getParcelable(bundle, "MULTIPLE_SELECTED_ITEM", SelectionModel::class.java)
}
