package unnamed

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

// Marks every TextView child of the toolbar as a heading
fun Toolbar.markToolbarTextAsHeader() {
    // Only TextView children are marked. A toolbar with none marks nothing.
    children.filterIsInstance<TextView>().forEach { textView ->
        Logger.log("set toolbar text as header")
        AccessibilityUtils.markAsHeading(textView)
    }
}
