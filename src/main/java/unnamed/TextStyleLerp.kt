/*
 * Interpolates the span and paragraph attributes of two text styles at fraction and renders
 * content with the result. Numeric attributes go through lerp, MathUtils or
 * TextStyleUtil.lerpColor, and the rest go through TextStyleUtil.lerpDiscrete. Enum-like
 * attributes are wrapped in value classes for lerpDiscrete and unwrapped with .value. Missing
 * attributes are first replaced by a neutral default so both ends can be mixed. The finished style
 * is optionally recoloured from endAnim, and startAnim's color goes to the renderer; when the
 * changed bits equal 2 and the composer is skipping, nothing is computed.
 */
package unnamed

import androidx.compose.ui.graphics.lerp

class TextStyleLerp(
    val startStyle: ComposeIconSet,
    val endStyle: ComposeIconSet,
    val fraction: Float,
    val startAnim: ObservableNode.StateHolder,
    val content: ComposableContent,
    val animateStyles: Boolean,
    val endAnim: ObservableNode.StateHolder,
) : (ComposerHandle, Int) -> Unit {

    override fun invoke(composer: ComposerHandle, changed: Int) {
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // Interpolates every span and paragraph attribute of the two styles by fraction
            val startSpan = startStyle.spanStyle
            val startForeground = startSpan.foreground
            val endSpan = endStyle.spanStyle
            val endForeground = endSpan.foreground
            val startIsBrush = startForeground is BrushColorStyle
            var foreground: TextForeground = TextForeground.Unspecified
            // There are three cases. Two non-brush ends blend their colors, two brush ends blend
            // alpha and resolve the brush through lerpDiscrete, and a mixed pair is resolved
            // through lerpDiscrete as a whole.
            if (!startIsBrush && endForeground !is BrushColorStyle) {
                // When the blend yields 16L, foreground stays TextForeground.Unspecified.
                val color = lerp(startForeground.colorValue(), endForeground.colorValue(), fraction)
                // 16L marks an unspecified color
                if (color != 16L) {
                    foreground = SolidColorStyle(color)
                }
            } else if (startIsBrush && endForeground is BrushColorStyle) {
                val startBrush = startForeground as BrushColorStyle
                val brush = TextStyleUtil.lerpDiscrete(fraction, startBrush.brush, endForeground.brush) as TextBrush?
                val alpha = MathUtils.lerp(startBrush.alpha, endForeground.alpha, fraction)
                if (brush != null) {
                    // A BrushValue becomes a solid color carrying the blended alpha, and a
                    // CachedShaderBrush keeps its brush with that alpha. A null brush or any other
                    // brush type leaves foreground Unspecified.
                    when (brush) {
                        is BrushValue -> {
                            val color = AlphaColorUtils.withAlpha(alpha, brush.packedValue)
                            if (color != 16L) {
                                foreground = SolidColorStyle(color)
                            }
                        }

                        is CachedShaderBrush -> foreground = BrushColorStyle(brush, alpha)
                    }
                }
            } else {
                foreground = TextStyleUtil.lerpDiscrete(fraction, startForeground, endForeground) as TextForeground
            }
            val fontFamily = TextStyleUtil.lerpDiscrete(fraction, startSpan.fontFamily, endSpan.fontFamily) as FontFamilies?
            val fontSize = TextStyleUtil.lerpColor(startSpan.fontSize, endSpan.fontSize, fraction)
            // A missing weight on either side counts as Normal.
            val startWeight = startSpan.fontWeight ?: TextFontWeight.Normal
            val endWeight = endSpan.fontWeight ?: TextFontWeight.Normal
            // The blended weight is clamped to 1..1000, so a result of 1100 becomes 1000.
            val coerceIn = MathUtils.lerpInt(fraction, startWeight.weight, endWeight.weight).coerceIn(1, 1000)
            val fontWeight = TextFontWeight(coerceIn)
            val fontStyle = TextStyleUtil.lerpDiscrete(fraction, startSpan.fontStyle, endSpan.fontStyle) as FontStyle2?
            val fontSynthesis =
                TextStyleUtil.lerpDiscrete(fraction, startSpan.fontSynthesis, endSpan.fontSynthesis) as TextFontSynthesis?
            val featureSettings =
                TextStyleUtil.lerpDiscrete(fraction, startSpan.fontFeatureSettings, endSpan.fontFeatureSettings) as String?
            val letterSpacing = TextStyleUtil.lerpColor(startSpan.letterSpacing, endSpan.letterSpacing, fraction)
            // A missing baseline shift on either side counts as 0 before blending.
            val startShift = startSpan.baselineShift?.value ?: 0.0f
            val baselineShift = MathUtils.lerp(startShift, endSpan.baselineShift?.value ?: 0.0f, fraction)
            // Missing transforms count as GeometricTransform.None, and scaleX and skewX are
            // blended separately.
            val startTransform = startSpan.geometricTransform ?: GeometricTransform.None
            val endTransform = endSpan.geometricTransform ?: GeometricTransform.None
            val transform =
                GeometricTransform(
                    MathUtils.lerp(startTransform.scaleX, endTransform.scaleX, fraction),
                    MathUtils.lerp(startTransform.skewX, endTransform.skewX, fraction)
                )
            val localeList = TextStyleUtil.lerpDiscrete(fraction, startSpan.localeList, endSpan.localeList) as LocaleList2?
            val background = lerp(startSpan.background, endSpan.background, fraction)
            val decoration =
                TextStyleUtil.lerpDiscrete(fraction, startSpan.decoration, endSpan.decoration) as TextLineDecoration?
            val startShadow = startSpan.shadow ?: TextShadow()
            val endShadow = endSpan.shadow ?: TextShadow()
            val shadow =
                TextShadow(
                    lerp(startShadow.color, endShadow.color, fraction),
                    OffsetUtils.lerp(startShadow.offset, endShadow.offset, fraction),
                    MathUtils.lerp(startShadow.blurRadius, endShadow.blurRadius, fraction)
                )
            val startPlatform = startSpan.platformStyle
            // The span platform style is null only when both ends lack one. Otherwise the start's
            // value is used, or Default when the start has none, and the end's value is read only
            // for the null check.
            val platformStyle = if (startPlatform == null && endSpan.platformStyle == null) {
                null
            } else {
                startPlatform ?: PlatformSpanOptions.Default
            }
            val drawStyle = TextStyleUtil.lerpDiscrete(fraction, startSpan.drawStyle, endSpan.drawStyle) as TextDrawStyle?
            val spanStyle =
                TextSpanStyle(
                    foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                    letterSpacing, TextBaselineShift(baselineShift), transform, localeList, background, decoration,
                    shadow, platformStyle, drawStyle
                )
            val startParagraph = startStyle.paragraphStyle
            val endParagraph = endStyle.paragraphStyle
            // TextAlign, TextDirection, LineBreak and Hyphens are wrapped so lerpDiscrete can take
            // them, then unwrapped with .value.
            val textAlign = (TextStyleUtil.lerpDiscrete(
                fraction,
                TextAlignValue(startParagraph.textAlign),
                TextAlignValue(endParagraph.textAlign)
            ) as TextAlignValue).value
            val textDirection = (TextStyleUtil.lerpDiscrete(
                fraction,
                TextDirectionValue(startParagraph.textDirection),
                TextDirectionValue(endParagraph.textDirection)
            ) as TextDirectionValue).value
            val lineHeight = TextStyleUtil.lerpColor(startParagraph.lineHeight, endParagraph.lineHeight, fraction)
            // Missing indents count as TextIndentSpec.None, and the first-line and rest-line
            // indents are blended separately.
            val startIndent = startParagraph.textIndent ?: TextIndentSpec.None
            val endIndent = endParagraph.textIndent ?: TextIndentSpec.None
            val textIndent = TextIndentSpec(
                TextStyleUtil.lerpColor(startIndent.firstLine, endIndent.firstLine, fraction),
                TextStyleUtil.lerpColor(startIndent.restLine, endIndent.restLine, fraction)
            )
            var platform = startParagraph.platformStyle
            var endPlatform = endParagraph.platformStyle
            // The paragraph platform style is null only when both ends lack one, and a missing
            // side counts as Default. A new PlatformStyle is built only when includeFontPadding
            // differs; otherwise the start's value, or Default, is kept.
            if (platform == null && endPlatform == null) {
                platform = null
            } else {
                if (platform == null) {
                    platform = PlatformStyle.Default
                }
                if (endPlatform == null) {
                    endPlatform = PlatformStyle.Default
                }
                if (platform.includeFontPadding != endPlatform.includeFontPadding) {
                    TextStyleUtil.lerpDiscrete(fraction, PlatformStyleMode(0), PlatformStyleMode(0)) as PlatformStyleMode
                    // The boolean includeFontPadding goes through lerpDiscrete because it cannot
                    // be blended numerically.
                    val includeFontPadding = TextStyleUtil.lerpDiscrete(
                        fraction,
                        platform.includeFontPadding,
                        endPlatform.includeFontPadding
                    ) as Boolean
                    platform = PlatformStyle(includeFontPadding)
                }
            }
            val lineHeightStyle =
                TextStyleUtil.lerpDiscrete(fraction, startParagraph.lineHeightStyle, endParagraph.lineHeightStyle) as LineHeightSpec?
            val lineBreak = (TextStyleUtil.lerpDiscrete(
                fraction,
                LineBreakValue(startParagraph.lineBreak),
                LineBreakValue(endParagraph.lineBreak)
            ) as LineBreakValue).value
            val hyphens = (TextStyleUtil.lerpDiscrete(
                fraction,
                HyphensValue(startParagraph.hyphens),
                HyphensValue(endParagraph.hyphens)
            ) as HyphensValue).value
            val textMotion =
                TextStyleUtil.lerpDiscrete(fraction, startParagraph.textMotion, endParagraph.textMotion) as TextMotionSpec?
            val paragraphStyle = TextParagraphStyle(
                textAlign,
                textDirection,
                lineHeight,
                textIndent,
                platform,
                lineHeightStyle,
                lineBreak,
                hyphens,
                textMotion
            )

            val style = ComposeIconSet(spanStyle, paragraphStyle)
            // With animateStyles set, the style is copied with endAnim's current color value as
            // the color argument.
            val resolvedStyle = if (this.animateStyles) {
                ComposeIconSet.copyDefault(
                    style, (endAnim.state.value as Color2).value, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
            } else {
                style
            }
            // startAnim's state value is cast to Color2, which throws ClassCastException for
            // anything else, and its color is passed to the renderer with the resolved style and
            // content.
            ComposeContentRenderer.render((startAnim.state.value as Color2).value, resolvedStyle, content, composer, 0)
        }
    }
}
