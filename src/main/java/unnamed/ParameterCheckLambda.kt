package unnamed

class ParameterCheckLambda(val mode: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p: Any?): Unit {
        // Only checks the type: mode 0 expects TwoImageSpan, any other mode a List.
        when (mode) {
            0 -> p as TwoImageSpan
            else -> p as List<*>
        }
    }
}
