/*
 * Provides the composables and drawing helper for a draggable handle. SwitchToggle works out which
 * way the handle points from the checked state, the layout direction and the enabled flag. It then
 * remembers the handle semantics and hands a composable lambda to DrawFooter. DrawFooter shows
 * that content in a popup placed by a remembered HandlePositionProvider. ClickableBox draws
 * through HandleDrawer into a spacer of handle size, and createShadowBitmap paints into a bitmap,
 * canvas and draw scope shared through ShadowCache. Each composable opens a restart group, builds
 * dirty bits from changed, skips when nothing changed and stores a restart lambda on the scope.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

fun DrawFooter(
    viewState: HandleState,
    alignment: Alignment,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    // The restart group is closed by endRestartGroup on both the skip path and the compose path.
    val restartComposer = composer.startRestartGroup(476043083)
    var dirty: Int
    // Each parameter has a three-bit slot in changed, here 0x6 for viewState; a zero slot means
    // the caller gave no answer, so the composer compares the value itself (by instance when bit 8
    // is set). It stores 4 for changed and 2 for same, so changed = 0 with a new viewState gives
    // dirty = 4.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.changed(viewState) else restartComposer.changedInstance(viewState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The alignment slot sits at 0x30, with 32 for changed and 16 for same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 256 else 128)
    }
    // 0x93 picks the low bit of each of the three slots plus bit 0, and 146 requires every slot to
    // report "same" with bit 0 clear. Only then, and only while the composer is skipping, is the
    // body passed over.
    if ((dirty and 0x93) == 146 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        // The provider is rebuilt when alignment reported 32 or viewState reported 4, or when
        // viewState is instance-compared (bit 8) and the composer now sees it as changed.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !restartComposer.changed(viewState))) 0 else 1)
        // The remembered provider survives recompositions, and Composer.Empty marks the first
        // composition, when nothing is stored yet.
        var provider = restartComposer.rememberedValue()
        if (invalid != 0 || provider === Composer.Empty) {
            provider = HandlePositionProvider(alignment, viewState)
            restartComposer.updateRememberedValue(provider)
        }
        // Shifting dirty left by 3 moves the content slot from 0x180 into 0x1c00, so a changed
        // content (256) reaches popup as 2048; 0x180 fills the slot below with a fixed value.
        Popups.popup(
            provider as HandlePositionProvider,
            null,
            PopupSettings(false, SecurePolicy.Inherit, false),
            content,
            restartComposer,
            ((dirty shl 3) and 0x1c00) or 0x180,
            2
        )
    }
    // A null scope leaves no restart lambda stored.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DrawFooterRestart(viewState, alignment, content, changed)
    }
}

fun SwitchToggle(
    viewState: HandleState,
    checked: Boolean,
    direction: ResolvedDirection,
    enabled: Boolean,
    color: Long,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    var colorValue = color
    val restartComposer = composer.startRestartGroup(-843755800)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.changed(viewState) else restartComposer.changedInstance(viewState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedFlag(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(direction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedFlag(enabled)) 2048 else 1024)
    }
    // color is never compared; its slot gets a fixed 0x2000, and the defaults block masks it out
    // again with 0xe000.inv().
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 131072 else 65536)
    }
    // 0x12493 picks the low bit of each of the six slots plus bit 0, and 74898 requires all of
    // them to read "same" with bit 0 clear.
    if ((0x12493 and dirty) == 74898 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        val defaultsDirty: Int
        // When bit 0 of changed is set and the defaults are still valid, the defaults group is
        // skipped and colorValue keeps its argument. Otherwise colorValue is replaced by the fixed
        // constant, whatever was passed in.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
            defaultsDirty = dirty and 0xe000.inv()
        } else {
            defaultsDirty = dirty and 0xe000.inv()
            colorValue = 9205357640488583168L
        }
        restartComposer.endDefaults()
        // Decide which way the handle points from the direction and the crossed state
        val pointsLeft: Boolean
        // pointsLeft is true exactly when checked equals ((Ltr and not enabled) or (Rtl and
        // enabled)). For example, Ltr with enabled false gives true when checked and false when
        // unchecked.
        if (checked) {
            val handleWidth = HandleDimensions.width
            if ((direction != ResolvedDirection.Ltr || enabled) && (direction != ResolvedDirection.Rtl || !enabled)) {
                pointsLeft = false
            } else {
                pointsLeft = true
            }
        } else {
            val handleWidth = HandleDimensions.width
            if (direction == ResolvedDirection.Ltr && !enabled || direction == ResolvedDirection.Rtl && enabled) {
                pointsLeft = false
            } else {
                pointsLeft = true
            }
        }
        val icon = if (pointsLeft) UnitCallbackHolder.mirrored else UnitCallbackHolder.standard
        // stateBits keeps only viewState's slot, and that slot goes to DrawFooter as its first
        // slot. The alignment slot there is left at zero, so DrawFooter compares alignment itself.
        val stateBits = defaultsDirty and 0xe
        // The semantics are rebuilt when checked reported 32, when viewState changed, or when the
        // composer sees a new pointsLeft.
        val invalid = ((defaultsDirty and 0x70) == 32) or
            (stateBits == 4 || (defaultsDirty and 8) != 0 && restartComposer.changedInstance(viewState)) or
            restartComposer.changedFlag(pointsLeft)
        var semantics = restartComposer.rememberedValue()
        if (invalid || semantics === Composer.Empty) {
            semantics = HandleSemantics(viewState, checked, pointsLeft)
            restartComposer.updateRememberedValue(semantics)
        }
        val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semantics as (Any?) -> Unit)
        // The view configuration comes from the composition local and is handed to HandleContent
        // together with the color and direction.
        val viewConfig = restartComposer.consume(UiLocals.viewConfiguration) as ViewConfig
        DrawFooter(
            viewState,
            icon,
            composableLambda(restartComposer, 280174801, true, HandleContent(viewConfig, colorValue, pointsLeft, semanticsModifier, viewState)),
            restartComposer,
            stateBits or 0x180
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures colorValue after the defaults block, so it may hold the
        // constant rather than the original argument.
        scope.updateBlock = SwitchToggleRestart(viewState, checked, direction, enabled, colorValue, modifier, changed)
    }
}

fun ClickableBox(
    modifier: Modifier,
    onClick: () -> Boolean,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(2111672474)
    // Only the modifier slot takes its answer from changed. onClick and enabled are always
    // compared, giving 32 or 16 and 256 or 128, and the skip test works as in DrawFooter.
    if (((((if ((changed and 6) == 0) (if (restartComposer.changed(modifier)) 4 else 2) or changed else changed) or
            (if (restartComposer.changedInstance(onClick)) 32 else 16) or
            (if (restartComposer.changedFlag(enabled)) 256 else 128)) and 0x93) == 146) &&
        restartComposer.isSkipping()
    ) {
        restartComposer.skipToGroupEnd()
    } else {
        // The modifier is sized to the handle's width and height before HandleDrawer draws into
        // it.
        val sized = androidx.compose.foundation.layout.f.n(modifier, HandleDimensions.width, HandleDimensions.height)
        val drawer = HandleDrawer(enabled, onClick)
        Spacers.spacer(restartComposer, androidx.compose.ui.c.a(sized, InspectorInfos.none, drawer))
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart ORs bit 0 into changed before passing it through ChangedFlags.update.
        scope.updateBlock = { innerComposer: Composer, _: Int ->
            ClickableBox(modifier, onClick, enabled, innerComposer, ChangedFlags.update(changed or 1))
        }
    }
}

// Draws the handle shape into a cached bitmap twice the size of the radius
fun createShadowBitmap(density: DrawCacheScope, size: Float): BitmapImage {
    // The radius rounds the size up, so a size of 10.3 gives a radius of 11 and a 22-pixel bitmap.
    val radius = kotlin.math.ceil(size).toInt()
    val diameter = radius * 2
    var bitmap = ShadowCache.bitmap
    var canvas = ShadowCache.canvas
    // The cache only grows: a cached bitmap at least diameter wide and high is reused, so a 40×40
    // bitmap serves a later 22-pixel request and the result can be larger than diameter.
    if (bitmap == null || canvas == null || (bitmap!!.bitmap.width < diameter || bitmap!!.bitmap.height < diameter)) {
        bitmap = AndroidImageBitmap.create(diameter, diameter, 1)
        ShadowCache.bitmap = bitmap
        canvas = CanvasFactory.create(bitmap!!)
        ShadowCache.canvas = canvas
    }
    var drawScope = ShadowCache.drawScope
    if (drawScope == null) {
        drawScope = DrawScopeImpl()
        ShadowCache.drawScope = drawScope
    }
    val ld = density.buildParams.layoutDirection
    // The draw size is the whole bitmap, not the requested diameter, so the first rectangle covers
    // any larger cached bitmap completely.
    val size2 = SizeFactory.create(bitmap!!.bitmap.width.toFloat(), bitmap!!.bitmap.height.toFloat())
    val state = drawScope!!.drawParams
    // The shared draw scope's density, direction, canvas and size are saved here and put back
    // after drawing, so later users of ShadowCache.drawScope see their old values.
    val oldDensity = state.density
    val oldLd = state.layoutDirection
    val oldCanvas = state.canvas
    val oldSize = state.size
    state.density = density
    state.layoutDirection = ld
    state.canvas = canvas!!
    state.size = size2
    canvas!!.save()
    // The whole bitmap is painted first. Then a size×size square at the origin is drawn, and then
    // a circle of radius size centred at (size, size), which spans 0 to 2·size on both axes.
    DrawScopeDefaults.drawRect(drawScope!!, Color2.black, 0L, drawScope!!.getSize(), 0.0f, 58)
    DrawScopeDefaults.drawRect(drawScope!!, Color(0xFF000000), 0L, SizeFactory.create(size, size), 0.0f, 120)
    DrawScopeDefaults.drawCircle(drawScope!!, Color(0xFF000000), size, OffsetUtils.create(size, size), null, 120)
    canvas!!.restore()
    state.density = oldDensity
    state.layoutDirection = oldLd
    state.canvas = oldCanvas
    state.size = oldSize
    // The returned bitmap is the shared cached one, so a later call paints over it.
    return bitmap!!
}
