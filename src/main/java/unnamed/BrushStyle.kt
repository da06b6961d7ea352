/*
 * Wraps a shader brush and an alpha as a ColorStyle with unspecified size.
 */
package unnamed

data class BrushStyle(
    val value: ShaderFillBrush,
    override val alpha: Float
) : ColorStyle {
    override val size: Long
        get() = ColorConstants.unspecified

    override val brush: FillBrush
        get() = value
}
