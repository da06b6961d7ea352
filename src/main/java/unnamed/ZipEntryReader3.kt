/*
 * Adapts an (Int, Long) callback by forwarding both arguments, together with the captured source
 * and three Ref holders, to ZipFilesKt.c.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.ZipFilesKt

/**
 * The Ref.ObjectRef holders are shared mutable boxes, so any value the call stores in them is
 * visible to whoever created them.
 */
class ZipEntryReader3(
    private val entryRef: Ref.ObjectRef<*>,
    private val fragRef: Ref.ObjectRef<*>,
    private val offsetRef: Ref.ObjectRef<*>,
    private val source: BufferedSource
) : (Int, Long) -> Any {
    override fun invoke(intValue: Int, longValue: Long): Any {
        return ZipFilesKt.c(
            entryRef,
            source,
            fragRef,
            offsetRef,
            intValue,
            longValue
        )
    }
}
