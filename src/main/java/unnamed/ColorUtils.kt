package unnamed

import android.content.res.ColorStateList
import javax.inject.Inject

/**
 * Tints built from the portal theme's color.
 */
class ColorUtils @Inject constructor() {

    fun getColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
