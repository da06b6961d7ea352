/*
 * Stores timezone records in an ObjectBox box per portal user: saving replaces that user's
 * records, and reads return only records whose portalUserKey matches.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.TimezoneModel
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TimezoneStore @Inject constructor(
	boxStore: BoxStore
) : TimezoneRepository
{
	private val timezoneBox = boxStore.boxFor(TimezoneModel::class.java)

	override suspend fun clearTimezones(portalUserKey: String)
	{
		// Matches by an in-memory filter, closes the query through use, then removes what it
		// found.
		timezoneBox.remove(timezoneBox.query().filter { it.portalUserKey == portalUserKey }.build().use { it.find() })
	}

	override suspend fun saveTimezones(
		timezones: List<TimezoneModel>, portalUserKey: String, dispatcher: CoroutineDispatcher
	)
	{
		// Clearing runs before put on the given dispatcher, so the user's old records don't remain
		// beside the new list.
		withContext(dispatcher) {
			clearTimezones(portalUserKey)
			timezoneBox.put(timezones)
		}
	}

	override fun get(portalUserKey: String): List<TimezoneModel>
	{
		return timezoneBox.query().filter { it.portalUserKey == portalUserKey }.build().use { it.find() }
	}
}
