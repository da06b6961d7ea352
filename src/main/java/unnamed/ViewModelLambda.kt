/*
 * A zero-argument callback chosen by kind: 0 obtains a GoalViewModel for a task-target fragment, 1
 * invokes target as a function, and any other kind sets a Boolean state to false.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

class ViewModelLambda(
    private val target: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind != 0) {
            if (kind == 1) {
                (this.target as () -> kotlin.Unit).invoke()
            } else {
                (this.target as MutableState<Boolean>).value = false
            }
            return Unit
        }
        val thisRef = this.target as CreateUpdateTaskTargetFragment
        val factory = thisRef.viewModelFactory
        val provider = ViewModelProviderFactory.create(
            store = thisRef.getViewModelStore(),
            factory = factory,
            extras = thisRef.getDefaultViewModelCreationExtras(),
            modelClass = GoalViewModel::class.java,
            operatorKey = "modelClass"
        )
        val modelClass = ReflectionHelper.getKClass(GoalViewModel::class.java, "modelClass", "modelClass")
        val qualifiedName = KClassNames.qualifiedName(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix plus the qualified name, so repeated calls on the same
        // store return the same GoalViewModel.
        return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as GoalViewModel
    }
}
