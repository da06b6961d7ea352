package unnamed

class LazyFactory(val factory: MutableState3<Any>) :
    Function0<IntervalsHolder> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): IntervalsHolder {
        // Reads the state on every call. A value that is not a Function1 throws
        // ClassCastException.
        return IntervalsHolder(factory.value as Function1<Any?, Boolean>)
    }
}
