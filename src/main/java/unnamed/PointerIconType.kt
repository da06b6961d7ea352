/*
 * Pointer icon identified only by an integer type: equality compares exact class and type, the
 * hash is the type itself, and toString reports it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

internal class PointerIconType(val type: Int) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PointerIconType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
