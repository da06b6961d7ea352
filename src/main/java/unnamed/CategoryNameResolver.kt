/*
 * Works as a one-argument function whose behaviour depends on type: 0 resolves a display name for
 * a CategoryItem, and any other value passes owner and a Throwable to TasksKt.c.
 */
package unnamed

import com.zalnovik.learning.models.skills.CategoryItem
import java.util.Locale
import kotlinx.coroutines.tasks.TasksKt

class CategoryNameResolver(
    val owner: Any,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (type) {
            0 -> {
                // Both casts throw if the values are not the expected types, and a category with
                // no names at all resolves to an empty string.
                val item = p0 as CategoryItem
                // Name for the current language, then the default culture, then the first available one
                item.localizedNames?.get((owner as SkillsViewModel).locale.language.lowercase(Locale.ROOT))
                    ?: item.localizedNames?.get(item.defaultCulture)
                    ?: item.localizedNames?.values?.firstOrNull()
                    ?: ""
            }
            else -> TasksKt.c(owner as ErrorMapper, p0 as Throwable)
        }
    }
}
