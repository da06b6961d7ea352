/*
 * Holds fixed white point constants, plus one three-float array, as static fields that Java
 * callers can read directly through @JvmField.
 */
package unnamed

import kotlin.reflect.KClass

object WhitePoints {
    @JvmField val C = WhitePoint(0.31006f, 0.31616f)
    @JvmField val D50 = WhitePoint(0.34567f, 0.35850f)
    @JvmField val D60 = WhitePoint(0.32168f, 0.33767f)
    @JvmField val D65 = WhitePoint(0.31271f, 0.32902f)

    @JvmField val D50Xyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)
}

/**
 * Returns null for classes without a qualified name, such as anonymous or local classes.
 */
fun KClass<*>.qualifiedClassName(): String? = qualifiedName
