/*
 * Copies a locale list onto an editor's hint locales, clearing the hints for the empty list.
 */
package unnamed

import android.os.LocaleList
import android.view.inputmethod.EditorInfo
import androidx.annotation.DoNotInline

object LocaleHintUpdater {
    @DoNotInline
    fun applyLocaleHints(
        editorInfo: EditorInfo,
        localeList2: LocaleList2,
    ) {
        // This is an equality check, so any list equal to Empty clears the hints.
        if (localeList2 == LocaleList2.Empty) {
            editorInfo.hintLocales = null
        } else {
            editorInfo.hintLocales =
                LocaleList(
                    *localeList2.localeList.map { it.locale }.toTypedArray(),
                )
        }
    }
}
