/*
 * Callback that passes the ViewState's value, read at call time, to the ImagePickerSession it
 * receives.
 */
package unnamed;

public final class ActionInvoker4 implements rF1.a {
    public final ViewState target;

    public ActionInvoker4(ViewState viewState) {
        this.target = viewState;
    }

    @Override
    public final void invoke(Object obj) {
        ((ImagePickerSession) obj).onValueChanged(this.target.value);
    }
}
