package unnamed

import com.zalnovik.learning.LearningApp

/**
 * The string resource named like a (lower-case) content label, such as "article" or "video";
 * null when the app has no string of that name.
 */
object LabelResourceLookup {
    @JvmStatic
    fun get(key: String): Int? {
        val context = LearningApp.appContext()
        val id = context.resources.getIdentifier(key.replace(' ', '_'), "string", context.packageName)
        return id.takeIf { it != 0 }
    }
}
