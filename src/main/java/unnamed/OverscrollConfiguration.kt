/*
 * Immutable overscroll settings with a fixed glow color and empty draw padding, compared, hashed
 * and printed by both fields.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

class OverscrollConfiguration
{
	@JvmField
	val glowColor: Long = Color(4284900966).value.toLong()
	
	@JvmField
	val drawPadding: PaddingValues = PaddingValues()
	
	override fun toString(): String
	{
		val builder = StringBuilder("OverscrollConfiguration(glowColor=")
		ColorFormat.appendColor(glowColor, ", drawPadding=", builder)
		return builder.append(drawPadding).append(')').toString()
	}
	
	override fun equals(obj: Any?): Boolean
	{
		if (this === obj)
		{
			return true
		}
		if (obj === null || javaClass != obj::class.java)
		{
			return false
		}
		obj as OverscrollConfiguration
		if (glowColor != obj.glowColor)
		{
			return false
		}
		if (drawPadding != obj.drawPadding)
		{
			return false
		}
		return true
	}
	
	override fun hashCode(): Int
	{
		// Equal instances share both fields, so this 31-weighted sum stays consistent with equals.
		return drawPadding.hashCode() + glowColor.hashCode() * 31
	}
}
