/*
 * On first access, this singleton wraps a property reference that reads a key event's Ctrl state
 * in KeyPropertyWrapper, and exposes an empty object as keyMapping.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object KeyPropertyHolder {
    val keyMapping: Any

    init {
        val ctrlPressedProperty = CtrlPressedProperty
        val _instance = KeyPropertyWrapper(ctrlPressedProperty)
        keyMapping = object {}
    }

    object CtrlPressedProperty : PropertyReference1Impl(
        KeyEventExtensions::class.java, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1
    ) {
        override fun get(receiver: Any?): Any? {
            // Throws ClassCastException unless the receiver is a KeyEventHolder.
            return (receiver as KeyEventHolder).nativeKeyEvent.isCtrlPressed
        }
    }
}
