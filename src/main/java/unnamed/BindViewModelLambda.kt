package unnamed

/**
 * Invokes [GoalComposables.goalsContent] with the captured arguments and the given composer.
 */
class BindViewModelLambda(
  private val viewModel: ContentScope,
  private val onUpdate: ContentLambda,
  changedFlags: Int
) : (Any?, Any?) -> Unit {
  /**
   * The changed argument must be a Number but is not used; ChangedFlags.update(385) is passed on
   * every call.
   */
  override fun invoke(composer: Any?, changed: Any?) {
    (changed as Number).toInt()
    GoalComposables.goalsContent(
      viewModel, onUpdate, composer as MutableSession,
      ChangedFlags.update(385)
    )
  }
}
