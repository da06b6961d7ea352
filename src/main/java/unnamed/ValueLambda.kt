package unnamed

class ValueLambda(val host: DensityScope) : Function1<Float?, Float?> {
    // The argument is not used; the result is always the converted value of 56
    override fun invoke(it: Float?): Float? {
        // Throws NullPointerException when the argument is null, so it is not ignored. The
        // converted value is discarded.
        it!!.toFloat()
        return host.dpToPx(56)
    }
}
