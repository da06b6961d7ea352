/*
 * Reads vector attributes from an XML resource while tracking which configuration changes affect
 * the values read. readFloat and addChangingConfigurations both accumulate flags into
 * changingConfigs. Equality and hashing use only the parser and those flags.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import kotlin.jvm.JvmField

class VectorXmlParser(val xmlParser: XmlResourceParser) {

    var changingConfigs: Int = 0

    @JvmField
    val pathBuffer: PathDataBuffer = PathDataBuffer(0).apply {
        values = FloatArray(64)
    }

    fun readFloat(typedArray: TypedArray, name: String, index: Int, old: Float): Float {
        // The typed array is consulted only when the XML declares the attribute. Otherwise the
        // caller's old value is returned.
        val value = if (xmlParser.hasAttribute(name)) {
            typedArray.getFloat(index, old)
        } else {
            old
        }
        // Flags are merged even when the attribute is absent.
        addChangingConfigurations(typedArray.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(changingConfigs: Int) {
        // Bitwise OR only adds bits, for example 0b01 or 0b10 gives 0b11. Flags are never cleared.
        this.changingConfigs = this.changingConfigs or changingConfigs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorXmlParser) return false
        if (xmlParser != other.xmlParser) return false
        if (changingConfigs != other.changingConfigs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + changingConfigs
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("AndroidVectorParser(xmlParser=").append(xmlParser).append(", ")
            .append("config=").append(changingConfigs).append(')')
            .toString()
    }
}
