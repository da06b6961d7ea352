package unnamed

// Accepts a span and ignores it.
class NoOpFunction12 : Function1<TwoImageSpan, Unit> {
    /**
     * The body is empty, so every call returns Unit and changes nothing.
     */
    override fun invoke(unused: TwoImageSpan) {
    }
}
