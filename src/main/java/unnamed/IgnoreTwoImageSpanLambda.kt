/*
 * A callback that takes a TwoImageSpan and ignores it.
 */
package unnamed

class IgnoreTwoImageSpanLambda : Function1<TwoImageSpan, Unit> {

    override operator fun invoke(it: TwoImageSpan) {}
}
