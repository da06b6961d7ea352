/*
 * Answers feature, role and display questions from one shared, nullable configuration that callers
 * assign to the mutable config property. Until config is set, most checks return false or null.
 * The multilingual check returns true instead, and the provider/author mode falls back to showing
 * nothing. The two pathway checks read nested web config values, and each string setting is
 * compared against fixed literal options.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ShowProviderOrAuthorEnum

object GalaxyConfigHelper {
    var config: GalaxyConfiguration? = null

    fun getCandidatesKey(): String? {
        return config?.candidatesKey
    }

    fun isMultilingualContentEnabled(): Boolean {
        // The multilingual flag is consulted only when the config service is explicitly enabled.
        // Otherwise, or with no config, the result defaults to true.
        return config?.takeIf {
            it.configServiceEnabled == true
        }?.multilingualContent ?: true
    }

    fun isAdmin(): Boolean {
        return config?.roles?.contains("admin") == true
    }

    fun isCurrentUser(userInfoId: Long?): Boolean {
        return userInfoId != null && config?.userInfoId == userInfoId
    }

    fun shouldAutoComplete(model: SmartCardModel): Boolean {
        // Only "creatorChoose" defers to the card's own autoComplete flag, and "creatorNotChoose"
        // forces true. Every other value, including null, yields false.
        return when (config?.config?.webConfigDataModel?.pathwayWeb?.pathwaysSubCardComplete?.defaultValue) {
            "creatorChoose" -> model.autoComplete
            "creatorNotChoose" -> true
            "disabledNext" -> false
            else -> false
        }
    }

    fun isAutoCompletionPathway(): Boolean {
        val defaultValue = config?.config?.webConfigDataModel?.pathwayWeb?.pathwaysCompletionBehaviour?.defaultValue
        return defaultValue is String && defaultValue == "autoCompletion"
    }

    fun getShowProviderOrAuthorMode(): ShowProviderOrAuthorEnum {
        // For example, showCreatorInCard true with hideProvider false gives
        // SHOW_PROVIDER_ELSE_AUTHOR. The order of the when branches matters because the combined
        // case must be tested first.
        return config?.let { config ->
            when {
                config.showCreatorInCard && config.hideProvider -> ShowProviderOrAuthorEnum.SHOW_AUTHOR
                config.showCreatorInCard -> ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR
                config.hideProvider -> ShowProviderOrAuthorEnum.SHOW_NOTHING
                else -> ShowProviderOrAuthorEnum.SHOW_PROVIDER
            }
        } ?: ShowProviderOrAuthorEnum.SHOW_NOTHING
    }
}
