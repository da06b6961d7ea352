/*
 * Chooses the Float animation spec for a visibility transition, testing PreEnter to Visible, then
 * Visible to PostExit, then any other change; each branch yields AnimationDefaults.defaultSpring.
 */
package unnamed

 class VisibilitySpecLambda(private val enterSpec: TransitionProvider, private val exitSpec: ExitTransitionProvider)
    : (ObservableNode.ConfigBuilder<VisibilityState>)->AnimationSpec3<Float>{
        override fun invoke(instance: ObservableNode.ConfigBuilder<VisibilityState>):AnimationSpec3<Float> {
            return  if (instance.isTransitioningTo(VisibilityState.PreEnter, VisibilityState.Visible)) {
                        enterSpec.data
                        AnimationDefaults.defaultSpring
                    } else if (instance.isTransitioningTo(VisibilityState.Visible, VisibilityState.PostExit)) {
                        exitSpec.data
                        AnimationDefaults.defaultSpring
                    } else AnimationDefaults.defaultSpring

        }

}
