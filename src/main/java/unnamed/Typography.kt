/*
 * Holds the fifteen text styles: display, headline, title, body and label, each in large, medium
 * and small. Every style defaults to a value from Ur3, and a toString lists every style by name.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

data class Typography(

    val displayLarge: TextStyle = Ur3.d,
    val displayMedium: TextStyle = Ur3.e,
    val displaySmall: TextStyle = Ur3.f,

    val headlineLarge: TextStyle = Ur3.g,
    val headlineMedium: TextStyle = Ur3.h,
    val headlineSmall: TextStyle = Ur3.i,

    val titleLarge: TextStyle = Ur3.m,
    val titleMedium: TextStyle = Ur3.n,
    val titleSmall: TextStyle = Ur3.o,

    val bodyLarge: TextStyle = Ur3.a,
    val bodyMedium: TextStyle = Ur3.b,
    val bodySmall: TextStyle = Ur3.c,

    val labelLarge: TextStyle = Ur3.j,
    val labelMedium: TextStyle = Ur3.k,
    val labelSmall: TextStyle = Ur3.l,
) {
    /**
     * Lists the styles in constructor order; equality and copy still come from the data class and
     * cover all fifteen.
     */
    override fun toString(): String {
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium," +
            "displaySmall=$displaySmall, headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, " +
            "headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium, " +
            "titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
            "labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
    }
}
