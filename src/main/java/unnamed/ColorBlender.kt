package unnamed

import androidx.core.graphics.ColorUtils

/** Blends two colours, [ratio] of the way from [color1] to [color2] (the detail screens' tinted warning). */
object ColorBlender {
    @JvmStatic
    fun blend(ratio: Float, color1: Int, color2: Int): Int = ColorUtils.blendARGB(color1, color2, ratio)
}
