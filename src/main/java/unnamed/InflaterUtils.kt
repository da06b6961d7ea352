/*
 * Static helpers for Java callers: one returns a LayoutInflater for the parent's context and the
 * other builds a new VariableName, and both ignore their String arguments.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterUtils {
    @JvmStatic
    fun inflaterFrom(parent: ViewGroup, x: String): LayoutInflater = LayoutInflater.from(parent.context)
    @JvmStatic
    fun createVariableName(server: String, x: String): VariableName = VariableName()
}
