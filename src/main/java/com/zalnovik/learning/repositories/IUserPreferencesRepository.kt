package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CorpPreferencesResponse
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserPreferences
import retrofit2.Response

interface IUserPreferencesRepository {

    /**
     * The user's stored preferences on the user's portal (at most one row), updated as they change.
     */
    fun fetchLocal(user: User): LiveData<List<UserPreferences>>

    /**
     * Stores the preferences under their key, replacing the row of that key, and sends them to the
     * portal.
     */
    fun updatePreferences(userPreferences: UserPreferences)

    /**
     * The portal's display preferences for the corp (credits, prices).
     */
    suspend fun fetchCorpPreferences(): Response<CorpPreferencesResponse>
}
