package unnamed

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Each flag getter queries remoteConfig on every access, so values follow the latest activated
 * config.
 */
class FeatureToggles @Inject constructor(appContext: LearningApp, firebaseRemoteConfig: FirebaseRemoteConfig) :
    FeatureFlagProvider {
    val remoteConfig: FirebaseRemoteConfig
    override val isRedlineFooterSectionEnabled: Boolean
        get() = remoteConfig.getBoolean("enable_new_content_player")
    override val shouldOpenExternally: Boolean
        get() = remoteConfig.getBoolean("should_open_externally")

    /**
     * True once a fetch has finished successfully.
     */
    @Volatile
    override var isLoaded: Boolean = false
        private set

    /**
     * The defaults are applied when the toggles are built.
     */
    override val isInitialized: Boolean
        get() = true

    override val isUpdateAvailable: Boolean
        get() = isEnabled(FeatureFlagProvider.Feature.InAppUpdate)

    override fun fetch(): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        // Callers await the returned deferred, which is completed when the fetch task finishes.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            isLoaded = task.isSuccessful
            deferred.complete(task.isSuccessful)
        }
        return deferred
    }

    override val isScormHeaderEnabled: Boolean
        get() = remoteConfig.getBoolean(
            "enable_enhancedScormToc_csx_app"
        )

    /**
     * The when covers every Feature, so a new enum entry needs a key mapped here.
     */
    override fun isEnabled(feature: FeatureFlagProvider.Feature): Boolean {
        return when (feature) {
            FeatureFlagProvider.Feature.InAppUpdate -> remoteConfig.getBoolean(
                "is_in_app_update_feature"
            )

            FeatureFlagProvider.Feature.Assessments -> remoteConfig.getBoolean("show_assessments")
        }
    }

    // Applies the minimum fetch interval and loads the in-app defaults from R.xml.remote_config_defaults
    init {
        this.remoteConfig = firebaseRemoteConfig
        // FETCH_INTERVAL_SECONDS is 3600, i.e. 60 minutes in seconds.
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
            .build()
        // The settings and defaults are applied asynchronously, not on this thread.
        firebaseRemoteConfig.setConfigSettingsAsync(configSetting)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    companion object {
        @JvmField
        val FETCH_INTERVAL_SECONDS: Long = TimeUnit.SECONDS.convert(60, TimeUnit.MINUTES)
    }
}
