package unnamed

fun <T> resolveLocalValue(
    map: Go2,
    local: U00<T>
): T {
    val holder = map.get(local as U00<Any?>)
    // With no entry in the map, local.a() supplies the holder that resolves the value.
    return ((holder ?: local.a()) as Yx3<Any?>).a(map) as T
}

// Builds a new map from the provided values; non-overriding values whose local is already in the parent are skipped.
fun resolveProvidedLocals(
    providers: Array<out Iy2<*>>,
    parent: Go2,
    previous: Go2
): Go2 {
    val empty = Fo2.e
    val builder = Fo2.a(empty)
    builder.s = empty
    for (provided in providers) {
        val local = provided.a as Fy2<Any?>
        val holder = if (provided.f || !parent.containsKey(local)) {
            // The previous holder is looked up only for locals that are kept.
            local.c(provided as Iy2<Any?>, previous.get(local) as Yx3<Any?>?)
        } else continue
        builder.put(local, holder)
    }
    return builder.build()
}
