package unnamed

// Handler that does nothing
object NoOpConfigurer : DrawableNodeHandler {
    /**
     * Draws nothing; for places that need a handler but no drawing.
     */
    override fun onDrawNode(scope: MeasureScope) {}
}
