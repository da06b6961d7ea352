/*
 * Builds circular avatar bitmaps wrapped in BitmapDrawable: one shows a person's initials on a
 * fill colour derived from the name's hash, the other shows a formatted count on a colour taken
 * from an app resource. Both methods follow the same steps. They size a black, anti-aliased text
 * paint in sp using the system display metrics, measure the text bounds, and create a square
 * bitmap from the larger text dimension plus padding. They then fill a circle that spans the
 * bitmap and draw the text centred on it. No state is shared; each call allocates its own Paint,
 * Bitmap and Canvas.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import com.zalnovik.learning.R

import kotlin.math.abs
import kotlin.math.max

object AvatarDrawables {

    fun createInitialsAvatar(firstName: String?, lastName: String?, isLarge: Boolean): BitmapDrawable {
        // A null name part is added as the text "null" by Kotlin's nullable String plus, so the
        // hash and the hue are still computed.
        val name = (firstName + lastName)
        // Reduces the hash to a hue in degrees; for example, a hash of 725 gives 5.
        val hash = abs(name.hashCode()) % 360
        // Dividing by 360 and multiplying by 360 cancel out, so the hue equals the hash value;
        // saturation 0.4 and value 0.9 give a pale pastel fill under the black text.
        val color = Color.HSVToColor(floatArrayOf(
            (hash.toFloat() / 360f) * 360f,
            0.4f,
            0.9f
        ))
        val textSize = if (isLarge) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, Resources.getSystem().displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics)
        }
        val typeface = Typeface.DEFAULT
        val textPaint = Paint().apply {
            this.color = Color.BLACK
            this.textSize = textSize
            this.typeface = typeface
            isAntiAlias = true
        }
        // Takes the uppercased first letter of each name; a null or empty first name shows "-" and
        // a missing last name adds nothing, so ("ada", null) gives "A".
        val initials = "${firstName?.getOrNull(0)?.uppercaseChar() ?: "-"}${lastName?.getOrNull(0)?.uppercaseChar() ?: ""}"
        val textBounds = Rect()
        textPaint.getTextBounds(initials, 0, initials.length, textBounds)
        val textWidth = textBounds.width()
        val textHeight = textBounds.height()
        // The side is the larger text dimension plus padding on both sides: 24 px for large and 32
        // px for small; text 40 px wide gives 88 px large or 104 px small.
        val size = max(textWidth, textHeight) + (if (isLarge) 24 else 32) * 2
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.color = color
            isAntiAlias = true
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // The x position centres the measured width; the y position centres the bounds box
        // vertically, and it subtracts bounds.bottom because text bounds are measured relative to
        // the baseline.
        canvas.drawText(initials, (size - textWidth) / 2f, (size + textHeight) / 2f - textBounds.bottom, textPaint)
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }

    fun createCountBadge(count: Int, context: Context, isLarge: Boolean): BitmapDrawable {
        val textSize = if (isLarge) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, Resources.getSystem().displayMetrics)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics)
        }
        val typeface = Typeface.DEFAULT
        val textPaint = Paint().apply {
            this.color = Color.BLACK
            this.textSize = textSize
            this.typeface = typeface
            isAntiAlias = true
        }
        // ListSizeFormatter turns the count into the badge label, with "+" passed as its second
        // argument.
        val badgeText = ListSizeFormatter.format(count, "+")
        val textBounds = Rect()
        textPaint.getTextBounds(badgeText, 0, badgeText.length, textBounds)
        val textWidth = textBounds.width()
        val textHeight = textBounds.height()
        val size = max(textWidth, textHeight) + (if (isLarge) 24 else 32) * 2
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The fill colour is an app colour resource resolved against the caller's theme, which is
        // the only reason this method needs a Context.
        val backgroundColor = context.resources.getColor(R.color.progress_track_grey_color, context.theme)
        val paint = Paint().apply {
            this.color = backgroundColor
            isAntiAlias = true
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        canvas.drawText(badgeText, (size - textWidth) / 2f, (size + textHeight) / 2f - textBounds.bottom, textPaint)
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }
}
