/*
 * Resolves a CornerToken to a shape. Most tokens read a size from the ShapeTokens in
 * LocalShapeTokens. Full and None map to fixed shapes, and the Top and End tokens zero selected
 * corners of a token shape through copy.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local that contains the current instance of the [ShapeTokens]
 */
val LocalShapeTokens = staticCompositionLocalOf { ShapeTokens() }

/**
 * Get corner shape with appropriate dp value for given [CornerToken]
 */
@Composable
@JvmName("getValue")
fun getCornerShape(corner: CornerToken): ShapeSpec {
    // Reads the nearest provided ShapeTokens, or a default ShapeTokens() if none is provided.
    val shapeTokens = LocalShapeTokens.current
    return when (corner) {
        CornerToken.CornerExtraSmall -> shapeTokens.extraSmall
        CornerToken.CornerSmall -> shapeTokens.small
        CornerToken.CornerMedium -> shapeTokens.medium
        CornerToken.CornerLarge -> shapeTokens.large
        CornerToken.CornerExtraLarge -> shapeTokens.extraLarge
        CornerToken.CornerFull -> CornerShapes.CIRCLE_SHAPE
        CornerToken.CornerNone -> ShapeFactories.RECTANGLE_SHAPE
        CornerToken.CornerExtraSmallTop -> shapeTokens.extraSmall.topRoundedCornerShape()
        CornerToken.CornerLargeTop -> shapeTokens.large.topRoundedCornerShape()
        CornerToken.CornerExtraLargeTop -> shapeTokens.extraLarge.topRoundedCornerShape()
        // Zeroing both start corners leaves only the end corners rounded.
        CornerToken.CornerLargeEnd -> {
            shapeTokens.large.copy(topStart = FixedCornerSize(0.0f), bottomStart = FixedCornerSize(0.0f))
        }
    }
}

/**
 * Keeps the top corners and flattens the bottom corners with zero-size copies.
 */
fun MotionSpec.topRoundedCornerShape(): CornerShape {
    return copy(bottomEnd = FixedCornerSize(0.0f), bottomStart = FixedCornerSize(0.0f))
}
