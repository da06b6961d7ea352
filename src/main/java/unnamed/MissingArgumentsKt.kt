/*
 * Keeps the keys of required arguments that have no default and that the predicate reports
 * missing, in map order; sealFieldAt casts the object read at an offset to Sealable and seals it.
 */
@file:JvmName("MissingArgumentsKt")

package unnamed

fun Map<String, ArgumentState?>.findMissingArgumentKeys(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
    val linkedHashMap = LinkedHashMap<String, ArgumentState?>()
    for (entry in entries) {
        val state = entry.value
        // A null state counts as optional and is skipped, so the !! below only ever sees a
        // non-null state.
        val optional: Boolean = state?.isOptional ?: true
        if (!optional && !state!!.hasDefaultValue) {
            linkedHashMap[entry.key] = entry.value
        }
    }
    val arrayList = ArrayList<String>()
    for (key in linkedHashMap.keys) {
        if (isArgumentMissing(key)) {
            arrayList.add(key)
        }
    }
    return arrayList
}

fun sealFieldAt(offset: Long, target: Any?) {
    (FieldReader.readObject(offset, target) as Sealable).seal()
}
