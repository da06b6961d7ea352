package unnamed

import kotlin.jvm.functions.Function2

object OrderingLambda : Function2<PackedPair, PackedPair, Any?> {
    override fun invoke(p1: PackedPair, p2: PackedPair): Any? {
        // touches the shared map so it is initialized before the spec is built
        SortKeys.map
        // Both arguments are ignored; every call builds the same spec.
        return PairSpecs.create(1, PackedPair(PackedPairs.of(1, 1)))
    }
}
