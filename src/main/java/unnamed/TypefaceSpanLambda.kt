/*
 * Turns a SpanStyle into a TypefaceSpan over a start–end range of the spannable. It resolves a
 * Typeface through styleHolder.owner.resolver from the style's family, weight, style and
 * synthesis, filling defaults where the style leaves them null. A Ready result is used directly.
 * Any other result is wrapped in a new ValueChain linked to the owner's current chain, stored back
 * on the owner, and its snapshot is used. The owner's chain is therefore state shared across every
 * invocation.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable

public final class TypefaceSpanLambda(
    private val spannable: Spannable,
    private val styleHolder: FloatSupplier,
) : (SpanStyle, Int, Int) -> Unit {

    override operator fun invoke(style: SpanStyle, start: Int, end: Int) {
        val fontFamily2: Typeface
        val fontFamily1: FontFamily? = style.fontFamily
        val fontWeight2: FontWeight
        val fontWeight1: FontWeight? = style.fontWeight
        // A null weight falls back to FontWeight.Normal before resolving.
        if (fontWeight1 == null) {
            fontWeight2=FontWeight.Normal
        } else {
            fontWeight2=fontWeight1
        }
        val fontStyle1: FontStyle? = style.fontStyle
        val androidFontStyle1: Int
        val androidFontSynthesis1: Int
        // A null fontStyle becomes 0 and a null fontSynthesis becomes 1 when passed to the
        // resolver.
        if (fontStyle1 != null) {
            androidFontStyle1=fontStyle1.value
        } else {
            androidFontStyle1=0
        }
        val fontSynthesis1: FontSynthesis? = style.fontSynthesis
        androidFontSynthesis1 = fontSynthesis1?.value ?: 1
        val resolveTypeface =
            styleHolder.owner
                .resolver
                .resolve(fontFamily1, fontWeight2, androidFontStyle1, androidFontSynthesis1)
        if (resolveTypeface is ResultState.Ready) {
            fontFamily2=resolveTypeface.value as Typeface
        } else {
            // Each non-ready resolve adds a new link in front of the previous chain, so repeated
            // calls lengthen the owner's chain.
            val valueChainForKey2 = styleHolder.owner.chain
            val newChain = ValueChain(resolveTypeface, valueChainForKey2)
            styleHolder.owner.chain=newChain
            val snapshot2: Any? = newChain.snapshot
            fontFamily2=snapshot2 as Typeface
        }
        val span2: TypefaceSpan = TypefaceSpan(fontFamily2)
        // This resolves to the private overload by its TypefaceSpan parameter type, which applies
        // the span to the spannable over the same range.
        invoke(span2, start, end)
    }

    private operator fun invoke(span: TypefaceSpan, start: Int, end: Int) {
        spannable.setSpan(span, start, end, 33)
    }
}
