/*
 * Packs the two fling values into one offset and passes it to O.a.
 */
package unnamed

import androidx.compose.foundation.gestures.a
import androidx.compose.foundation.gestures.j

internal suspend fun j.scrollFling(
  latestFlingX: Float,
  latestFlingY: Float
) {
  O.a(OffsetUtils.packOffset(latestFlingX, latestFlingY))
}
