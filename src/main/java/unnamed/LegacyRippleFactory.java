/*
 * A deprecated ripple factory that keeps one RippleNode per composition position. The node is tied
 * to the ViewGroup found from the composition's current view and is rebuilt when its tracked
 * inputs change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

@kotlin.Deprecated(message = "Replaced by the new RippleNode implementation")
public final class LegacyRippleFactory extends RippleFactory {

    /**
     * The no-argument constructor always throws NullPointerException, so only the three-argument
     * constructor yields instances.
     */
    public LegacyRippleFactory() {
        super();
        throw null;
    }

    @Override
    public final RippleNode rememberRippleNode(ActionHandler2 actionHandler2, boolean z, float f, MutableState mutableState, MutableState mutableState2, Composer composer, int i) {
        composer.setIndex(331259447);
        ViewGroup viewGroup = AndroidViewGroup_androidKt.findViewGroup((View) composer.resolve(AndroidCompositionLocals_androidKt.f_2));
        // Rebuilds when the caller's flags or composer.changed report a different action handler
        // or factory, or when the view group differs. z, f and the two states are not checked, so
        // a change to them alone keeps the old node. The non-short-circuit | makes every
        // composer.changed call run on each pass.
        boolean zChanged = ((((i & 14) ^ 6) > 4 && composer.changed(actionHandler2)) || (i & 6) == 4)
                | ((((0x70000 & i) ^ 0x30000) > 131072 && composer.changed(this)) || (i & 0x30000) == 131072) | composer.changed(viewGroup);
        Object objNext = composer.next();
        // Also builds a node on the first pass, when the slot is still empty.
        if (zChanged || objNext == Composer.ComposerCompanion.ComposerEmpty) {
            objNext = new RippleNode(z, f, mutableState, mutableState2, viewGroup);
            composer.setValue(objNext);
        }
        RippleNode rippleNode = (RippleNode) objNext;
        // Pairs with setIndex at the start; both run on the only path through the method.
        composer.reset();
        return rippleNode;
    }

    public LegacyRippleFactory(boolean z, float f, MutableState mutableState) {
        super(z, f, mutableState);
    }
}
