/*
 * A Glide target that sets a loaded bitmap, scaled to 42 by 42 dp, as the left compound drawable
 * of a radio button, with 16 dp padding. When the load is cleared, it shows the placeholder scaled
 * the same way, or removes the left drawable if there is no placeholder.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.radiobutton.MaterialRadioButton

class RadioButtonDrawableTarget(private val button: MaterialRadioButton) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val res: Resources = button.resources
        // Scaling runs with filtering on, and because width and height are equal, a non-square
        // bitmap is stretched to a square.
        val bitmapDrawable = BitmapDrawable(res,
            Bitmap.createScaledBitmap(
                resource,
                button.context.dpToPx(42),
                button.context.dpToPx(42),
                true))
        button.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null)
        button.compoundDrawablePadding = button.context.dpToPx(16)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        val bitmapDrawable = if (placeholder != null) {
            val res: Resources = button.resources
            BitmapDrawable(res,
                Bitmap.createScaledBitmap((placeholder as BitmapDrawable).bitmap,
                    button.context.dpToPx(42),
                    button.context.dpToPx(42),
                    true))
        } else null
        // A null drawable clears the left slot.
        button.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null)
        button.compoundDrawablePadding = button.context.dpToPx(16)
    }
}
