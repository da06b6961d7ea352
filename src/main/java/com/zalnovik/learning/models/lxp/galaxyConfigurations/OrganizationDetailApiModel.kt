/*
 * Turns organization settings from the server into typed values for the app. A Gson-mapped model
 * holds the raw response, and its list of named Config entries is read by extension functions.
 * Most of them look up one entry by name through getConfig and accept its value only when it is
 * already a Boolean or a Double, so any other type becomes null, false or 0.0. The entry named
 * "OrgCustomizationConfig" holds nested objects: feeds, discover carousels and skill labels are
 * read from it by turning the value back into JSON with Gson. getConfigItem walks a
 * slash-separated path to one labelled item, and getConfigDataModel gathers a fixed set of those
 * items into mobile and web models; calls share no state, and each parse builds its own Gson.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName
import timber.log.Timber
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.util.Locale
import unnamed.GalaxyConfigHelper
import unnamed.toLongOrZero

data class OrganizationDetailApiModel(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("isOpen")
    val isOpen: Boolean?,

    @SerializedName("isRegistrable")
    val isRegistrable: Boolean?,

    @SerializedName("ssos")
    val ssos: List<Sso>?,

    @SerializedName("enableRoleBasedAuthorization")
    val enableRoleBasedAuthorization: Boolean?,

    @SerializedName("enableAnalyticsReporting")
    val enableAnalyticsReporting: Boolean?,

    @SerializedName("currentTodaysLearning")
    val currentTodaysLearning: String?,

    @SerializedName("memberPay")
    val memberPay: Boolean?,

    @SerializedName("isLrsEnabled")
    val isLrsEnabled: Boolean?,

    @SerializedName("isSavannahEnabled")
    val isSavannahEnabled: Boolean?,

    @SerializedName("isOcgEnabled")
    val isOcgEnabled: Boolean?,

    @SerializedName("skillAssessmentAccessible")
    val skillAssessmentAccessible: Boolean?,

    @SerializedName("isEgtEnabled")
    val isEgtEnabled: Boolean?,

    @SerializedName("isClcActive")
    val isClcActive: Boolean?,

    @SerializedName("groupInsightsEnabled")
    val groupInsightsEnabled: Boolean?,

    @SerializedName("channelInsightsEnabled")
    val channelInsightsEnabled: Boolean?,

    @SerializedName("isWhiteLabel")
    val isWhiteLabel: Boolean?,

    @SerializedName("allowedMediaMimeTypes")
    val allowedMediaMimeTypes: AllowedMediaMimeTypes?,

    @SerializedName("genAiContentCreationEnabled")
    val genAiContentCreationEnabled: String?,

    @SerializedName("configs")
    val configs: List<Config>?,

    @SerializedName("languageDetails")
    val languageDetails: List<LanguageDetail>?,

    @SerializedName("superadminUrl")
    val superAdminUrl: String?,

    @SerializedName("eclUrl")
    val eclUrl: String?,

    @SerializedName("sociativeUrl")
    val sociativeUrl: String?,

    @SerializedName("organizationStandardTypes")
    val organizationStandardTypes: List<OrganizationStandardTypes>?,

    @SerializedName("proficiencyLevels")
    val proficiencyLevels: List<ProficiencyLevels>?
)

/**
 * Copies the receiver into a new list and appends an "Unspecified" entry with code "un", so the
 * result always has one more item than the input; two languages in gives three out, and an empty
 * list gives just the one entry. The receiver itself is not changed.
 */
fun List<LanguageDetail>.addUnspecifiedLanguage() : List<LanguageDetail> {
    val list = ArrayList<LanguageDetail>()
   if(this.isNotEmpty()) {
       list.addAll(this)
   }
    list.add(LanguageDetail("Unspecified", "un", null))
    return list.toList()
}

/**
 * Returns the Boolean stored under "hide_channel_followers_list", or null when the key is missing
 * or holds another type. A string "true" therefore gives null, because the type check runs before
 * the cast.
 */
fun List<Config>.getHideChannelFollowersList(): Boolean? {
    val response = getConfig("hide_channel_followers_list")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (CONFIG_HIDE_CHANNEL_FOLLOWERS_LIST) ${e.message}")
        null
    }
}

/**
 * Has three outcomes so callers can tell an unset "show_curator" apart from an explicit false:
 * true or false for a Boolean value, null for anything else.
 */
fun List<Config>.getShowChannelCurators() : Boolean?
{
    val response = getConfig("show_curator")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (CONFIG_SHOW_CURATOR_IN_CHANNEL) ${e.message}")
        null
    }
}

/**
 * Unlike the nullable readers, this one turns a missing or non-Boolean "hide_provider" value into
 * false. It needs no try/catch because the type check guards the cast.
 */
fun List<Config>.getHideProvider() : Boolean
{
    val response = getConfig("hide_provider")
    return if (isBooleanValue(response?.value))
        (convertToBooleanValue(response?.value)?:false)
    else false
}

/**
 * Reads "channel_resume_learning" the same way: it returns the Boolean itself, or null when the
 * entry is absent or not a Boolean.
 */
fun List<Config>.getShowResumeLearning() : Boolean?
{
    val response = getConfig("channel_resume_learning")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (CONFIG_CHANNEL_RESUME_LEARNING) ${e.message}")
        null
    }
}

/**
 * Reads "show_rating": a Boolean value is returned as is, and any other value or a missing entry
 * yields null.
 */
fun List<Config>.getIsShowRating() : Boolean?
{
    val response = getConfig("show_rating")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (getIsEnabledBIA) ${e.message}")
        null
    }
}
/**
 * Reads "enabled_bia" with the same rule, returning null unless the stored value is a Boolean.
 */
fun List<Config>.getIsEnabledBIA() : Boolean?
{
    val response = getConfig("enabled_bia")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (getIsEnabledBIA) ${e.message}")
        null
    }
}

/**
 * Reads "reporting_content"; a null result means unset or of another type, which is distinct from
 * false.
 */
fun List<Config>.getIsReportContent() : Boolean?
{
    val response = getConfig("reporting_content")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (getIsEnabledBIA) ${e.message}")
        null
    }
}

/**
 * Reads "content_type_standardization"; it returns null for a string or number value as well as
 * for a missing key.
 */
fun List<Config>.getIsContentTypeStandardizationEnable() : Boolean?
{
    val response = getConfig("content_type_standardization")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (getIsContentTypeStandardizationEnable) ${e.message}")
        null
    }
}

/**
 * Reads "enable_smart_card_price_field" with the same three outcomes.
 */
fun List<Config>.getPriceFieldVisibility() : Boolean?
{
    val response = getConfig("enable_smart_card_price_field")
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value)
        else null
    } catch (e: Exception) {
        Timber.v(" -> (getIsEnabledBIA) ${e.message}")
        null
    }
}

/**
 * Accepts the value only when it is stored as a Double. An Int, a Long, a string such as "2.5" or
 * a missing key falls through to the trailing ?: and returns 0.0, so callers cannot tell zero
 * apart from absent.
 */
fun List<Config>.getConfigServiceDoubleValue(configKey: String) : Double
{
    val response = getConfig(configKey)
    return try {
        val value = response?.value
        if (value is Double)
            value
        else null
    }catch (e:Exception)
    {
        Timber.v(" -> (getConfigServiceLongValue) ${e.message}")
        null
    } ?:0.0
}

/**
 * Reads a Boolean for any key the caller names. The == true comparison collapses Boolean? to
 * Boolean, so missing, null and non-Boolean values all give false.
 */
fun List<Config>.getConfigServiceEnabled(configKey: String) : Boolean
{
    val response = getConfig(configKey)
    return try {
        if (isBooleanValue(response?.value))
            convertToBooleanValue(response?.value) == true
        else false
    } catch (e: Exception) {
        Timber.v(" -> (getConfigServiceEnabled) ${e.message}")
        false
    }
}

/**
 * The && short-circuits, so the cast runs only after the value is confirmed to be a Boolean; a
 * missing or non-Boolean "show_creator_in_card" gives false.
 */
fun List<Config>.getShowCreatorInCard() : Boolean
{
    val configKey = "show_creator_in_card"
    val response = getConfig(configKey)
    return isBooleanValue(response?.value)
            && (convertToBooleanValue(response?.value)?:false)
}

/**
 * Builds beginner, intermediate and advanced labels from the "OrgCustomizationConfig" entry. The
 * result is null when that entry is missing or cannot become a JsonObject; a throw while reading
 * the levels is logged and also gives null.
 */
fun List<Config>.getSkillLevelsLocalisation() : SkillLevelLocalisation?
{
    val configKey = "OrgCustomizationConfig"
    val response = getConfig(configKey)
    return try {
        val jsonObject = convertToJsonObject(response?.value)
        jsonObject?.let {
            // Each level string is passed as a single member name under web.labels, not split as a
            // path; the object must contain a member literally named "web/labels/beginner".
            val beginner = getSkillLanguagesObject(it, "web/labels/beginner")
            val advanced = getSkillLanguagesObject(it, "web/labels/advanced")
            val intermediate = getSkillLanguagesObject(it, "web/labels/intermediate")
            // The constructor takes beginner, intermediate, advanced in that order, which differs
            // from the order the three values are computed in.
            val skillLevelLocalisation = SkillLevelLocalisation(beginner, intermediate, advanced)
            skillLevelLocalisation
        }
    }catch (e:Exception)
    {
        Timber.v(" -> (getSkillLevelsLocalisation) ${e.message}")
        null
    }
}

/**
 * Same rule as getShowCreatorInCard, applied to "multi_assignments_flow": true only for a stored
 * Boolean true.
 */
fun List<Config>.getMultiAssignmentFlow() : Boolean
{
    val configKey = "multi_assignments_flow"
    val response = getConfig(configKey)
    return isBooleanValue(response?.value)
            && (convertToBooleanValue(response?.value)?:false)
}

/**
 * Walks web, then labels, then level, then languages, with null-safe steps. A missing step yields
 * SkillLanguages with a null label and a null list rather than failing. A step that exists but is
 * not an object makes getAsJsonObject throw, which the caller catches.
 */
private fun getSkillLanguagesObject(configItem: JsonObject, level: String) : SkillLanguages
{
    val w = configItem.getAsJsonObject("web")
    val l = w?.getAsJsonObject("labels")
    val key = l?.getAsJsonObject(level)
    val languages = key?.getAsJsonObject("languages")
    val list = languages?.let {
        val set = it.entrySet()
        val list = arrayListOf<SkillLanguageDetail>()
        set.forEach {
            // Each member becomes one entry with the key as defaultLanguage and the value as the
            // translation; for example, "French": "Débutant" gives defaultLanguage "French" and
            // languageTranslation "Débutant".
            list.add(SkillLanguageDetail(languageTranslation = it.value.asString,
                defaultLanguage = it.key))
        }
        list
    }
    val label = key?.get("label")?.asString
    return SkillLanguages(label = label, languages = list)
}

/**
 * Picks the label for the profile language read from GalaxyConfigHelper.config. A Language whose
 * languageCode equals that language supplies its labelValue. Otherwise the feed label is used, or
 * defaultLabel when label is blank; a null or empty languages list goes straight to that fallback.
 */
fun Feeds.getFeedLabel() : String
{
    val feedLabel = languages?.takeIf { it.isNotEmpty() }?.let {
        val userLang = GalaxyConfigHelper.config?.profile?.language
        val matchedLabel = userLang?.let { lang ->
            it.find { detail -> detail.languageCode == lang }
                ?.let { matchedLang -> matchedLang.labelValue?: label.ifBlank { defaultLabel } }
        }
        matchedLabel?: label.ifBlank { defaultLabel }
    }
    return feedLabel ?: label.ifBlank { defaultLabel }
}

/**
 * Returns null when the "OrgCustomizationConfig" entry is missing, cannot become a JsonObject or
 * has no "feed" object. Otherwise it returns the visible feeds, renumbered from 0 in index order.
 */
fun List<Config>.getLxpFeeds(
    languageList: List<LanguageDetail>?
): List<Feeds>? {
    val configKey = "OrgCustomizationConfig"
    val response = find { it.name == configKey } ?: return null
    val feedObject = try {
        // This return null sits inside the try, so it exits the whole function, not just the
        // expression.
        convertToJsonObject(response.value)?.getAsJsonObject("feed") ?: return null
    } catch (e: Exception) {
        return null
    }
    return try {
        val feeds = mutableListOf<Feeds>()
        feedObject.entrySet().forEach {
            val jsonObject = it.value.asJsonObject
            val visible = jsonObject.get("visible")?.asBoolean ?: false
            val only = jsonObject.get("only")?.asString
            val url = jsonObject.get("url")?.asString
            // Keeps an entry only if visible is true, only is null or blank, and url is null or
            // starts with "/api/v2". For example, url "/api/v1/x" is dropped, and so is an empty
            // url, because it fails isNotBlank.
            if (visible && (only == null || only.isBlank()) && (url == null || (url.isNotBlank() && url.startsWith(
                    "/api/v2"
                )))
            ) {
                val tagName = it.key
                val type = getFeedTypeEnum(it.key)
                val defaultLabel = jsonObject.get("defaultLabel")?.asString.orEmpty()
                val label = jsonObject.get("label")?.asString.orEmpty()
                // A missing index becomes -1, so such feeds sort ahead of every indexed one.
                val index = jsonObject.get("index")?.asInt ?: -1
                val tooltip = jsonObject.get("tooltip")?.asString.orEmpty()
                val languages = getListOfLanguagesFromFeed(jsonObject.getAsJsonObject("languages"), languageList)
                feeds += Feeds(id = tagName,
                    feedType = type,
                    defaultLabel = defaultLabel,
                    label = label,
                    url = url,
                    visible = visible,
                    index = index,
                    only = only,
                    tooltip = tooltip,
                    languages = languages)
            }
        }
        // Sorts and then overwrites each index with its position; indexes 5, -1 and 2 end up in
        // the order -1, 2, 5 and are renumbered 0, 1, 2. apply changes the same Feeds objects that
        // were built above.
        feeds.sortedBy { it.index }.mapIndexed { index, feed -> feed.apply { feed.index = index } }
    } catch (e: Exception) {
        Timber.v("No data -> (getLxpFeedsGson)")
        null
    }
}

/**
 * Gathers labels from two sources: full records in the label.languages array, and top-level
 * members whose key matches a supported language. The result is empty when the object is null.
 */
private fun getListOfLanguagesFromFeed(jsonObject: JsonObject?, supportedLanguageList: List<LanguageDetail>?): List<Language> {
    val list  = arrayListOf<Language>()
    if(jsonObject!=null)
    {
        if (jsonObject.has("label"))
        {
            val labelObject = jsonObject.getAsJsonObject("label")
            if(labelObject!=null)
            {
                labelObject.getAsJsonArray("languages")?.let {arrayItem->
                    arrayItem.forEach { item ->
                        val languageObject =  item.asJsonObject
                        list += Language(
                            id = languageObject.get("id")?.asLong,
                            labelValue = languageObject.get("value")?.asString,
                            languageCode = languageObject.get("language")?.asString,
                            status = languageObject.get("status")?.asString,
                            isDefaultLanguage = languageObject.get("is_default_language")?.asBoolean,
                            userId = languageObject.get("user_id")?.asLong,
                        )
                    }
                }
            }
        }
        // Every member is tested here, including "label" and any other key. A key matches when it
        // equals a supported language's label or code, ignoring case; a matched member holding an
        // object makes asString throw, and getLxpFeeds turns that into null.
        val entrySet = jsonObject.entrySet()
        entrySet.forEach {
            // For example, with ("French", "fr") supported, the member "french": "Fil" adds a
            // Language with languageCode "fr" and labelValue "Fil".
            val language = supportedLanguageList?.find { languageDetail -> languageDetail.label.equals(it.key,true) || languageDetail.code.equals(it.key,true) }
            language?.let { languageDetail ->
                list += Language (
                    id = null,
                    userId = null,
                    labelValue = it.value.asString,
                    languageCode = languageDetail.code,
                    status = null,
                    isDefaultLanguage = null
                )
            }
        }
    }
    return list
}

/**
 * Unlike getLxpFeeds, this requires the config value to already be a Map. Any other type, or any
 * failure while parsing, gives an empty list instead of null.
 */
fun List<Config>.getDiscoverCarousels(languageList: List<LanguageDetail>?): List<DiscoverCarousel> {
    return try {
        val list = mutableListOf<DiscoverCarousel>()
        val configKey = "OrgCustomizationConfig"
        val response = find { it.name == configKey }
        // Generics are erased, so this cast checks only that the value is a Map, not its key or
        // value types.
        val json = response?.value as? Map<String, Any?>
        json?.let { jsonObject ->
            parseSection<DiscoverCarousel>(
                Gson(),
                jsonObject["discover"]
            ) { key, item ->
                val (type,apiType) = getDiscoverCarouselCardTypeDiscoverCarouselApiEndpointType(key)
                val localizedLabel = mutableMapOf<String, String>()
                // Language-name keys are replaced by codes. The key is compared as is against
                // lowercased labels, so "french" matches the label "French" and becomes "fr",
                // while "French" does not match and stays unchanged.
                item.languages?.forEach { x, y ->
                    var value = languageList?.find { it.label?.lowercase(Locale.ROOT) == x }?.code
                    value = value ?: x
                    localizedLabel[value] = y
                }
                // The section key is stored as url, and type and apiEndpointType are filled from
                // it.
                val m= item.copy(type=type,apiEndpointType = apiType,languages = localizedLabel, url = key)
                list.add(m)
            }
        }

        // Drops carousels whose visible is null or false and those with an unknown key, then
        // orders the rest by index.
        list.filter { it.visible == true  }
            .filter { it.type != CarouselCardType.None }
            .sortedBy { it.index.toLongOrZero() }
    }
    catch (e:Exception)
    {
         emptyList()
    }
}

/**
 * Exact keys are tried first, then the custom carousel prefixes; for example,
 * "discover/carousel/customCarousel/card/42" gives SmartCard and CustomSmartCard. Unmatched keys
 * give None, which getDiscoverCarousels filters out.
 */
private fun getDiscoverCarouselCardTypeDiscoverCarouselApiEndpointType(url:String):Pair<CarouselCardType,CarouselApiType>
{
    return when {
        "discover/channels" == url -> {
            Pair(CarouselCardType.Channel, CarouselApiType.Channels)
        }
        "discover/users" == url -> {
            Pair(CarouselCardType.User, CarouselApiType.Influencers)
        }
        "discover/trending" == url -> {
            Pair(CarouselCardType.SmartCard, CarouselApiType.TrendingSmartCards)
        }
        "discover/featuredProviders" == url -> {
            Pair(CarouselCardType.Provider, CarouselApiType.FeaturedProviders)
        }
        "discover/pathways" == url -> {
            Pair(CarouselCardType.SmartCard, CarouselApiType.TrendingPathway)
        }
        "discover/journeys" == url -> {
            Pair(CarouselCardType.SmartCard, CarouselApiType.TrendingJourney)
        }
        "discover/videos" == url -> {
            Pair(CarouselCardType.SmartCard, CarouselApiType.TrendingVideo)
        }
        url.startsWith("discover/carousel/customCarousel/user/") -> {
            Pair(CarouselCardType.User, CarouselApiType.CustomUser)
        }
        url.startsWith("discover/carousel/customCarousel/channel/") -> {
            Pair(CarouselCardType.Channel, CarouselApiType.CustomChannel)
        }
        url.startsWith("discover/carousel/customCarousel/card/") -> {
            Pair(CarouselCardType.SmartCard, CarouselApiType.CustomSmartCard)
        }
        url.startsWith("discover/carousel/customCarousel/provider/") -> {
            Pair(CarouselCardType.Provider, CarouselApiType.CustomProvider)
        }
        else -> {
            Pair(CarouselCardType.None, CarouselApiType.None)
        }
    }
}

/**
 * Returns web.enableMyLearning from the customization map, or null when the map, the web object or
 * a Boolean value is missing.
 */
fun getEnableMyLearningConfig(configs: List<Config>): Boolean? {
    val value = configs.find { it.name == "OrgCustomizationConfig" }?.value
    val family = value as? Map<String, Any?> ?: return null
    val web = family.getOrDefault("web", null)

    val myLearning: Boolean? = (web as? Map<String, Any?>)?.getOrDefault(
        "enableMyLearning", null
    ) as? Boolean

    return myLearning
}

// Walks nested maps along the path, stopping before its last segment.
private fun navigateToMap(map: Map<String, Any?>, path: Array<String>, index: Int = 0): Map<String, Any?>? {
    return try {
        // The last segment is never looked up. For "web/topMenu/my-learning" the recursion stops
        // at index 2 and returns the map under topMenu; a non-map value at any step returns null.
        if (index >= path.size - 1) return map
        navigateToMap(map.getOrDefault(path[index], null) as? Map<String, Any?> ?: return null, path, index + 1)
    } catch (e: Exception) {
        Timber.d(" Exception caught in getConfigItem ==>> ${e.message}")
        null
    }
}

/**
 * Being reified and inline lets the TypeToken keep the concrete T at each call site. The section
 * goes through a JSON string so that Gson can rebuild typed items; a null section serializes to
 * "null", fromJson returns null, and action never runs.
 */
inline fun <reified T> parseSection(gson: Gson, section: Any?, action: (String, T) -> Unit) {
    val jsonString = gson.toJson(section)
    val itemsMap = gson.fromJson<Map<String, T>>(jsonString,object : TypeToken<Map<String,T>> (){}.type)
    itemsMap?.forEach { (key, item) ->
        action(key, item)
    }
}

fun List<Config>.getConfigItem(url: String, language: String?): ConfigItem? {
    return try {
        var item: ConfigItem? = null
        val keys = url.split("/").toTypedArray()
        val value = this.find { it.name == "OrgCustomizationConfig" }?.value
        val family = value as? Map<String, Any?>
        // This reaches the parent map of the requested item, or returns null when the
        // customization entry or any step along the path is missing.
        val configMap = family?.let { navigateToMap(it, keys) } ?: return null
        val gson = Gson()
        val jsonString = gson.toJson(configMap)
        val items =
            gson.fromJson<Map<String, ConfigItem>>(jsonString,
                object : TypeToken<Map<String, ConfigItem>>() {}.type)
        // Matches the member key against the full url, not against its last segment. For the
        // lookup to succeed, the parent map must hold a member keyed, for example,
        // "web/topMenu/my-learning".
        items?.forEach { (itemKey, itemValue) ->
            if (itemKey == url) item = itemValue
        }
        // The language is matched ignoring case; a null language matches no key, so the fallbacks
        // below are used.
        val l = item?.languages?.entries?.find { it.key.equals(language, true) }?.value
        // The label is chosen in this order: the localized text, then label, then defaultLabel,
        // then an empty string, and blank values are skipped. For example, languages {"FR": ""}
        // with label "Learn" gives "Learn".
        val label = if (l.isNullOrBlank().not())
            l
        else if (item?.label.isNullOrBlank().not())
            item?.label
        else if (item?.defaultLabel.isNullOrBlank().not())
            item?.defaultLabel
        else ""
        // The result is null when no member matched the url; otherwise it is a copy carrying the
        // chosen label.
        item?.copy(label = label ?: "")
    } catch (e: Exception) {
        Timber.d(" Exception caught in getConfigItem for $url ==>> ${e.message}")
        null
    }
}

/**
 * Makes 13 getConfigItem calls in all, 4 for mobile and 9 for web, and each one finds, serializes
 * and parses the customization entry again. Any missing item stays null in the model.
 */
fun List<Config>.getConfigDataModel(language: String?): ConfigDataModel {
    val uiRestrictionMobileDataModel = getMobileDataModelConfig(configurationList = this, language = language)
    val uiRestrictionWebDataModel = getWebDataModelConfig(configurationList = this, language = language)
    return ConfigDataModel(mobileConfigDataModel = uiRestrictionMobileDataModel,
                            webConfigDataModel = uiRestrictionWebDataModel)
}

private fun getMobileDataModelConfig(
    configurationList: List<Config>, language: String?)
    : MobileConfigDataModel {
    return MobileConfigDataModel(
        topMenu = TopMenuMobile(
            learn = configurationList.getConfigItem(
                url = "mobile/topMenu/learn",
                language = language),
            discover = configurationList.getConfigItem(
                url = "mobile/topMenu/discover",
                language = language),
            channels = configurationList.getConfigItem(
                url = "mobile/topMenu/channels",
                language = language)),
        meTabV2 = MeTabV2(
            meTabContent = MeTabContent(
                myContent = MyContent(
                    myChannels = configurationList.getConfigItem(
                        url = "mobile/meTabV2/meTabContent/myContent/myChannels",
                        language = language)))))
}

/**
 * Note that the path "web/pathways/pathwaysComplete" fills pathwaysSubCardComplete.
 * enableMyLearning comes from a direct map read, not from getConfigItem.
 */
private fun getWebDataModelConfig(configurationList: List<Config>, language: String?): WebConfigDataModel {
    return WebConfigDataModel(
        topMenuWeb = TopMenuWeb(myLearning = configurationList.getConfigItem(
            url = "web/topMenu/my-learning",
            language = language)),
        assignmentPriority = AssignmentPriority(
            mandatory = configurationList.getConfigItem(
                url = "web/assignmentPriority/mandatory",
                language = language),
            recommended = configurationList.getConfigItem(
                url = "web/assignmentPriority/recommended",
                language = language),
            optional = configurationList.getConfigItem(
                url = "web/assignmentPriority/optional",
                language = language)),
        myLearning = MyLearningConfigDataModel(
            myLearning = configurationList.getConfigItem(
                url = "web/myLearning/myLearning",
                language = language),
            myLearningAssigned = configurationList.getConfigItem(
                url = "web/myLearning/assigned",
                language = language),
            myLearningSelfRequested = configurationList.getConfigItem(
                url = "web/myLearning/selfRequested",
                language = language)),
        pathwayWeb = PathwayWeb(
            pathwaysSubCardComplete = configurationList.getConfigItem(
                url = "web/pathways/pathwaysComplete",
                language = language),
            pathwaysCompletionBehaviour = configurationList.getConfigItem(
                url = "web/pathways/pathwaysCompletionBehaviour",
                language = language)),
        enableMyLearning = getEnableMyLearningConfig(configurationList))
}

/**
 * With duplicate names, the first matching entry wins.
 */
private fun List<Config>.getConfig(name: String): Config? {
    return this.find { it.name == name }
}

private fun isBooleanValue(anyValue: Any?): Boolean
{
    return anyValue is Boolean
}

/**
 * The cast throws for any non-null, non-Boolean value, so callers check with isBooleanValue first.
 */
private fun convertToBooleanValue(anyValue: Any?): Boolean?
{
    return anyValue as Boolean?
}

/**
 * Converts a map value into a JsonObject by going through a JSON string. A value that is not an
 * object, such as a Boolean, makes asJsonObject throw, which is caught and returns null; a null
 * value also returns null.
 */
private fun convertToJsonObject(anyValue: Any?): JsonObject?
{
    return try {
        anyValue?.let { JsonParser.parseString(Gson().toJson(it)).asJsonObject }
    } catch (e:Exception)
    {
        null
    }
}

/**
 * Only these four exact keys are special; every other feed key, including any custom one, maps to
 * FeedType.Custom.
 */
private fun getFeedTypeEnum(jsonKeyName: String): FeedType {
    return when (jsonKeyName) {
        "feed/myAssignments" -> {
            FeedType.MyAssignment
        }
        "feed/teamLearning" -> {
            FeedType.TeamLearning
        }
        "feed/todaysLearningSearch" -> {
            FeedType.TodayUserLearning
        }
        "feed/featured" -> {
            FeedType.Featured
        }
        else -> {
            FeedType.Custom
        }
    }
}
