/*
 * Forwards each click event to the sink's refresh.
 */
package unnamed

class ResolutionChangeListener(private val viewModel: EventSink) : Function1<ClickEvent, Unit> {
    override fun invoke(it: ClickEvent) {
        viewModel.refresh(it)
    }
}
