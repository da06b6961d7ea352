package unnamed

/*
 * The library-copy members that stood in NumberUtils: a task continuation that answers null and the int buffer
 * RangeTracker (a library copy) asks for. No app class calls them; they stay out of the build with the copies they name.
 */

class NumberUtilsContinuation : ResultContinuation {

    @Throws(Exception::class)
    override fun then(task: PendingTask): Any? = null
}

fun NumberUtils.Companion.newLazyInt(size: Int): IndexBuffer {
    // Touches the shared lazy before creating the buffer
    LazyHolder.lazyValue
    return IndexBuffer(size)
}
