package unnamed

/**
 * Always returns Defaults.create(7, null), whatever item is passed.
 */
internal object ReportLambda : (InputSource.Item) -> Any? {
    // The argument is not used
    override fun invoke(item: InputSource.Item): Any? = Defaults.create(7, null)
}
