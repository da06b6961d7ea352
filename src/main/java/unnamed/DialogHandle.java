/*
 * dispose() dismisses the wrapped kt0 dialog, then calls d() on its s field.
 */
package unnamed;

public final class DialogHandle implements Qv0 {
    public final kt0 dialog;

    public DialogHandle(kt0 dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void dispose() {
        kt0 dialog2 = this.dialog;
        dialog2.dismiss();
        dialog2.s.d();
    }
}
