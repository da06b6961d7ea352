package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

/**
 * Helpers for byte arrays, spans and layouts.
 *
 */
object ByteUtils {
    // ---------------------- Publicly Available API ----------------------

    /**
     * Emits a layout node without children for [modifier], measured by [LayoutMeasurePolicy].
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun LeafLayout(modifier: Modifier) {
        Layout(modifier = modifier, measurePolicy = LayoutMeasurePolicy)
    }

    /**
     * Sets [span] on [start]..[end] as exclusive-exclusive, first removing spans of the same class
     * that have the same range and flags.
     */
    @JvmStatic
    fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans also returns spans that only overlap the range; only exact-range
        // SPAN_EXCLUSIVE_EXCLUSIVE spans of this class are removed.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(existing)
            }
        }
        // Because exact matches were removed, repeated calls on one range never stack duplicate
        // spans.
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Concatenates the arrays in the parameter using [System.arraycopy] and returns the result.
     *
     * @throws GeneralSecurityException if the arrays to be concatenated are too large.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun concatArrays(vararg arrays: ByteArray): ByteArray {
        var resultLength = 0
        for (array in arrays) {
            // The check runs before adding so the running sum never overflows Int; with sizes
            // Int.MAX_VALUE - 5 and 10, the second array throws.
            if (resultLength > Int.MAX_VALUE - array.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            resultLength += array.size
        }
        // With no arrays, or only empty ones, the result is an empty array.
        val result = ByteArray(resultLength)
        var pos = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, pos, array.size)
            pos += array.size
        }

        return result
    }

    /**
     * Wraps [f] in a [FloatWrapper].
     *
     * @param f
     * @return [FloatWrapper] object
     */
    @JvmStatic
    fun wrapFloat(f: Float): FloatWrapper {
        return FloatWrapper(f)
    }

    /**
     * @param dst is the destination buffer.
     * @param x is a ByteBuffer.
     * @param y is a ByteBuffer.
     * @param xyLength the number of bytes to xor.
     */
    @JvmStatic
    fun xorBuffers(dst: ByteBuffer, x: ByteBuffer, y: ByteBuffer, xyLength: Int) {
        // All bounds are checked before any get or put, so a failed call leaves every buffer
        // position unchanged.
        if (xyLength < 0 || x.remaining() < xyLength || y.remaining() < xyLength
            || dst.remaining() < xyLength
        ) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor "
                        + "result in out-of-bond accesses."
            )
        }

        for (i in 0 until xyLength) {
            // Each get and put advances its buffer by one, so x, y and dst each move forward
            // xyLength bytes.
            dst.put((x.get().toInt() xor y.get().toInt()).toByte())
        }
    }

    /**
     * @param x is the first byte array.
     * @param xOffset is the index of `x` from which the bytes will be xored.
     * @param y is the second byte array.
     * @param yOffset is the index of `y` from which the bytes will be xored.
     * @param xyLength the number of bytes to xor.
     * @return a new byte array.
     */
    @JvmStatic
    fun xorBytesAt(x: ByteArray, xOffset: Int, y: ByteArray, yOffset: Int, xyLength: Int): ByteArray {
        // Written as size minus length so offset plus length cannot overflow; e.g. with size 8 and
        // length 3, offsets up to 5 pass.
        if (xyLength < 0 || x.size - xyLength < xOffset || y.size - xyLength < yOffset) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor "
                        + "result in out-of-bond accesses."
            )
        }
        val result = ByteArray(xyLength)
        for (i in 0 until xyLength) {
            result[i] = (x[xOffset + i].toInt() xor y[yOffset + i].toInt()).toByte()
        }
        return result
    }

    /**
     * @param x is a byte array.
     * @param y is a byte array of the same length as x.
     * @return a new byte array containing the xor of x and y.
     */
    @JvmStatic
    fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
        // The lengths are checked first; a mismatch throws IllegalArgumentException before any xor
        // runs.
        require(x.size == y.size) { "The lengths of x and y should match." }
        return xorBytesAt(x, 0, y, 0, x.size)
    }
}
