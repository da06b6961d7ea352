package unnamed

import okio.internal.ZipEntry

class DispatchingFunction12(private val kind: Int) : Function1<Any?, Any?> {
    // The kind selects which of the function bodies runs
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            applySemantics(input as ValueSetter)
            Unit
        }
        else -> {
            // Every kind other than 0 takes this branch. The input must be a ZipEntry.
            okio.internal.a(input as ZipEntry)
        }
    }
}
