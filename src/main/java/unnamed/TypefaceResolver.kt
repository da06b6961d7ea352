/*
 * Builds Android typefaces from an optional family key, a weight and a style. Both entry points go
 * through resolveTypefaceInternal.
 */
package unnamed

import android.graphics.Typeface

class TypefaceResolver : TypefaceProvider {

    override fun resolveFontFamilyTypeface(
        fontFamily: DisplayName,
        weight: TypefaceWeight,
        style: Int
    ): Typeface {
        return resolveTypefaceInternal(fontFamily.key, weight, style)
    }

    override fun getDefaultTypeface(weight: TypefaceWeight, style: Int): Typeface {
        return resolveTypefaceInternal(null, weight, style)
    }

    companion object {
        @JvmStatic
        fun resolveTypefaceInternal(
            family: String?,
            weight: TypefaceWeight,
            style: Int
        ): Typeface {

            // The shortcut to Typeface.DEFAULT needs style 0, normal weight and no family. A named
            // family with normal weight still goes through creation below.
            if (FontStyle2.sameStyle(style, 0) && weight == TypefaceWeight.Normal) {
                if (family == null || family.isEmpty()) {
                    return Typeface.DEFAULT
                }
            }
            // A null family starts from Typeface.DEFAULT, and a named one from its regular
            // typeface.
            val defaultTypeface = family?.let {
                Typeface.create(it, 0)
            } ?: Typeface.DEFAULT
            // Only a style matching 1 under FontStyle2.sameStyle gives italic. Every other style
            // is upright.
            val isItalic = FontStyle2.sameStyle(style, 1)

            // This overload takes the weight as a number together with the italic flag, and it
            // needs API 28 or later.
            return Typeface.create(
                defaultTypeface,
                weight.weight,
                isItalic
            )
        }
    }
}
