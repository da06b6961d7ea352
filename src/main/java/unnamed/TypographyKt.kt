/*
 * Supplies the app's type scale through a static composition local and maps each TypographyStyle
 * constant to the matching TextStyle of the current scale.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * Without a provider this defaults to a new TypeScale. Because it is static, providing a different
 * value recomposes the whole subtree, not only the readers.
 */
val LocalTypography = staticCompositionLocalOf { TypeScale() }

val TypographyStyle.value: TextStyle
    /**
     * The getter is composable, so it can only be read during composition, where
     * LocalTypography.current resolves.
     */
    @Composable
    get() {
        val typography = LocalTypography.current
        // The when has no else branch and covers every constant, so a new TypographyStyle constant
        // will not compile until it is mapped here.
        return when (this) {
            TypographyStyle.DisplayLarge -> typography.displayLarge
            TypographyStyle.DisplayMedium -> typography.displayMedium
            TypographyStyle.DisplaySmall -> typography.displaySmall
            TypographyStyle.HeadlineLarge -> typography.headlineLarge
            TypographyStyle.HeadlineMedium -> typography.headlineMedium
            TypographyStyle.HeadlineSmall -> typography.headlineSmall
            TypographyStyle.TitleLarge -> typography.titleLarge
            TypographyStyle.TitleMedium -> typography.titleMedium
            TypographyStyle.TitleSmall -> typography.titleSmall
            TypographyStyle.BodyLarge -> typography.bodyLarge
            TypographyStyle.BodyMedium -> typography.bodyMedium
            TypographyStyle.BodySmall -> typography.bodySmall
            TypographyStyle.LabelLarge -> typography.labelLarge
            TypographyStyle.LabelMedium -> typography.labelMedium
            TypographyStyle.LabelSmall -> typography.labelSmall
        }
    }
