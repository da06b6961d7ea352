/*
 * Renders NavHostContent for a ComposeHostFragment with the fragment's CheckInsViewModel and the
 * quaternaryRoute of a NavigateBackAction built on the fragment's nav controller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda3 implements Function2 {
    public final ComposeHostFragment content;

    public ComposableContentLambda3(ComposeHostFragment composeHostFragment) {
        this.content = composeHostFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y00 composer = (y00) obj;
        // Rendering is skipped, with x() called instead, only when the low two bits of the second
        // argument equal 2 and r() returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            ComposeHostFragment host = this.content;
            y72 navController = NavigationUtils.findNavController(host);
            composer.J(1622844871);
            boolean z = composer.I(navController);
            Object current = composer.f();
            // A new NavigateBackAction replaces the value from f() when I() returns true for the
            // controller or f() returned y00.a.a, and it is then passed to C().
            if (z || current == y00.a.a) {
                Object action = new NavigateBackAction(NavigationUtils.findNavController(host));
                composer.C(action);
                current = action;
            }
            NavigateBackAction navigateBackAction = (NavigateBackAction) current;
            composer.B();
            NavHostContent.render((CheckInsViewModel) host.viewModel.getValue(), navigateBackAction.quaternaryRoute, composer, 0);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
