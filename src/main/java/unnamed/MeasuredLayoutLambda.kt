/*
 * Builds a layout modifier whose size comes from a cached text measurement. Density, font resolver
 * and layout direction are read from composition locals, then the icon set and its font are
 * resolved. One remembered cache stores these inputs together with the computed result. The
 * measurement is redone only when an input differs from the cached value, and the layout lambda
 * reads that cache, so the same lambda picks up each new result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class MeasuredLayoutLambda(private val layoutState: ComposeIconSet) {
    private val currentDensity @Composable inline get() = CompositionLocals.LocalDensity.current

    private val currentFontResolver @Composable inline get() = CompositionLocals.LocalFontFamilyResolver.current

    private val currentLayoutDirection @Composable inline get() = CompositionLocals.LocalLayoutDirection.current

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = currentDensity
        val fontLoader = currentFontResolver
        val layoutDirection = currentLayoutDirection
        val iconSet = remember(layoutState, layoutDirection) {
            resolveIconSet(layoutState, layoutDirection)
        }
        // Resolving the font as state means a change in state.value, such as a font finishing its
        // load, also triggers the size check below.
        val state = remember(fontLoader, iconSet) {
            val style = iconSet.text
            fontLoader.resolve(
                style.fontFamily,
                style.fontWeight ?: FontWeight.Normal,
                style.fontStyle?.value ?: 0,
                style.fontSynthesis?.value ?: 1,
            )
        }
        // The cache is created once and then updated in place, so each later composition compares
        // against the inputs of the last measurement.
        val cache = remember {
            MeasureCache().apply {
                this.layoutDirection = layoutDirection
                this.density = density
                this.fontLoader = fontLoader
                this.iconSet = layoutState
                this.value = state.value
                this.result = TextSizeCalculator.calculate(layoutState, density, fontLoader)
            }
        }
        val fontState = state.value
        // Recompute the size only when one of its inputs changed.
        if (
            layoutDirection != cache.layoutDirection ||
            density != cache.density ||
            fontLoader != cache.fontLoader ||
            iconSet != cache.iconSet ||
            fontState != cache.value
        ) {
            // All five inputs are stored before measuring, so the next composition skips the work
            // unless something changes again.
            cache.layoutDirection = layoutDirection
            cache.density = density
            cache.fontLoader = fontLoader
            cache.iconSet = iconSet
            cache.value = fontState
            cache.result = TextSizeCalculator.calculate(iconSet, density, fontLoader)
        }
        // Keyed on the cache, which is never replaced, so one layout lambda is kept and reads
        // whatever result the cache holds at measure time.
        val layoutLambda = remember(cache) { SizeCoercingLambda(cache) }
        return Modifier.layout(layoutLambda)
    }
}
