/*
 * Disposable handle that, when disposed, removes one captured animated-value callback from the
 * animatedValues collection of the AnimatedValueHolder it belongs to.
 */
package unnamed;

public final class CallbackDisposable implements Disposable {
    public final AnimatedValueHolder.AnimatedValue $callback;
    public final AnimatedValueHolder this$0;

    public CallbackDisposable(AnimatedValueHolder animatedValueHolder, AnimatedValueHolder.AnimatedValue callback) {
        this.this$0 = animatedValueHolder;
        this.$callback = callback;
    }

    @Override
    public final void dispose() {
        this.this$0.animatedValues.remove(this.$callback);
    }
}
