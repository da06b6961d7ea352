package unnamed

/**
 * Sets up accessibility semantics for a clickable text element: a sort order of 1, the given text
 * as its label, and onClick wrapped as an action.
 */
class WebViewSetupLambda(private val text: String, private val onClick: () -> Unit) : Function1<SemanticsScope, Unit> {

	override operator fun invoke(receiver: SemanticsScope) {
		receiver.put(SemanticsSettings.orderIndex, 1.0f)
		SemanticsHelper.setLabel(receiver, text)
		val action = ActionWrapperLambda(onClick)
		receiver.put(cR2.b, n0(null, action))
	}
}
