/*
 * Compose functions for a clickable surface. ClickableSurface resolves the label text style and
 * the content color, then delegates to SurfaceContent. SurfaceContent remembers an interaction
 * source, animates elevation from the latest interaction and draws the surface around a cached
 * SurfaceContentBody. ProvideContentColors publishes the content color and text style as
 * composition locals for a cached ProvidedContentBody. Each function collects change bits into
 * dirty masks, skips its body when nothing changed and the composer allows skipping, and registers
 * a restart block that calls it again with the same arguments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SurfaceComponents {

    public static final PaddingValues2 defaultPadding;
    public static final float smallSpacing;

    static {
        // smallSpacing must be set before defaultPadding reads it on the next line.
        smallSpacing = 8;
        defaultPadding = androidx.compose.foundation.layout.e.a(smallSpacing, 0.0f, 2);
        androidx.compose.foundation.layout.e.a(smallSpacing, 0.0f, 2);
        androidx.compose.foundation.layout.e.a(smallSpacing, 0.0f, 2);
    }

    public static final void ClickableSurface(Function0 onClick, ComposableContent contentLambda,
            androidx.compose.ui.d.a modifier, boolean enabled, ComposableContent content2, ShapeSpec shapeSpec,
            ComposeColors composeColors, StateElevations stateElevations, StrokeSpec strokeSpec, Composer composer,
            int changedFlags) {
        UiComposerImpl composerImpl = composer.startRestartGroup(313450168);
        // Queried parameters contribute one of two bits, for example 4 when onClick changed and 2
        // when it did not. The constants set bits for slots that are not queried here.
        int dirty = changedFlags | (composerImpl.changed(onClick) ? 4 : 2) | 0x30d80
                | (composerImpl.changedInstance(shapeSpec) ? 1048576 : 524288)
                | (composerImpl.changedInstance(composeColors) ? 8388608 : 4194304) | 0x2000000
                | (composerImpl.changedInstance(strokeSpec) ? 536870912 : 268435456);
        androidx.compose.ui.d.a usedModifier;
        StateElevations usedElevations;
        // The mask selects bit 0 and each slot's unchanged bit, and 306783378 equals the mask
        // minus bit 0. The test therefore passes only when every unchanged bit is set and bit 0 is
        // clear, and then isSkipping decides whether the previous output is reused.
        if ((0x12492493 & dirty) == 306783378 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            // Even when skipping, the restart block below must capture the arguments as received.
            usedModifier = modifier;
            usedElevations = stateElevations;
        } else {
            composerImpl.startDefaults();
            int defaultsDirty;
            // Unless bit 0 is set and the defaults are still valid, the defaults are resolved
            // again. The passed modifier, elevations and enabled are kept.
            if ((changedFlags & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears bits 25 to 27 before the flags are forwarded to SurfaceContent.
                defaultsDirty = dirty & 0xf1ffffff;
                usedModifier = modifier;
                usedElevations = stateElevations;
            } else {
                usedModifier = modifier;
                usedElevations = stateElevations;
                defaultsDirty = dirty & 0xf1ffffff;
            }
            composerImpl.endDefaults();
            TextStyleSpec textStyle = TypographyLookup.resolve(ThemeTokens.labelTextStyle, composerImpl);
            // The content color is chosen after defaults are resolved, so it follows the enabled
            // value in use.
            long contentColor = enabled ? composeColors.contentColorEnabled : composeColors.contentColorDisabled;
            float tonalElevation = ButtonTokens.tonalElevation;
            // The caller's bits are moved by shifts and masks into SurfaceContent's two flag
            // words, and the constants fill the slots for values computed here.
            int shiftedDirty = defaultsDirty << 6;
            SurfaceContent(usedModifier, onClick, enabled, contentLambda, textStyle, contentColor, content2, shapeSpec,
                    composeColors, usedElevations, strokeSpec, tonalElevation, defaultPadding, composerImpl,
                    defaultsDirty << 3 & 0x70 | 0xd80d86 | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000,
                    defaultsDirty >> 24 & 0x70 | 0x6d80);
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block gets the original changedFlags rather than dirty, so a restarted
            // call queries the composer again.
            restartScope.updateBlock = new ClickableSurfaceRestart(onClick, contentLambda, usedModifier, enabled,
                    content2, shapeSpec, composeColors, usedElevations, strokeSpec, changedFlags);
        }
    }

    public static final void SurfaceContent(androidx.compose.ui.d.a modifier, Function0 onClick, boolean enabled,
            ComposableContent contentLambda, TextStyleSpec textStyle, long contentColor, ComposableContent content,
            ShapeSpec shapeSpec, ComposeColors composeColors, StateElevations stateElevations, StrokeSpec strokeSpec,
            float tonalElevation, PaddingValues2 paddingValues2, Composer composer, int changedFlags,
            int changedFlags1) {
        // The fifteen parameters need more slots than one int holds, so change bits are split
        // across dirty and dirty1.
        UiComposerImpl composerImpl = composer.startRestartGroup(1400504719);
        int dirty;
        // The composer is queried only when the caller left a slot's two bits at zero; otherwise
        // the caller's bits are trusted.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changedInstance(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(onClick) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changed(contentLambda) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(textStyle) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composerImpl.changedLong(contentColor) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composerImpl.changed(content) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(null) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(shapeSpec) ? 67108864 : 33554432;
        }
        if ((changedFlags & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(composeColors) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (composerImpl.changedInstance(stateElevations) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        if ((changedFlags1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(strokeSpec) ? 32 : 16;
        }
        if ((changedFlags1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedFloat(tonalElevation) ? 256 : 128;
        }
        if ((changedFlags1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(paddingValues2) ? 2048 : 1024;
        }
        if ((changedFlags1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(null) ? 16384 : 8192;
        }
        // Skips only when both words pass: dirty1's mask covers five slots plus bit 0, and 9362 is
        // that mask minus bit 0.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1985614987);
            Object emptyValue = Composer.Companion.getEmpty();
            Object rememberedValue = composerImpl.rememberedValue();
            // The interaction source is created on the first composition and reused afterwards, so
            // the surface and the elevation collector share one instance.
            if (rememberedValue == emptyValue) {
                rememberedValue = new InteractionChannelImpl();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            InteractionChannel source = (InteractionChannel) rememberedValue;
            composerImpl.endReplaceGroup(false);
            androidx.compose.ui.d semanticsModifier =
                    SemanticsModifiers.applySemantics(modifier, false, SurfaceSemanticsBlock.INSTANCE);
            // Container color is chosen from enabled on each pass, without animation.
            long containerColor = enabled ? composeColors.containerColorEnabled : composeColors.containerColorDisabled;
            composerImpl.startReplaceGroup(1985624506);
            AnimatedValueState elevationState;
            // Null elevations skip all elevation tracking, and the surface is then drawn at
            // elevation 0.
            if (stateElevations == null) {
                elevationState = null;
            } else {
                int elevationFlags = dirty >> 6 & 0xe | dirty1 << 6 & 0x380;
                Object rememberedList = composerImpl.rememberedValue();
                if (rememberedList == emptyValue) {
                    // The collector launched below fills this remembered list with interactions
                    // from the source, and it survives recomposition.
                    rememberedList = new ObservableList<>();
                    composerImpl.updateRememberedValue(rememberedList);
                }
                ObservableList interactions = (ObservableList) rememberedList;
                Object rememberedState = composerImpl.rememberedValue();
                if (rememberedState == emptyValue) {
                    rememberedState = StateFactory.mutableStateOf(null);
                    composerImpl.updateRememberedValue(rememberedState);
                }
                MutableValue lastInteraction = (MutableValue) rememberedState;
                boolean sourceChanged = composerImpl.changedInstance(source);
                Object rememberedCollector = composerImpl.rememberedValue();
                // The collector is rebuilt when the source instance changes, and the effect keyed
                // by source then restarts with it.
                if (sourceChanged || rememberedCollector == emptyValue) {
                    rememberedCollector = new InteractionCollector(source, interactions, null);
                    composerImpl.updateRememberedValue(rememberedCollector);
                }
                Effects.launchedEffect(composerImpl, source, (Function2) rememberedCollector);
                // Only the most recent interaction counts, and an empty list gives null, which
                // falls through to defaultElevation.
                UserInteraction interaction = (UserInteraction) CollectionsKt.lastOrNull(interactions);
                float targetElevation;
                // Disabled takes precedence over every interaction. For example, a press while
                // disabled still targets disabledElevation.
                if (!enabled) {
                    targetElevation = stateElevations.disabledElevation;
                } else if (interaction instanceof PressInteractions.Press) {
                    targetElevation = stateElevations.pressedElevation;
                } else if (interaction instanceof HoverEnter) {
                    targetElevation = stateElevations.hoveredElevation;
                } else if (interaction instanceof FocusGained) {
                    targetElevation = stateElevations.focusedElevation;
                } else if (interaction instanceof DragStart) {
                    targetElevation = stateElevations.draggedElevation;
                } else {
                    targetElevation = stateElevations.defaultElevation;
                }
                Object rememberedAnimatable = composerImpl.rememberedValue();
                if (rememberedAnimatable == emptyValue) {
                    // The animatable starts at the first target, so the initial composition does
                    // not animate.
                    rememberedAnimatable = new AnimatableValue<>(new DpValue(targetElevation),
                            VectorConverters2.dpConverter, null, 12);
                    composerImpl.updateRememberedValue(rememberedAnimatable);
                }
                AnimatableValue dpAnimatable = (AnimatableValue) rememberedAnimatable;
                DpValue targetDp = new DpValue(targetElevation);
                // The outer | rather than || makes the changed() calls for the animatable, the
                // target and the interaction run on every pass, whatever the earlier results were.
                boolean animatorChanged = composerImpl.changed(dpAnimatable) | composerImpl.changedFloat(targetElevation)
                        | ((elevationFlags & 0xe ^ 6) > 4 && composerImpl.changedBoolean(enabled)
                        || (elevationFlags & 6) == 4)
                        | composerImpl.changed(interaction);
                Object rememberedAnimator = composerImpl.rememberedValue();
                if (animatorChanged || rememberedAnimator == emptyValue) {
                    ElevationAnimator animator = new ElevationAnimator(dpAnimatable, targetElevation, enabled,
                            interaction, lastInteraction, null);
                    composerImpl.updateRememberedValue(animator);
                    rememberedAnimator = animator;
                }
                // Keyed by the target dp, so a new target restarts the effect running the rebuilt
                // animator.
                Effects.launchedEffect(composerImpl, targetDp, (Function2) rememberedAnimator);
                // The surface reads the current animated value from this state.
                elevationState = dpAnimatable.animationState;
            }
            composerImpl.endReplaceGroup(false);
            SurfaceLayout.surface(
                    onClick,
                    semanticsModifier,
                    enabled,
                    shapeSpec,
                    containerColor,
                    0L,
                    elevationState != null ? ((DpValue) elevationState.valueState.getValue()).value : 0,
                    strokeSpec,
                    source,
                    ComposableLambdaFactory.rememberCachedState(-1985962652,
                            new SurfaceContentBody(contentLambda, textStyle, contentColor, content, composeColors,
                                    enabled, tonalElevation, paddingValues2),
                            composerImpl),
                    composerImpl,
                    dirty >> 3 & 0xe | dirty & 0x380 | dirty >> 15 & 0x1c00 | dirty1 << 21 & 0xe000000,
                    96
            );
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SurfaceContentRestart(modifier, onClick, enabled, contentLambda, textStyle,
                    contentColor, content, shapeSpec, composeColors, stateElevations, strokeSpec, tonalElevation,
                    paddingValues2, changedFlags, changedFlags1);
        }
    }

    /**
     * Publishes contentColor and textStyle as composition locals, then composes
     * ProvidedContentBody with the remaining arguments.
     */
    public static final void ProvideContentColors(ComposableContent contentLambda, TextStyleSpec textStyle,
            long contentColor, ComposableContent content2, long secondaryColor, long tertiaryColor,
            float tonalElevation, PaddingValues2 paddingValues2, Composer composer, int changedFlags) {
        UiComposerImpl composerImpl = composer.startRestartGroup(-782878228);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(contentLambda) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(textStyle) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changedLong(contentColor) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changed(content2) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changed(null) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(null) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composerImpl.changedLong(secondaryColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composerImpl.changedLong(tertiaryColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composerImpl.changedFloat(tonalElevation) ? 67108864 : 33554432;
        }
        // The paddingValues2 slot is folded into the skip test inline, and the result is not
        // stored.
        if ((((0x30000000 & changedFlags) == 0
                ? dirty | (composerImpl.changedInstance(paddingValues2) ? 536870912 : 268435456)
                : dirty) & 0x12492493) == 306783378 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LocalProviders.provide(
                    new ProvidedValue2[]{
                            ContentColorLocal.LOCAL.provides(new ColorValue(contentColor)),
                            TextStyleLocal.LOCAL.provides(textStyle)
                    },
                    ComposableLambdaFactory.rememberCachedState(1748799148,
                            new ProvidedContentBody(tonalElevation, paddingValues2, content2, secondaryColor,
                                    contentLambda, tertiaryColor),
                            composerImpl),
                    composerImpl,
                    56
            );
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes with the original changedFlags, as the other two functions do.
            restartScope.updateBlock = new ProvideContentColorsRestart(contentLambda, textStyle, contentColor,
                    content2, secondaryColor, tertiaryColor, tonalElevation, paddingValues2, changedFlags);
        }
    }
}
