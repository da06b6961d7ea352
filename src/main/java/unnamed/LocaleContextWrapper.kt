/*
 * Keeps a chosen locale and applies it in two ways. setLanguage parses a language tag into that
 * locale and writes it into the default locale and the app's resource configuration. applyLocale
 * returns a new context whose configuration lists it ahead of the system locales. locale is
 * lateinit, so it must be assigned before applyLocale runs.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import com.zalnovik.learning.LearningApp
import java.util.LinkedHashSet
import java.util.Locale

class LocaleContextWrapper : ContextWrapperHook {
    lateinit var locale: Locale

    override fun applyLocale(context: Context): Context {
        Locale.setDefault(locale)

        // LinkedHashSet keeps insertion order and drops repeats, so with locale fr and system
        // locales en_US, fr the list becomes fr, en_US.
        val appLocales: MutableSet<Locale> = LinkedHashSet<Locale>()
        appLocales.add(locale)

        val systemLocales = LocaleList.getDefault()
        for (i in 0 until systemLocales.size()) {
            appLocales.add(systemLocales[i])
        }

        val appLocalesArray: Array<Locale> = appLocales.toTypedArray()

        // Works on a copy of the current configuration, so only the returned context sees the new
        // locales and layout direction.
        val updatedConfig = Configuration(context.resources.configuration)

        // Notify live registries when the ui mode changes
        updatedConfig.uiMode.also { uiMode ->
            val nightMode = when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                Configuration.UI_MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
            }
            if (nightMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
                // The active delegates are refreshed only when the mode differs from the last one set.
                AppCompatDelegate.setDefaultNightMode(nightMode)
            }
        }

        updatedConfig.setLocales(LocaleList(*appLocalesArray))
        updatedConfig.setLayoutDirection(locale)

        val localizedContext: Context = context.createConfigurationContext(updatedConfig)

        return localizedContext
    }

    override fun setLanguage(context: LearningApp, languageTag: String) {
        // Splitting on underscore or hyphen: "pt_br" gives Locale("pt", "BR") and "en" gives
        // Locale("en"); "", "_US" and "en-" return without changing anything, and parts after the
        // second are ignored.
        val items = "[_-]".toRegex().split(languageTag, 0)
        if (items.size >= 2) {
            if (items[0].isNotEmpty() && items[1].isNotEmpty()) {
                locale = Locale(items[0], items[1].uppercase(Locale.getDefault()))
            } else {
                return
            }
        } else if (items.size == 1) {
            if (items[0].isNotEmpty()) {
                locale = Locale(items[0])
            } else {
                return
            }
        } else {
            return
        }
        Timber.w("Setting language to " + locale)
        Locale.setDefault(locale)
        context.resources.configuration.setLocale(locale)
        context.resources.configuration.setLayoutDirection(locale)
    }


}
