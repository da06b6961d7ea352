/*
 * Stores Theme records in ObjectBox by their key. Upsert copies a matching record's ID so that put
 * overwrites that record instead of adding a duplicate. Get returns the first theme with the given
 * key.
 */
package unnamed

import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.Theme_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query

class ThemeRepositoryImpl(
        private val boxStore: BoxStore
): ThemeDao {
    private val themeBox: Box<Theme> = boxStore.boxFor(Theme::class.java)
    private val keyQuery: Query<Theme> = themeBox.query(Theme_.key.equal("")).build()

    override fun upsert(theme: Theme) {
        // The shared query is given this theme's key before each find; only the first match's ID
        // is reused.
        keyQuery.setParameter(Theme_.key, theme.key)
        val existingList: List<Theme> = keyQuery.find()
        if (existingList.isNotEmpty()) {
            theme.objectboxID = existingList[0].objectboxID
        }
        themeBox.put(theme)
    }

    override fun get(key: String): Theme? {
        return themeBox.query(Theme_.key.equal(key)).build().use { it.findFirst() }
    }
}
