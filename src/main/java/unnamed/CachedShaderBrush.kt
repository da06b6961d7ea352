package unnamed

import android.graphics.Shader

/**
 * Caches one shader per size. createShader runs only when the size changes or no shader is cached.
 */
abstract class CachedShaderBrush : PaintBrush() {
    var cachedShader: Shader? = null

    // Packed value of an unspecified size.
    var cachedSize: Long = 9205357640488583168L

    override fun applyTo(
        alpha: Float,
        size: Long,
        paint: PaintWrapper
    ) {
        val shader = cachedShader
        val targetShader = if (shader == null || !PackedSize.equalsPacked(cachedSize, size)) {
            // An empty size clears the cache and draws with no shader, so createShader never gets
            // an empty size.
            if (PackedSize.isEmpty(size)) {
                cachedShader = null
                cachedSize = 9205357640488583168L
                null
            } else {
                val newShader = createShader(size)
                cachedShader = newShader
                cachedSize = size
                newShader
            }
        } else {
            shader
        }

        // The paint is changed only where it differs, so repeated draws at one size leave it
        // untouched.
        if (paint.getColor() != Color2.black) {
            paint.setColor(Color2.black)
        }
        if (paint.getShader() != targetShader) {
            paint.setShader(targetShader)
        }
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha)
        }
    }

    /**
     * Create a shader instance with the given [size] that this brush will draw with.
     * This method can get called if the [size] has changed or when this brush is first
     * used.
     *
     * @param size Dimensions of the brush that will be drawn.
     */
    abstract fun createShader(size: Long): Shader
}
