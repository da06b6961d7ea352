/*
 * Turns key-value pairs into an Android Bundle by checking each value's runtime type and calling
 * the matching typed put method. Scalars, Bundles, CharSequences and Parcelables are tried first,
 * then primitive arrays, then object arrays sorted by their component type through reflection,
 * then Serializable, IBinder, Size and SizeF. Any other value type throws IllegalArgumentException
 * naming the key and the type.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

object BundleBuilder {

    /**
     * Builds a [Bundle] containing the specified key-value pairs.
     */
    fun createBundle(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
        // Pairs are written in order, so when a key appears twice the later value replaces the
        // earlier one. The Bundle is presized to the number of pairs.
        for ((first, second) in pairs) {
            // Branch order decides overlapping types: a String hits CharSequence before
            // Serializable, and a Bundle hits putBundle before the Parcelable branch.
            when (second) {
                // A null value is stored as a null String, so the key is present with a null value
                // whatever type the caller meant.
                null -> putString(first, null)
                is Boolean -> putBoolean(first, second)
                is Byte -> putByte(first, second)
                is Char -> putChar(first, second)
                is Double -> putDouble(first, second)
                is Float -> putFloat(first, second)
                is Int -> putInt(first, second)
                is Long -> putLong(first, second)
                is Short -> putShort(first, second)
                is Bundle -> putBundle(first, second)
                is CharSequence -> putCharSequence(first, second)
                is Parcelable -> putParcelable(first, second)

                is BooleanArray -> putBooleanArray(first, second)
                is ByteArray -> putByteArray(first, second)
                is CharArray -> putCharArray(first, second)
                is DoubleArray -> putDoubleArray(first, second)
                is FloatArray -> putFloatArray(first, second)
                is IntArray -> putIntArray(first, second)
                is LongArray -> putLongArray(first, second)
                is ShortArray -> putShortArray(first, second)

                is Array<*> -> {
                    // This is the array's declared element type, not the types of its elements. An
                    // Array<Any> holding only strings has component type Object, matches none of
                    // the checks below and throws.
                    val componentType = second.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        Parcelable::class.java.isAssignableFrom(
                            componentType,
                        ) -> {
                            putParcelableArray(first, second as Array<Parcelable>)
                        }

                        // String is tested before CharSequence so that Array<String> is stored
                        // with putStringArray rather than putCharSequenceArray.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(first, second as Array<String>)
                        }

                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(first, second as Array<CharSequence>)
                        }

                        // Java arrays are themselves Serializable, so an array of Serializable
                        // elements is stored whole as one Serializable value.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(first, second as Serializable)
                        }

                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$first\"")
                        }
                    }
                }

                is Serializable -> putSerializable(first, second)
                is IBinder -> putBinder(first, second)
                is Size -> putSize(first, second)
                is SizeF -> putSizeF(first, second)
                else -> {
                    val type = second.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $type for key \"$first\"")
                }
            }
        }
    }
}
