/*
 * Wraps a suspending API call as a cold flow that emits an empty loading resource, then the call's
 * result, running on the IO dispatcher; toggle negates a Boolean state flow.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

fun <T> asFlow(apiCall: suspend () -> Resource<T>): Flow<Resource<T>> {
    return flow {
        emit(Resource.loadingEmpty())
        emit(apiCall())
    }.flowOn(Dispatchers.IO)
}

fun MutableStateFlow<Boolean>.toggle() {
    update { !this.value }
}
