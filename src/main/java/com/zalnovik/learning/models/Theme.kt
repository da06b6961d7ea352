package com.zalnovik.learning.models

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zalnovik.learning.R
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * The portal's branding as the session info sends it: the corporate color and logo. One theme is
 * kept per user, under the user's unique key.
 */
@Entity
class Theme(
    @Id
    var objectboxID: Long = 0,
    var key: String? = null,
    var OuId: Int = 0,
    var corpColor1: String? = null,
    var logoImageUrl: String? = null
) : Serializable

/**
 * The theme's colors as (primary, dark, light): the corporate color, a darker shade of it for text
 * and pressed states, and a faint tint of it for tracks and backgrounds. Without a theme, or with a
 * color that does not parse, the app's primary color is used.
 */
fun getThemeColors(theme: Theme?, context: Context): Triple<Int, Int, Int> {
    val primary = theme?.corpColor1
        ?.takeIf { it.isNotBlank() }
        ?.let { value -> runCatching { Color.parseColor(if (value.startsWith("#")) value else "#$value") }.getOrNull() }
        ?: ContextCompat.getColor(context, R.color.color_primary)
    val dark = ColorUtils.blendARGB(primary, Color.BLACK, 0.2f)
    val light = ColorUtils.setAlphaComponent(primary, 0x33)
    return Triple(primary, dark, light)
}

@JvmName("getThemeColorsOf")
fun Theme?.getThemeColors(context: Context): Triple<Int, Int, Int> = getThemeColors(this, context)
