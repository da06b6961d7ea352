package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.button.MaterialButton

/**
 * Gives the button the accent colour: filled with [color] and white text when [filled], otherwise
 * [color] text and outline.
 */
fun MaterialButton.applyAccentStyle(color: Int, filled: Boolean) {
    if (filled) {
        backgroundTintList = ColorStateList.valueOf(color)
        setTextColor(Color.WHITE)
    } else {
        strokeColor = ColorStateList.valueOf(color)
        setTextColor(color)
    }
}
