/*
 * Supplies the default Color2, built as a new Color2 from Color2.black.
 */
package unnamed

object DefaultValueFactory : () -> Color2 {
    override fun invoke(): Color2 {
        val black = Color2.black
        return Color2(black)
    }
}
