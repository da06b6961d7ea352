package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Clamps the vector's components to their valid ranges and converts the resulting color
 * into this color model.
 */
val ColorModel.ClampColorLambda: (ColorVector) -> PackedColor
    get() {
        return {
            // v1 is passed last, after v2–v4. Out-of-range values are clamped, so 1.3 becomes 1.0
            // and -0.7 becomes -0.5.
            PackedColor(PackedColor.convert(
                Color(it.v2.coerceIn(0.0f, 1.0f), // between 0 -> 1
                    it.v3.coerceIn(-0.5f, 0.5f), // between -0.5 -> 0.5
                    it.v4.coerceIn(-0.5f, 0.5f), // between -0.5 -> 0.5
                    it.v1.coerceIn(0.0f, 1.0f), // between 0 -> 1
                    ColorModels.lab),
                this
            ))
        }
    }
