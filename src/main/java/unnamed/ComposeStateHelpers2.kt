/*
 * Computes packed size values through Sl1 and supplies an sJ2 for an alignment pair. The default
 * pair reuses one shared instance instead of remembered state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val defaultKey: sJ2 = sJ2(Xj.a, n7.a.j)

fun packedSize(width: Int, height: Int, max: Int, fill: Boolean): Long {
  var w = width
  var h = height
  if (!fill) {
    return Sl1.a(w, h, 0, max)
  } else {
    // Width is capped at 262142. Height keeps Int.MAX_VALUE as an unbounded marker and is
    // otherwise capped too, so a height of 300000 becomes 262142.
    val width = minOf(w, 262142)
    val height = if (h == Int.MAX_VALUE) Int.MAX_VALUE else minOf(h, 262142)
    val minMain = Sl1.c(if (height == Int.MAX_VALUE) width else height)
    val maxMain = if (max != Int.MAX_VALUE) minOf(minMain, max) else Int.MAX_VALUE
    return Sl1.a(width, height, minOf(minMain, 0), maxMain)
  }
}

@PublishedApi
@Composable
internal fun rememberStyle(alignment: Xj.e, verticalAlignment: Zu.b, ): sJ2 {
    return if (alignment == Xj.a && verticalAlignment == n7.a.j) defaultKey else remember(
        alignment,
        verticalAlignment
    ) { sJ2(alignment, verticalAlignment) }
}
