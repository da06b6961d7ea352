package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
* [FqNameUtils] is an object that provides utility functions for working with Fully Qualified Names (FqNames) in Kotlin.
*/
object FqNameUtils {
    /**
     * Returns the builder so callers can keep appending; "a", "b", "c" gives "abc".
     */
    @JvmStatic
    fun concatThree(s1: String, s2: String, s3: String): StringBuilder = StringBuilder(s1).append(s2).append(s3)

    // s2 is the expression text reported when the identifier yields null
    @JvmStatic
    fun childOf(s1: String, s2: String, fqName: FqName): FqName =
        with(Name.identifier(s1)) {
            // Throws NullPointerException naming s2 if identifier yields null.
            Intrinsics.checkNotNullExpressionValue(this, s2)
            fqName.child(this)
        }
}
