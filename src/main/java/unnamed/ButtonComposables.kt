/*
 * Provides Material 3 button wrappers. TextButton shows an ellipsized label inside a material3
 * TextButton. ActionButton picks container, content and border colours from the filled, outlined
 * and enabled flags, and gives the result to a material3 Button with a rounded shape.
 * LabeledActionButton always calls ActionButton with showFilled set to true and passes its icon
 * lambda as the button content. By default that lambda shows buttonText in textColor and
 * textFontWeight.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnovik.learning.R

@Suppress("unused")
object ButtonComposables {

    /**
 * Represents a TextButton composable.
 *
 * @param modifier The modifier to be applied to the TextButton.
 * @param btnText The text to be displayed in the TextButton.
 * @param fontSize The font size of the text.
 * @param color The color of the text.
 * @param fontWeight The font weight of the text.
 * @param onClick The action to be performed when the button is clicked.
 */
@Composable
fun TextButton(modifier: Modifier = Modifier, btnText: String, fontSize: TextUnit = 16.sp, color: Color, fontWeight: FontWeight = FontWeight.W700, onClick: () -> Unit) {
    // The label's overflow is set to Ellipsis, so text that doesn't fit is cut off with an
    // ellipsis rather than spilling outside the button.
    androidx.compose.material3.TextButton(modifier = modifier, onClick = onClick, content = {
        androidx.compose.material3.Text(text = btnText, color = color, fontSize = fontSize, fontWeight = fontWeight, overflow = TextOverflow.Ellipsis)
    })
}

    /**
     * Disabled colours come from colour resources, and enabled colours come from the theme's
     * primary colour. The content lambda runs in RowScope, so children are laid out in a row
     * inside the padding.
     */
    @Suppress("unused")
@Composable
    fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, showFilled: Boolean = false, outlined: Boolean = false, padding: PaddingValues = PaddingValues(12.dp), content: @Composable RowScope.() -> Unit) {
        val disabledBackgroundColor = colorResource(R.color.primary_action_disabled_button_background_color)
        val disabledContentColor = colorResource(R.color.primary_action_disabled_button_color)

        // The filled style uses a primary container with white content. Otherwise the container is
        // white when outlined and transparent when not, and the content uses the primary colour.
        val buttonColors = if (showFilled) {
            ButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
                disabledContainerColor = disabledBackgroundColor,
                disabledContentColor = disabledContentColor
            )
        } else
            ButtonColors(
                containerColor = if (outlined) Color.White else Color.Transparent,
                contentColor = MaterialTheme.colorScheme.primary,
                disabledContainerColor = Color.White,
                disabledContentColor = disabledContentColor
            )

        // A disabled button's border takes the disabled content colour. An enabled button's border
        // is primary unless it is filled.
        val borderColor = if (enabled) { if (!showFilled) MaterialTheme.colorScheme.primary else Color.Transparent } else disabledContentColor

        // Filled buttons get no border at all, so the transparent border colour chosen above for
        // them is never drawn.
        val border = if (showFilled) null else BorderStroke(1.2.dp, borderColor)


        // RoundedCornerShape(8) with an Int argument means 8 percent of the shorter side. A
        // 48dp-tall button therefore gets corners of about 3.8dp.
        Button(
        shape = RoundedCornerShape(8),
        modifier = modifier,
            enabled = enabled,
            colors = buttonColors,
            border = border,
            contentPadding = padding,
            onClick = onClick,
            content = content
        )
    }

    @Composable
    fun LabeledActionButton(modifier: Modifier = Modifier, onClick: () -> Unit, buttonText: String, textColor: Color = Color.White, textFontWeight: FontWeight = FontWeight.W700, backgroundColor: Color = textColor, enabled: Boolean = true, cornerRadius: Float = 8F, icon: (@Composable RowScope.() -> Unit) = {
        Text(text = buttonText, color = textColor, fontWeight = textFontWeight)
    }) {
        // Only modifier, onClick, enabled and the icon lambda reach ActionButton, which then uses
        // its default padding and outline settings.
        ActionButton(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            showFilled = true,
            content = icon
        )
    }
}
