/*
 * Adapts a two-argument function of a header id and a data size by forwarding both, together with
 * the three captured references and the source, to okio's internal b and returning its result
 * unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.b

class ZipEntryReader2(
    val deletedEntryCount: Ref.ObjectRef<*>,
    val totalCompressedSize: Ref.ObjectRef<*>,
    val totalLocalHeaderSize: Ref.ObjectRef<*>,
    val sources: BufferedSource
) : Function2<Int, Long, Any?> {
    override fun invoke(headerId: Int, dataSize: Long): Any? {
        return b(
            deletedEntryCount,
            sources,
            totalCompressedSize,
            totalLocalHeaderSize,
            headerId,
            dataSize
        )
    }
}
