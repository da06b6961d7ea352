/*
 * Runnable that, when run, enables the binding's swipeRefreshLayout if the stored visibility value
 * equals 0 and disables it for every other value.
 */
package unnamed;

public final class ButtonEnabler implements Runnable {
    public final int visibility;
    public final BaseEventDetailsBinding binding;

    public ButtonEnabler(BaseEventDetailsBinding binding, int visibility) {
        this.binding = binding;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.binding.swipeRefreshLayout.setEnabled(this.visibility == 0);
    }
}
