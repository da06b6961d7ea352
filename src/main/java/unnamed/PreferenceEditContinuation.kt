package unnamed

internal class PreferenceEditContinuation<T>(
    private val value: T?,
    private val key: Preferences.Key<T>,
    private val owner: TaskProducer,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // A null value removes the key instead of storing it
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
        // The owner is completed only after the edit is applied, and it receives the same
        // preferences object.
        owner.complete(preferences)
    }
}
