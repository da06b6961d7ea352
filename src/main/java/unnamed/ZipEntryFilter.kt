package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.zip.ZipEntry

// Shared lambda: kind 0 is an empty semantics block, any other kind keeps only non-directory zip entries.
class ZipEntryFilter(val kind: Int) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    return when (kind) {
      0 -> {
        // A value of the wrong type throws ClassCastException. This branch always returns Unit.
        value as SemanticsPropertyReceiver
        Unit
      }
      else -> !(value as ZipEntry).isDirectory
    }
  }
}
