/*
 * Suspend function object that forwards to repository.process. It reads the current values out of
 * three Ref.ObjectRef holders when it runs, not when it is built, so later writes to those holders
 * are seen. The CoroutineScope argument is not used.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ProcessSuggestionsAction(repository: ProcessingRepository, jobRef: Ref.ObjectRef<ProgressState>, result: Ref.ObjectRef<TypeRegistry>, data: ImageRequest, type: Any?, me: Ref.ObjectRef<ImageRequestOptions2>, onActivityResult: EmptyBase) : suspend (CoroutineScope) -> Any? {
    val repository: ProcessingRepository
    val jobRef: Ref.ObjectRef<ProgressState>
    val result: Ref.ObjectRef<TypeRegistry>
    val data: ImageRequest
    val type: Any?
    val me: Ref.ObjectRef<ImageRequestOptions2>
    val onActivityResult: EmptyBase
    override suspend fun invoke(p1: CoroutineScope): Any? {
        // A jobRef holding a ProgressState that is not a SourceFetchResult makes this cast throw
        // ClassCastException. The repository's result is returned unchanged.
        return repository.process(jobRef.element as SourceFetchResult, result.element, data, type, me.element, onActivityResult)
    }

    init {
        this.repository = repository
        this.jobRef = jobRef
        this.result = result
        this.data = data
        this.type = type
        this.me = me
        this.onActivityResult = onActivityResult
    }
}
