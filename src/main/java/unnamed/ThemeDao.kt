package unnamed

import com.zalnovik.learning.models.Theme

/**
 * Stored themes, one per key.
 */
interface ThemeDao {
    fun upsert(theme: Theme)

    fun get(key: String): Theme?
}
