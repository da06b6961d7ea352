package unnamed

import kotlin.jvm.internal.Lambda

/* Looks up the item at the index and reports no content type. */
class ItemContentTypeLambda(@JvmField val arrayList: ArrayList<*>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // The get only enforces index bounds, throwing IndexOutOfBoundsException. Every item has a
        // null content type.
        arrayList.get(index)
        return null
    }
}
