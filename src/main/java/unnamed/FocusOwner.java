/*
 * Contract for the object that owns focus for nodes of a Compose UI tree. It supplies the focus
 * Modifier and root state, dispatches key and scroll events, moves and clears focus, invalidates
 * focus targets and registers focus listeners and callbacks. moveFocus returns a boxed Boolean, so
 * callers must handle null.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FocusOwner extends Toggleable {
    void addFocusCallback(ValueListener valueListener);

    boolean clearFocusInternal(int i, boolean z, boolean z2);

    boolean dispatchKeyEvent(KeyEvent keyEvent, Function0<Boolean> function0);

    boolean dispatchScrollEvent(ScrollInputEvent scrollInputEvent);

    BoundsRect getActiveFocusTarget();

    Modifier getModifier();

    FocusTransactionManager getFocusTransactionManager();

    RootFocusState getRootState();

    boolean hasFocus();

    void invalidateTarget(FocusTargetNode focusTargetNode);

    Boolean moveFocus(int i, BoundsRect boundsRect, Function1<? super FocusTargetNode, Boolean> function1);

    boolean processKeyEvent(KeyEvent keyEvent);

    void registerListener(FocusEvent focusEvent);

    void takeInitialFocus();
}
