/*
 * Text span that applies Color2 with size to the paint and attaches a shader that brush builds
 * from sizeState; because shader is derived state, it is rebuilt only when sizeState changes.
 */
package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

class BrushTextStyle(val brush: BlockDoubler, val size: Float) : CharacterStyle(),
    UpdateAppearance {
    /**
     * Starts at the same packed value that shader treats as having no size, so no shader exists
     * until a caller sets this state.
     */
    val sizeState = mutableStateOf(PackedSize(9205357640488583168L))

    // Shader for the current size; null while the size is unspecified or empty
    val shader = derivedStateOf {
        if (sizeState.value.packedValue != 9205357640488583168L && !PackedSize.isEmpty(sizeState.value.packedValue)) {
            val sizeValue = sizeState.value.packedValue
            brush.createShader(sizeValue)
        } else null
    }

    override fun updateDrawState(textPaint: TextPaint) {
        Color2.applyToPaint(textPaint, size)
        // A null shader clears any shader left on the reused paint.
        textPaint.setShader(shader.value as Shader?)
    }
}
