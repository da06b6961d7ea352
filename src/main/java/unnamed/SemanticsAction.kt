/*
 * The suppression allows access to okio internals. Kind 0 passes a ZipEntry to
 * ResourceFileSystem.p and returns its result; any other kind casts the argument to SemanticsScope
 * and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

class SemanticsAction(val kind: Int) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> return ResourceFileSystem.p(p1 as ZipEntry)
            else -> {
                p1 as SemanticsScope
                return Unit
            }
        }
    }
}
