/*
 * Supplies defaults for a filled text field through a GroupComposer. createColors resolves a
 * token-based color set once per theme, caches it on the theme, then overlays the caller's colors.
 * renderSwitch and decorationBox share one pattern: open a restart group, fold per-argument change
 * bits into dirty words, skip the body when the masks say nothing changed, otherwise draw, and
 * finally register a restart block.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

object ThemeDefaults {

    @JvmField
    val dialogWidth = 280f

    @JvmField
    val borderWidthThin = 1f

    @JvmField
    val borderWidthThick = 2f

    /**
     * Returns the filled-field style for the current theme with six slots replaced by the
     * arguments. The value consumed for LocalThemeColors must be a ThemeColors, or the cast throws
     * ClassCastException.
     */
    fun createColors(
        containerColor: Long,
        contentColor: Long,
        focusedContentColor: Long,
        selectionColors: SelectionColors,
        focusedBorderColor: Long,
        unfocusedBorderColor: Long,
        composer: GroupComposer
    ): ComposableStyle {
        val unspecified = Color2.unspecified
        val scheme = composer.consume(LocalThemeColors) as ThemeColors
        // The full color set is built once per theme and cached on it.
        var colors = scheme.cachedColors
        // The group opened here is closed by endGroup below on both the cached and the freshly
        // built paths, so starts and ends stay balanced.
        composer.startGroup(27085453)
        if (colors == null) {
            colors = with(scheme) {
                // Every slot comes from a FilledFieldTokens color. Disabled variants pass that
                // color through Color2.withAlpha with an alpha token, and the disabled prefix and
                // suffix reuse disabledInputAlpha. LocalSelectionColors is consumed only on this
                // first build, so later calls keep the selection colors read then.
                ComposableStyle(
                    colorFor(FilledFieldTokens.focusInput),
                    colorFor(FilledFieldTokens.input),
                    Color2.withAlpha(FilledFieldTokens.disabledInputAlpha, colorFor(FilledFieldTokens.disabledInput)),
                    colorFor(FilledFieldTokens.errorInput),
                    colorFor(FilledFieldTokens.container),
                    colorFor(FilledFieldTokens.container),
                    colorFor(FilledFieldTokens.container),
                    colorFor(FilledFieldTokens.container),
                    colorFor(FilledFieldTokens.caret),
                    colorFor(FilledFieldTokens.errorCaret),
                    composer.consume(LocalSelectionColors) as SelectionColors,
                    colorFor(FilledFieldTokens.focusIndicator),
                    colorFor(FilledFieldTokens.indicator),
                    Color2.withAlpha(FilledFieldTokens.disabledIndicatorAlpha, colorFor(FilledFieldTokens.disabledIndicator)),
                    colorFor(FilledFieldTokens.errorIndicator),
                    colorFor(FilledFieldTokens.focusLeadingIcon),
                    colorFor(FilledFieldTokens.leadingIcon),
                    Color2.withAlpha(FilledFieldTokens.disabledLeadingIconAlpha, colorFor(FilledFieldTokens.disabledLeadingIcon)),
                    colorFor(FilledFieldTokens.errorLeadingIcon),
                    colorFor(FilledFieldTokens.focusTrailingIcon),
                    colorFor(FilledFieldTokens.trailingIcon),
                    Color2.withAlpha(FilledFieldTokens.disabledTrailingIconAlpha, colorFor(FilledFieldTokens.disabledTrailingIcon)),
                    colorFor(FilledFieldTokens.errorTrailingIcon),
                    colorFor(FilledFieldTokens.focusLabel),
                    colorFor(FilledFieldTokens.label),
                    Color2.withAlpha(FilledFieldTokens.disabledLabelAlpha, colorFor(FilledFieldTokens.disabledLabel)),
                    colorFor(FilledFieldTokens.errorLabel),
                    colorFor(FilledFieldTokens.placeholder),
                    colorFor(FilledFieldTokens.placeholder),
                    Color2.withAlpha(FilledFieldTokens.disabledInputAlpha, colorFor(FilledFieldTokens.disabledInput)),
                    colorFor(FilledFieldTokens.placeholder),
                    colorFor(FilledFieldTokens.focusSupporting),
                    colorFor(FilledFieldTokens.supporting),
                    Color2.withAlpha(FilledFieldTokens.disabledSupportingAlpha, colorFor(FilledFieldTokens.disabledSupporting)),
                    colorFor(FilledFieldTokens.errorSupporting),
                    colorFor(FilledFieldTokens.prefix),
                    colorFor(FilledFieldTokens.prefix),
                    Color2.withAlpha(FilledFieldTokens.disabledInputAlpha, colorFor(FilledFieldTokens.prefix)),
                    colorFor(FilledFieldTokens.prefix),
                    colorFor(FilledFieldTokens.suffix),
                    colorFor(FilledFieldTokens.suffix),
                    Color2.withAlpha(FilledFieldTokens.disabledInputAlpha, colorFor(FilledFieldTokens.suffix)),
                    colorFor(FilledFieldTokens.suffix)
                )
            }
            scheme.cachedColors = colors
        }
        composer.endGroup()
        // Only slots five, six, nine, eleven, twelve and thirteen take caller values, and every
        // other slot gets Color2.unspecified. The cached set holds token colors only, so the
        // caller's colors enter solely through this call.
        return colors.copyWith(
            unspecified, unspecified, unspecified, unspecified,
            containerColor, contentColor,
            unspecified, unspecified,
            focusedContentColor,
            unspecified,
            selectionColors,
            focusedBorderColor, unfocusedBorderColor,
            unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified
        )
    }

    /**
     * A new EdgePadding is built on each read. The horizontal value fills the first and third
     * positions, and the last position is zero.
     */
    val defaultContentPadding: EdgePadding
        get() = EdgePadding(
            horizontalFieldPadding,
            verticalFieldPadding,
            horizontalFieldPadding,
            0f
        )

    /**
     * Draws a box whose background animates toward a thumb color chosen from the checked and focus
     * state. The change bits of the arguments decide whether this body runs at all.
     */
    fun renderSwitch(
        checked: Boolean,
        checkedState: Interactions,
        colors: ComposableStyle,
        shape: OutlineShape,
        composer: GroupComposer,
        changed: Int
    ) {
        val modifier = androidx.compose.ui.d.a.a
        val current = composer.startRestartGroup(-818661242)
        // Bit flags record which arguments changed since the last composition.
        val dirty = changed or
                (if (current.changedFlag(checked)) 4 else 2) or
                (if (current.changedFlag(false)) 32 else 16) or
                (if (current.changed(checkedState)) 256 else 128) or
                (if (current.changed(colors)) 16384 else 8192) or
                (if (current.changed(shape)) 131072 else 65536)
        // The body is skipped only when the masked dirty word equals its fixed pattern and the
        // composer reports that it may skip; any other combination draws.
        if ((0x2492493 and dirty) == 38347922 && current.isSkipping()) {
            current.skipToGroupEnd()
        } else {
            current.startDefaults()
            // When bit 0 of changed is set and the defaults are valid, skipToGroupEnd is called
            // inside the defaults section.
            if ((changed and 1) != 0 && !current.defaultsInvalid()) {
                current.skipToGroupEnd()
            }
            current.endDefaults()
            // The checkedState pair sits at bits 128/256 of dirty, and shifting right by 6 moves
            // it to 2/4. For example, a changed state passes 256 shr 6 = 4 to collectFocused.
            val focused = collectFocused(checkedState, current, (dirty shr 6) and 0xe).value as Boolean
            // An unchecked state always uses the unselected background. A checked one uses the
            // medium shadow color when focused and the low one otherwise, and animateColor moves
            // toward that target.
            val animatedColor = animateColor(
                when {
                    !checked ->
                        colors.thumbUnselectedBackgroundColor

                    focused ->
                        colors.thumbOnMediumShadowColor

                    else ->
                        colors.thumbOnLowShadowColor
                },
                tweenSpec(150, 0, null, 6),
                current,
                48
            )
            // The drawer receives a provider over animatedColor's value instead of a fixed color,
            // so each get() reads the value current at that moment as a packed Long.
            val colorProvider = PropertyGetterAdapter(animatedColor::value as PropertyReference0Impl)
            val padding = horizontalFieldPadding
            BoxLayout(
                androidx.compose.ui.c.a(
                    androidx.compose.ui.draw.a.b(modifier, ShapedColorDrawer(shape, colorProvider)),
                    EmptyInspection,
                    IndicatorLineFactory(checkedState, checked, colors)
                ),
                current,
                0
            )
        }
        val scope = current.endRestartGroup()
        if (scope != null) {
            // A null scope leaves nothing to register. Otherwise updateBlock gets a block built
            // from this object, every argument and the original changed bits.
            scope.updateBlock = ContainerRestartBlock(this, checked, checkedState, colors, shape, changed)
        }
    }

    /**
     * Forwards to decorationLayout as FieldType.Filled with several arguments fixed to null or
     * false. When no container is passed, it falls back to a remembered container block.
     */
    fun decorationBox(
        text: String,
        innerField: Function2<*, *, *>,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: TextTransformation,
        interactions: Interactions,
        placeholder: ComposableBlock?,
        leadingIcon: ComposableBlock?,
        trailingIcon: ComposableBlock?,
        shape: OutlineShape,
        colors: ComposableStyle,
        contentPadding: EdgePadding,
        container: ComposableBlock?,
        composer: GroupComposer,
        changed: Int
    ) {
        val current = composer.startRestartGroup(289640444)
        var dirty: Int
        // Each argument owns a pair of bits. If changed already has a bit of that pair, it is kept
        // as is; otherwise the composer compares the value. Example: with changed = 0, a new text
        // gives dirty = 4 and an unchanged text gives 2.
        if ((changed and 6) == 0) {
            dirty = (if (current.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val bit5 = 32
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (current.changedInstance(innerField)) 32 else 16)
        }
        val bit7 = 128
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (current.changedFlag(enabled)) 256 else 128)
        }
        val bit10 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (current.changedFlag(singleLine)) 2048 else 1024)
        }
        val bit13 = 8192
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (current.changed(transformation)) 16384 else 8192)
        }
        val bit17 = 131072
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (current.changed(interactions)) 131072 else 65536)
        }
        val bit19 = 524288
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (current.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (current.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (current.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (current.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
        // dirty1 covers the remaining arguments without consulting changed and always includes the
        // bits 0x6000000 and 0xc00000. Its pairs are trailingIcon 2/4, shape 8192/16384, colors
        // 65536/131072 and contentPadding 524288/1048576, and the other pairs compare null.
        val dirty1 = 0x6000000 or
                (if (current.changedInstance(trailingIcon)) 4 else 2) or
                (if (!current.changedInstance(null)) 16 else bit5) or
                (if (current.changedInstance(null)) 256 else bit7) or
                (if (current.changedInstance(null)) 2048 else bit10) or
                (if (current.changed(shape)) 16384 else bit13) or
                (if (!current.changed(colors)) 65536 else bit17) or
                (if (current.changed(contentPadding)) 1048576 else bit19) or
                0xc00000
        val content: ComposableBlock?
        if ((0x12492493 and dirty) == 306783378 && (0x2492493 and dirty1) == 38347922 && current.isSkipping()) {
            // Taken only when both masked dirty words match their fixed patterns and the composer
            // may skip; the passed container, possibly null, is kept.
            current.skipToGroupEnd()
            content = container
        } else {
            current.startDefaults()
            // This mirrors the shortcut above: with bit 0 of changed set and valid defaults,
            // content stays the passed container.
            if ((changed and 1) != 0 && !current.defaultsInvalid()) {
                current.skipToGroupEnd()
                content = container
            } else {
                // Without a passed container, the default one is a remembered block built from
                // enabled, interactions, colors and shape.
                content = container ?: rememberComposableBlock(
                    -435523791,
                    ContainerContentBlock(enabled, interactions, colors, shape),
                    current
                )
            }
            current.endDefaults()
            val type = FieldType.Filled
            val shiftedLeft3 = dirty shl 3
            val shiftedRight3 = dirty shr 3
            val shiftedRight9 = dirty shr 9
            val extraShiftedLeft21 = dirty1 shl 21
            // The dirty bits are repacked into decorationLayout's own slot layout, whose first
            // slot holds the constant 6 for the type. Example: a changed text gives 4, and 4 shl 3
            // = 32 lands inside 0x70, the callee's second slot. Likewise innerField's 0x30 shifts
            // to 0x180, inside 0x380.
            decorationLayout(
                type, text, innerField, transformation, null, placeholder, leadingIcon, trailingIcon, null,
                singleLine, enabled, false, interactions, contentPadding, colors, content, current,
                (shiftedLeft3 and 0x70) or 6 or (shiftedLeft3 and 0x380) or (shiftedRight3 and 0x1c00) or
                        (shiftedRight9 and 0xe000) or (shiftedRight9 and 0x70000) or (shiftedRight9 and 0x380000) or
                        (extraShiftedLeft21 and 0x1c00000) or (extraShiftedLeft21 and 0xe000000) or
                        (extraShiftedLeft21 and 0x70000000),
                (shiftedRight3 and 0xe000) or
                        (((dirty1 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380) or
                                (shiftedRight9 and 0x1c00)) or
                        ((dirty1 shr 3) and 0x70000) or ((dirty1 shl 3) and 0x380000) or 0xc00000
            )
        }
        val scope = current.endRestartGroup()
        if (scope != null) {
            // The block receives content rather than the original container, so it holds the
            // default block whenever one was created. changed is passed unmodified.
            scope.updateBlock = DecorationBoxRestartBlock(
                this, text, innerField, enabled, singleLine, transformation, interactions, placeholder,
                leadingIcon, trailingIcon, shape, colors, contentPadding, content, changed
            )
        }
    }

}
