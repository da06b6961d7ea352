/*
 * Font family with no typeface; all instances are equal and share the class hash code, so any two
 * are interchangeable as map keys.
 */
package unnamed

class NullTypefaceFontFamily : FontFamilies() {
    override fun equals(other: Any?) = other is NullTypefaceFontFamily

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "LoadedFontFamily(typeface=null)"
}
