package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CorpPreferencesResponse
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.models.UserPreferences_
import com.zalnovik.learning.services.UserPreferencesService
import io.objectbox.android.ObjectBoxLiveData
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import timber.log.Timber
import unnamed.AppExecutors
import unnamed.NetworkClient
import unnamed.UserPreferencesDao

/**
 * The user's preferences: kept in the local store by key (portal corp and user id), and sent to the
 * portal when they change.
 */
class UserPreferencesRepository(
    private val userPreferencesDao: UserPreferencesDao,
    private val appExecutors: AppExecutors,
    private val httpClientManager: NetworkClient
) : IUserPreferencesRepository {

    private val box = userPreferencesDao.boxStore.boxFor(UserPreferences::class.java)

    private val api: UserPreferencesService
        get() = httpClientManager.createService(UserPreferencesService::class.java)

    override fun fetchLocal(user: User): LiveData<List<UserPreferences>> {
        val key = UserPreferences.makeKey(user.portal.corp, user.id)
        return ObjectBoxLiveData(box.query(UserPreferences_.key.equal(key)).build())
    }

    override fun updatePreferences(userPreferences: UserPreferences) {
        appExecutors.diskIO.execute {
            // One row per key: an existing row of the key is overwritten.
            val existing = userPreferences.key?.let { key ->
                box.query(UserPreferences_.key.equal(key)).build().use { it.findFirst() }
            }
            if (existing != null) userPreferences.id = existing.id
            box.put(userPreferences)
            // Sent in the order of the changes (one thread), so the portal keeps the last one.
            appExecutors.diskIO.execute {
                try {
                    runBlocking {
                        api.updateUserPreferences(UserPreferencesService.UserPreferencesBody(userPreferences.isMobileOnly))
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Preferences were not sent to the portal")
                }
            }
        }
    }

    override suspend fun fetchCorpPreferences(): Response<CorpPreferencesResponse> = api.fetchCorpPreferences()
}
