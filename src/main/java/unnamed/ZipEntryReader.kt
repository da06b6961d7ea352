/*
 * Turns a callback taking an Int and a Long into a call to d that also passes nine captured
 * values. The Ref holders are shared mutable boxes, so whatever d writes into them is visible to
 * the code that built this instance.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.d

/**
 * Forwards the callback's two arguments, together with the captured references, to the zip reading helper.
 */
class ZipEntryReader(
    private val seenFlag: Ref.BooleanRef,
    private val offset: Long,
    private val sizeRef: Ref.LongRef,
    private val source: BufferedSource,
    private val entryCountRef: Ref.LongRef,
    private val positionRef: Ref.LongRef,
    private val nameRef: Ref.ObjectRef<*>,
    private val extraRef: Ref.ObjectRef<*>,
    private val commentRef: Ref.ObjectRef<*>,
) : Function2<Int, Long, Any?> {
    /**
     * The captured values go first in constructor order, then p1 and p2, and d's result is
     * returned unchanged.
     */
    override fun invoke(p1: Int, p2: Long): Any? {
        return d(
            seenFlag,
            offset,
            sizeRef,
            source,
            entryCountRef,
            positionRef,
            nameRef,
            extraRef,
            commentRef,
            p1,
            p2
        )
    }
}
