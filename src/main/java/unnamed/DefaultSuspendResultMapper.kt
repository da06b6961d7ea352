/*
 * Fetches the request through the holder and wraps the outcome. A success becomes a ForwardEvent
 * and an error becomes an IdleEvent, each carrying the image after ResultTransform.transform with
 * the request id and 1. The image is null when an error carries none.
 */
package unnamed

object DefaultSuspendResultMapper : SuspendResultMapper {

    override suspend fun map(
        holder: ContextHolder2,
        request: LoadRequest
    ): MappedResult {
        return when (val result = holder.fetch(request)) {

            is SuccessResponse -> {
                val type = result.image
                val resolved = ResultTransform.transform(type, request.id, 1)
                MappedResult.SmartCardUiEvent.ForwardEvent(resolved, result)
            }

            is ErrorResult2 -> {
                val type = result.image
                val resolved = type?.let {
                    ResultTransform.transform(it, request.id, 1)
                }
                MappedResult.SmartCardUiEvent.IdleEvent(resolved, result)
            }
        }
    }
}
