/*
 * Draw lambda that paints two rectangles for type 0 and does nothing for any other type.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class BehindDrawLambda(val type: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (type == 0) {

            //draw behind
            val colorStartWhite =
                Color(1.0f, 1.0f, 1.0f, 1f, ColorSpaces.Default)

            (p1 as DrawScope2).drawRect(
                color = colorStartWhite,
                size = PackedSize.withHeight(
                    -7.0f,
                    p1.size
                ),
            )

            // This rectangle is drawn after the first one, so it covers it wherever the two
            // overlap.
            p1.drawRect(
                color = Color2.white,
                size = PackedSize.withHeight(
                    200f,
                    p1.size
                ),
            )

        }
    }

}
