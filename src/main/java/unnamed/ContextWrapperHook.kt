package unnamed

import android.content.Context
import com.zalnovik.learning.LearningApp

/**
 * The app's language: a context in the chosen language ([applyLocale]) and the choice of language ([setLanguage]).
 * LocaleContextWrapper is the implementation.
 */
interface ContextWrapperHook {

    fun applyLocale(context: Context): Context

    fun setLanguage(context: LearningApp, languageTag: String)
}
