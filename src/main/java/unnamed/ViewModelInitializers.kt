package unnamed

import androidx.lifecycle.ViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class ViewModelInitializers : ViewModelFactory2 {

    /**
     * Builds the activity view model with the data repository taken from the dependency scope.
     */
    override fun create(scope: DependencyScope): ActivityViewModel {
        return ActivityViewModel(
                scope.get(DataRepository::class.java)
        )
    }

    companion object {
        /** Guards the creation of the scope kept in a view model. */
        private val lock = LockObject()

        /** Returns the coroutine scope stored in [viewModel], creating and storing it on first use. */
        @JvmStatic
        fun viewModelScope(viewModel: ViewModel): CloseableCoroutineScope {
            // The lock keeps two threads from each creating and storing a scope for the same view
            // model.
            synchronized(lock) {
                var scope = viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableCoroutineScope?
                if (scope == null) {
                    // Falls back to an empty context where no main dispatcher is available
                    val context: CoroutineContext = try {
                        // Dispatchers.Main.immediate throws when no main dispatcher is available,
                        // as on a plain JVM.
                        Dispatchers.Main.immediate
                    } catch (e: NotImplementedError) {
                        EmptyCoroutineContext
                    } catch (e: IllegalStateException) {
                        EmptyCoroutineContext
                    }
                    // The SupervisorJob keeps one failing child from cancelling the other
                    // coroutines in this scope.
                    scope = CloseableCoroutineScope(context + SupervisorJob())
                    // Stored under the key read above, so later calls get this same scope back.
                    viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                }
                return scope
            }
        }
    }
}
