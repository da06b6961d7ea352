/*
 * Resolves a typeface request with its font family removed and returns the flow's current value as
 * a snapshot without collecting it.
 */
package unnamed

class StateFlowMapper(
    private val delegate: FlowSource,
) : (HelperTypefaceRequest) -> Any? {
    override fun invoke(r: HelperTypefaceRequest): Any? {
        val flow =
            delegate.resolve(
                HelperTypefaceRequest(
                    fontWeight = r.fontWeight,
                    fontStyle = r.fontStyle,
                    fontSynthesis = r.fontSynthesis,
                    fontFamily = null,
                    resourceLoaderCacheKey = r.resourceLoaderCacheKey,
                ),
            )
        return flow.value
    }
}
