/*
 * Inline value class wrapping multiMap, adding only a labelled toString.
 */
package unnamed

@JvmInline
public value class ScatterMultiMapHolder<K, V>(
    public val multiMap: t42<K, Any>
) {
    override fun toString(): String = "MutableScatterMultiMap(map=$multiMap)"
}
