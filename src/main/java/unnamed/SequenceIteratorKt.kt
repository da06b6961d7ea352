package unnamed

import kotlin.jvm.internal.Intrinsics

// Checks both arguments against the caller's parameter names before iterating.
fun iterateSequence(
    sequence: Sequence<*>,
    sequenceName: String,
    transform: Function1<*, *>,
    transformName: String
): Iterator<*> {
    // Throws NullPointerException before iteration if either argument is null, naming the given
    // parameter.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence.iterator()
}
