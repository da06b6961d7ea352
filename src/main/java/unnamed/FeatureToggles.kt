package unnamed

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Each flag getter queries remoteConfig on every access, so values follow the latest activated
 * config.
 */
class FeatureToggles @Inject constructor(appContext: LearningApp, firebaseRemoteConfig: ConfigRepository) :
    FeatureFlagProvider {
    val remoteConfig: ConfigRepository
    override val isRedlineFooterSectionEnabled: Boolean
        get() = remoteConfig.getBoolean("enable_new_content_player")
    override val shouldOpenExternally: Boolean
        get() = remoteConfig.getBoolean("should_open_externally")

    override fun fetch(): CompletableDeferred<*> {
        val deferred = CompletableDeferred<Any?>()
        // Callers await the returned deferred, which FetchCompleteListener completes when the
        // fetch task finishes.
        remoteConfig.fetchConfig().addCompleteListener(FetchCompleteListener(deferred, 2))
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
        val configSettingBuilder: CacheSettings.Builder =
            CacheSettings.Builder()
        // FETCH_INTERVAL_SECONDS is 3600, i.e. 60 minutes in seconds.
        val fetchInterval: Long = FETCH_INTERVAL_SECONDS
        // A negative interval is rejected; with the constant at 3600 this branch is never taken.
        if (fetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. "
                        + fetchInterval + " is an invalid argument"
            )
        } else {
            configSettingBuilder.fetchTimeout = fetchInterval
            val configSetting = CacheSettings(configSettingBuilder)
            // The settings are applied on the config executor, not synchronously on this thread.
            TaskHelpers.call(firebaseRemoteConfig.executor, ConfigSettingsUpdate(firebaseRemoteConfig, configSetting))
            val defaults: MutableMap<String, String> = HashMap()
            try {
                val resources = firebaseRemoteConfig.context.resources
                if (resources != null) {
                    val xml = resources.getXml(R.xml.remote_config_defaults)
                    var eventType: Int = xml.eventType
                    // tagName tracks the open element so TEXT events are assigned to key or value
                    // only inside those tags.
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                    while (eventType != 1) {
                        if (eventType == 2) {
                            tagName = xml.name
                        } else if (eventType == 3) {
                            // An entry is stored only when both key and value were read; both
                            // reset at each closing entry so values never carry over, and a
                            // repeated key overwrites the earlier one.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                }
                                key = null
                                value = null
                            }
                            tagName = null
                        } else if (eventType == 4 && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
            } catch (e: IOException) {
            }
            var container: com.google.firebase.remoteconfig.internal.b? = null
            try {
                val containerBuilder = com.google.firebase.remoteconfig.internal.b.c()
                // If the map cannot be turned into JSON, container stays null and no defaults are
                // written.
                containerBuilder.a = JSONObject(defaults as Map<*, *>)
                container = containerBuilder.a()
            } catch (e: JSONException) {
                TaskHelpers.forResult(null)
            }
            // Defaults are written to the cache only when the container was built.
            if (container != null) {
                firebaseRemoteConfig.defaultsCache.put(container).onSuccessTask(
                    DirectExecutor.INSTANCE,
                    ConfigResultMapper()
                )
            }
        }
    }

    companion object {
        @JvmField
        val FETCH_INTERVAL_SECONDS: Long = TimeUnit.SECONDS.convert(60, TimeUnit.MINUTES)
    }
}
