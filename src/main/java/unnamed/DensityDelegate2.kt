/*
 * Density scope that reads density and font scale through anObj, which starts as UnitDensityScope,
 * and keeps a drawing block set through setContent.
 */
package unnamed

class DensityDelegate2 : DensityScope {
    var anObj: DensityHolder = UnitDensityScope
    var content: LambdaHolder? = null

    override val density: Float
        get() = anObj.density.density

    override val fontScale: Float
        get() = anObj.density.fontScale

    /**
     * Replaces any earlier holder; the returned holder is the same instance stored in content.
     */
    fun setContent(block: (DrawScope2) -> Unit): LambdaHolder {
        val holder = LambdaHolder()
        holder.callback = block
        content = holder
        return holder
    }
}
