package unnamed

// Resumes by re-entering the owner's suspending load.
class RetryContinuation5(val owner: ChannelListPagingSource) {
    suspend fun invokeSuspend(result: Any?): Any? {
        // The resumed result is ignored; loading restarts with a null argument.
        return owner.loadPage(null)
    }
}
