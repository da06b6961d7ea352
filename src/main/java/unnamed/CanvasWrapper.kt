/*
 * Forwards each draw, clip and transform call of the Canvas2 interface to the
 * android.graphics.Canvas currently held in canvas. Each PaintWrapper is unwrapped to its
 * nativePaint. Points and sizes often arrive packed into one Long and are split with PackedOffset
 * or with bit shifts. Paths reach the native canvas only when they are Path2 instances.
 * drawImageRect creates the two Rect fields lazily and overwrites them in place on every call, so
 * they are shared state between calls.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

@PublishedApi
internal class CanvasWrapper : Canvas2 {
    /**
     * Every method reads this field at call time, so assigning another native canvas takes effect
     * on the next call.
     */
    public var canvas: Canvas = AndroidCanvasHandler.sharedCanvas
    /**
     * Scratch rectangles for drawImageRect, null until its first call and overwritten on each
     * later call.
     */
    var srcRect: Rect? = null
    var dstRect: Rect? = null

    public override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, mode: Int) {
        val c = this.canvas
        // Mode 0 cuts the rectangle out of the current clip. Any other value, for example 1,
        // intersects the clip with it.
        val type = if (mode == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        c.clipRect(left, top, right, bottom, type)
    }

    public override fun disableZ() {
        CanvasZUtils.setZEnabled(this.canvas, false)
    }

    public override fun drawArc(
        left: Float, top: Float, right: Float, bottom: Float,
        startAngle: Float, sweepAngle: Float, paint: PaintWrapper
    ) {
        // useCenter is fixed to false, so the arc is drawn as an open curve with no lines to the
        // oval's center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.nativePaint)
    }

    public override fun drawCircle(radius: Float, offset: Long, paint: PaintWrapper) {
        this.canvas.drawCircle(PackedOffset.x(offset), PackedOffset.y(offset), radius, paint.nativePaint)
    }

    public override fun drawImage(image: ImageBitmapHolder, paint: PaintWrapper) {
        val bmp = BitmapConverter.toBitmap(image)
        this.canvas.drawBitmap(bmp, PackedOffset.x(0L), PackedOffset.y(0L), paint.nativePaint)
    }

    public override fun drawImageRect(
        image: ImageBitmapHolder, srcOffset: Long, srcSize: Long,
        dstOffset: Long, dstSize: Long, paint: PaintWrapper
    ) {
        // Both rects are created together, so checking srcRect alone is enough before the !! reads
        // below.
        if (this.srcRect == null) {
            this.srcRect = Rect()
            this.dstRect = Rect()
        }
        val bmp = BitmapConverter.toBitmap(image)

        // Offsets and sizes carry x/width in the high 32 bits and y/height in the low 32 bits
        val src = this.srcRect!!
        // Example: srcOffset 0x0000000A00000014 with srcSize 0x0000006400000032 gives left 10, top
        // 20, right 110 and bottom 70, because each size is added to its origin.
        val srcLeft = (srcOffset shr 32).toInt()
        // toInt keeps the bit pattern of the masked low word, so a low word above 0x7FFFFFFF
        // becomes a negative coordinate.
        val srcTop = (srcOffset and 0xFFFFFFFFL).toInt()
        val srcRight = srcLeft + (srcSize shr 32).toInt()
        val srcBottom = srcTop + (srcSize and 0xFFFFFFFFL).toInt()
        src.left = srcLeft; src.top = srcTop; src.right = srcRight; src.bottom = srcBottom

        val dst = this.dstRect!!
        val dstLeft = (dstOffset shr 32).toInt()
        val dstTop = (dstOffset and 0xFFFFFFFFL).toInt()
        val dstRight = dstLeft + (dstSize shr 32).toInt()
        val dstBottom = dstTop + (dstSize and 0xFFFFFFFFL).toInt()
        dst.left = dstLeft; dst.top = dstTop; dst.right = dstRight; dst.bottom = dstBottom

        // The src region of the bitmap is scaled to fill dst, so equal sizes copy pixels one to
        // one.
        this.canvas.drawBitmap(bmp, src, dst, paint.nativePaint)
    }

    public override fun drawLine(start: Long, end: Long, paint: PaintWrapper) {
        this.canvas.drawLine(
            PackedOffset.x(start), PackedOffset.y(start),
            PackedOffset.x(end), PackedOffset.y(end),
            paint.nativePaint
        )
    }

    public override fun drawPath(path: ImageBitmapHandle, paint: PaintWrapper) {
        // Any other path type throws here instead of being converted.
        if (path !is Path2) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        this.canvas.drawPath(path.path, paint.nativePaint)
    }

    public override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper) {
        this.canvas.drawRect(left, top, right, bottom, paint.nativePaint)
    }

    public override fun drawRoundRect(
        left: Float, top: Float, right: Float, bottom: Float,
        radiusX: Float, radiusY: Float, paint: PaintWrapper
    ) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.nativePaint)
    }

    public override fun enableZ() {
        CanvasZUtils.setZEnabled(this.canvas, true)
    }

    public override fun rotate(degrees: Float) {
        this.canvas.rotate(degrees)
    }

    public override fun save() {
        this.canvas.save()
    }

    public override fun saveLayer(bounds: BoundsRect, paint: PaintWrapper) {
        val nativePaint = paint.nativePaint
        val right = bounds.right
        val bottom = bounds.bottom
        this.canvas.saveLayer(bounds.left, bounds.top, right, bottom, nativePaint, 0x1F)
    }

    public override fun scale(x: Float, y: Float) {
        this.canvas.scale(x, y)
    }

    public override fun restore() {
        this.canvas.restore()
    }

    public override fun translate(x: Float, y: Float) {
        this.canvas.translate(x, y)
    }

    public override fun clipPath(path: ImageBitmapHandle) {
        if (path !is Path2) throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        // Unlike clipRect, paths can only intersect the clip. There is no difference mode.
        this.canvas.clipPath(path.path, Region.Op.INTERSECT)
    }

    public override fun concatMatrix(values: FloatArray) {
        // Only concatenate when the 4x4 values differ from the identity matrix
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                // Example: a 2 at index 0 fails the check at i = j = 0, so one Matrix is built and
                // concatenated and the loops end. An array equal to the identity concatenates
                // nothing.
                val identity = if (i == j) 1.0f else 0.0f
                if (values.get(i * 4 + j) != identity) {
                    val matrix = Matrix()
                    MatrixTransforms.applyTransposedValues(matrix, values)
                    this.canvas.concat(matrix)
                    return
                }
            }
        }
    }
}
