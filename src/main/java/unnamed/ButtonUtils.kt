/*
 * Two helpers: one feeds a large map to a callback in bounded chunks, and one gives a
 * MaterialButton enabled and disabled colors in either a borderless filled style or an outlined
 * style.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.zalnovik.learning.R
import com.google.android.material.button.MaterialButton

// Passes the map to fetchBlock in chunks of at most 999 entries.
fun invokeInChunks(map: HashMap<Any, Any?>, fetchBlock: (HashMap<Any, Any?>) -> Unit) {
    // The same map instance is reused and cleared after each call, so fetchBlock must not keep a
    // reference to it after returning; for 2000 entries the calls get 999, 999 and then 2 entries.
    val subCourseMap = HashMap<Any, Any?>(999)
    var ctr = 0

    map.keys.forEach { key ->
        subCourseMap[key] = map[key]
        ctr++
        if (ctr == 999) {
            fetchBlock(subCourseMap)
            subCourseMap.clear()
            ctr = 0
        }
    }

    // An empty map never calls fetchBlock, and a size that is an exact multiple of 999 makes no
    // extra empty call, because ctr is reset to 0 right after each full chunk.
    if (ctr > 0) {
        fetchBlock(subCourseMap)
    }
}


fun applyButtonColors(
    button: MaterialButton,
    mainColor: Int,
    isBorderless: Boolean = false,
    isBackgrndEnabled: Boolean = false
) {
    val whiteColor = button.context.getColor(R.color.white)
    val disabledColor = button.context.getColor(R.color.primary_action_disabled_button_color)
    // The ripple is mainColor mixed 85% of the way toward white, so it stays a light tint of the
    // button's own color.
    button.rippleColor =
        ColorStateList.valueOf(ColorUtils.blendARGB(mainColor, Color.WHITE, 0.85f))
    // Each state list here matches the first state that fits, so enabled views take the first
    // color and disabled views take the second; borderless buttons are white on a mainColor fill.
    if (isBorderless) {
        // borderless buttons
        button.iconTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                whiteColor,
                disabledColor
            )
        )
        button.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(whiteColor, disabledColor)
            )
        )
        button.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ), intArrayOf(
                mainColor,
                button.context.getColor(R.color.primary_action_disabled_button_background_color)
            )
        )
    } else {
        // outlined buttons
        button.iconTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                mainColor,
                disabledColor
            )
        )
        val textcolorList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(mainColor, disabledColor)
        )
        button.setTextColor(textcolorList)
        // Without this flag, outlined buttons keep whatever background tint they already had.
        if (isBackgrndEnabled) {
            val bgColorList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    button.context.getColor(R.color.white),
                    button.context.getColor(R.color.gray_background)

                )
            )
            button.backgroundTintList = bgColorList
        }
        // The outline is 1 dp converted to pixels through dpToPx, with 4 as the fallback width.
        button.strokeWidth = if(button.context!=null){
            button.context.dpToPx(1)
        }else{4}
        // The stroke reuses the text color list, so the border matches the text and dims with it
        // when disabled.
        button.strokeColor = textcolorList
    }
}
