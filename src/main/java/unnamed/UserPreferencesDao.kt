/*
 * An injectable data-access object for UserPreferences that keeps the BoxStore, its typed box, and
 * one prebuilt query filtering on key.
 */
package unnamed

import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.models.UserPreferences_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import javax.inject.Inject

class UserPreferencesDao @Inject internal constructor(boxStore: BoxStore) {

	val boxStore: BoxStore
	private val box: Box<UserPreferences>
	val query: Query<UserPreferences>

	init {
		this.boxStore = boxStore
		box = boxStore.boxFor(UserPreferences::class.java)
		// The query is built once at construction, so callers reuse this instance instead of
		// rebuilding it.
		query = box.query(UserPreferences_.key.equal("")).build()
	}
}
