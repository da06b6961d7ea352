/*
 * Composable that shows content in a PopupLayout. The layout is created once, kept in the
 * composition, and hosted by a layout node whose modifier and measure policy come from it. It
 * reads the view, density, test tag and layout direction from composition locals. It then
 * remembers one lambda per effect, rebuilding each when its inputs change. It skips its body when
 * the change flags show nothing changed.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.PopupLayout
import java.util.UUID
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Composition local whose default is the DefaultTestTagHolder string; showPopup reads it as a
 * String.
 */
val defaultTestTag: CompositionLocalRef = LocalFactory.create(DefaultTestTagHolder())

/**
 * False when the root view's layout params are not WindowManager.LayoutParams; otherwise bit 8192
 * of their flags decides.
 */
fun isSecureWindow(view: View): Boolean {
    val layoutParams = view.rootView.layoutParams as? WindowManager.LayoutParams
    return layoutParams != null && (layoutParams.flags and 8192) != 0
}

@Suppress("UNCHECKED_CAST")
fun showPopup(
    stateHolder: ComposeStateHolder,
    onDismiss: (() -> Unit)?,
    theme: ComposeTheme,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaultFlags: Int
) {
    val composerImpl: ComposerImpl = composer.startRestartGroup(-830247068)
    // Unless the caller already filled stateHolder's slot (mask 6), the composer is asked: 4
    // records changed, 2 unchanged.
    val keyFlags = if ((changed and 6) == 0) {
        changed or (if (composerImpl.changed(stateHolder)) 4 else 2)
    } else {
        changed
    }
    var flags = keyFlags
    var dismiss = onDismiss
    // Bit 2 of defaultFlags means onDismiss was omitted: its slot is forced to 48 and the value
    // becomes null below. Otherwise 32 or 16 records changed or unchanged.
    if ((defaultFlags and 2) != 0) {
        flags = flags or 48
    } else if ((changed and 48) == 0) {
        flags = flags or if (composerImpl.changedInstance(onDismiss)) 32 else 16
    }
    // theme and content follow the same scheme in the next slots, 256/128 and 2048/1024 for
    // changed/unchanged.
    if ((changed and 384) == 0) {
        flags = flags or if (composerImpl.changed(theme)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        flags = flags or if (composerImpl.changedInstance(content)) 2048 else 1024
    }
    // Skip only when no parameter changed and the composer allows skipping.
    if ((flags and 1171) != 1170 || !composerImpl.skipping) {
        if ((defaultFlags and 2) != 0) {
            dismiss = null
        }
        val view = composerImpl.consume(LocalView) as View
        val density = composerImpl.consume(CompositionLocals.LocalDensity) as DensityScope
        val tag = composerImpl.consume(defaultTestTag) as String
        val layoutDirection = composerImpl.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
        val parentContext = composerImpl.buildContext()
        val popupContent = SnapshotStateUtilKt.rememberState(content, composerImpl)
        val popupId = ErrorMessages.rememberSaved(arrayOf<Any>(), null, RandomUuidProvider.instance, composerImpl, 3072, 6) as UUID
        // The PopupLayout is built only while this slot is empty. Later passes reuse it, so a new
        // dismiss, theme, tag or direction reaches it only through the effects below.
        var remembered = composerImpl.rememberedValue()
        if (remembered === Composer.Empty) {
            val newLayout = PopupLayout(
                dismiss,
                theme,
                tag,
                view,
                density,
                stateHolder,
                popupId
            )
            newLayout.setContent(parentContext, ComposableLambda(true, 1302892335, ButtonComponents(newLayout, popupContent)))
            composerImpl.updateRememberedValue(newLayout)
            remembered = newLayout
        }
        val popupLayout = remembered as PopupLayout

        // dismissFlags == 32 and themeFlags == 256 mean those parameters changed. Each effect
        // lambda below is rebuilt on such a change or when its slot is empty.
        val dismissFlags = flags and 112
        val themeFlags = flags and 896
        val contentChanged = composerImpl.changedInstance(popupLayout) or (dismissFlags == 32) or (themeFlags == 256) or
            composerImpl.changed(tag) or composerImpl.changed(layoutDirection)
        // rememberedValue reads slots in call order, so these remember blocks must run in the same
        // sequence on every composition.
        var contentEffect = composerImpl.rememberedValue()
        if (contentChanged || contentEffect === Composer.Empty) {
            contentEffect = PopupContentLambda(popupLayout, dismiss, theme, tag, layoutDirection)
            composerImpl.updateRememberedValue(contentEffect)
        }
        ComposeRuntime.disposableEffect(popupLayout, contentEffect as Function1<Any?, Any?>, composerImpl)

        val updateChanged = (dismissFlags == 32) or composerImpl.changedInstance(popupLayout) or (themeFlags == 256) or
            composerImpl.changed(tag) or composerImpl.changed(layoutDirection)
        var updateEffect = composerImpl.rememberedValue()
        if (updateChanged || updateEffect === Composer.Empty) {
            updateEffect = PopupUpdateEffect(popupLayout, dismiss, theme, tag, layoutDirection)
            composerImpl.updateRememberedValue(updateEffect)
        }
        // recordSideEffect runs after the composition is applied, so PopupUpdateEffect receives
        // this pass's dismiss, theme, tag and direction.
        composerImpl.recordSideEffect(updateEffect as Function0<Any?>)

        // (flags and 14) == 4 means stateHolder's slot was marked changed, which rebuilds the
        // position lambda.
        val positionChanged = composerImpl.changedInstance(popupLayout) or ((flags and 14) == 4)
        var positionEffect = composerImpl.rememberedValue()
        if (positionChanged || positionEffect === Composer.Empty) {
            positionEffect = PopupPositionLambda(popupLayout, stateHolder)
            composerImpl.updateRememberedValue(positionEffect)
        }
        ComposeRuntime.disposableEffect(stateHolder, positionEffect as Function1<Any?, Any?>, composerImpl)

        val trackerChanged = composerImpl.changedInstance(popupLayout)
        var tracker = composerImpl.rememberedValue()
        if (trackerChanged || tracker === Composer.Empty) {
            tracker = PopupPositionTracker(popupLayout, null)
            composerImpl.updateRememberedValue(tracker)
        }
        ComposeRuntime.launchedEffect(composerImpl, popupLayout, tracker as Function2<Any?, Any?, Any?>)

        val callbackChanged = composerImpl.changedInstance(popupLayout)
        var positionCallback = composerImpl.rememberedValue()
        if (callbackChanged || positionCallback === Composer.Empty) {
            positionCallback = PopupPositionCallback(popupLayout)
            composerImpl.updateRememberedValue(positionCallback)
        }
        val layoutModifier = androidx.compose.ui.layout.c.a(Modifier, positionCallback as Function1<Any?, Any?>)

        val policyChanged = composerImpl.changedInstance(popupLayout) or composerImpl.changed(layoutDirection)
        var policy = composerImpl.rememberedValue()
        if (policyChanged || policy === Composer.Empty) {
            policy = PopupMeasurePolicy(popupLayout, layoutDirection)
            composerImpl.updateRememberedValue(policy)
        }
        val measurePolicy = policy as LayoutMeasurePolicy

        // Emit the layout node that hosts the popup's position.
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentLocalMap()
        val materialized = androidx.compose.ui.c.c(composerImpl, layoutModifier)
        val constructor = UiNodeOps.constructor
        composerImpl.startReusableNode()
        // createNode runs only while inserting; on recomposition useNode reuses the node already
        // in the tree.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, UiNodeOps.setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, UiNodeOps.setLocalMap)
        val setKeyHash = UiNodeOps.setKeyHash
        // The key hash has its own slot and is applied only on insert or when it differs, avoiding
        // a redundant node update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            composerImpl.updateRememberedValue(keyHash)
            composerImpl.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, UiNodeOps.setModifier)
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this group can be recomposed. The update block
    // gets the original arguments, including the caller's changed and defaultFlags.
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateBlock = ComposeStateLambda(stateHolder, dismiss, theme, content, changed, defaultFlags)
    }
}
