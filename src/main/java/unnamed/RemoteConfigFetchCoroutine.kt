/*
 * Saves three corporate preference flags to storage, then fetches remote config and suspends until
 * the fetch completes.
 */
package unnamed

import timber.log.Timber

class RemoteConfigFetchCoroutine(
    private val owner: MainActivityViewModel
) {
    suspend fun run() {
        // Only the first data entry is used. A missing body, missing data or missing first entry
        // gives null, and the defaults below are stored instead.
        val preferenceModel = owner.userPreferencesRepository.fetchCorpPreferences().body()?.data?.get(0)
        val sharedPreferences = owner.storage
        // With no preference model, credits default to true and both price flags default to false.
        sharedPreferences.putBoolean("credit_preference", preferenceModel?.credits ?: true)
        sharedPreferences.putBoolean("price_preference", preferenceModel?.price ?: false)
        sharedPreferences.putBoolean("price_greater_than_zero_preference", preferenceModel?.priceGreaterThanZero ?: false)
        owner.remoteConfig.fetch().await()
        Timber.v("REMOTE CONFIG FETCHED COROUTINE")
    }
}
