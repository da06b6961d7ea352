/*
 * Fetches an organization's and user's configuration from several remote endpoints, merges them
 * into one GalaxyConfiguration, stores it locally, and later reloads it into process-wide state.
 * fetchAndCacheGalaxyConfiguration runs five independent requests in parallel, then two follow-up
 * requests that need URLs from the organization details, and saves the result keyed by the portal
 * string. restoreGalaxySession reads a stored configuration back by account name and publishes it
 * through PortalStateHolder, GalaxyConfigHelper and the session preferences. A configuration must
 * have been saved under a matching key before the restore call can find anything.
 */
package unnamed

import androidx.lifecycle.ViewModel

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LXPFeatureConfigApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail
import com.zalnovik.learning.models.lxp.galaxyConfigurations.OrganizationDetailApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SourcesInfoApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SuperAdminApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.UserInfoApiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.addUnspecifiedLanguage
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getConfigDataModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getConfigServiceDoubleValue
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getConfigServiceEnabled
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getDiscoverCarousels
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getHideChannelFollowersList
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getHideProvider
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getIsContentTypeStandardizationEnable
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getIsEnabledBIA
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getIsReportContent
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getIsShowRating
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getLxpFeeds
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getMultiAssignmentFlow
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getPriceFieldVisibility
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getShowChannelCurators
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getShowCreatorInCard
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getShowResumeLearning
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getSkillLevelsLocalisation
import com.zalnovik.learning.repositories.lxp.GalaxyConfigurationsRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope

/**
 * Coordinates the configuration repository, the local DAO and the session preference store; its
 * requests run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class LxpFeedsViewModel @Inject constructor(
    internal val galaxyConfigurationsRepository: GalaxyConfigurationsRepository,
    private val orgDetailAndUserInfoDao: OrgDetailAndUserInfoDao,
    private val loginUtil: LoginUtil,
    private val globalSessionInfoManager: EdcastTokenStore,
) : ViewModel() {

  /**
   * Any request that fails is treated as absent rather than thrown, so one failed endpoint only
   * leaves its fields empty. Nothing is saved unless both organization details and user info
   * succeed.
   */
  suspend fun fetchAndCacheGalaxyConfiguration(portal: String) {
    // All five async blocks start here, before any await below, so the requests overlap on the IO
    // dispatcher. The total wait is roughly the slowest request, not their sum.
    val orgDetailsDeferred =
      this.viewModelScope.async(Dispatchers.IO) { galaxyConfigurationsRepository.getOrganizationDetails() }
    val userInfoDeferred =
      this.viewModelScope.async(Dispatchers.IO) { galaxyConfigurationsRepository.getUserInfo() }
    val candidatesDeferred =
      this.viewModelScope.async(Dispatchers.IO) { galaxyConfigurationsRepository.getCandidates() }
    val mediaHubDeferred =
      this.viewModelScope.async(Dispatchers.IO) { galaxyConfigurationsRepository.getLxpFeatureConfig("media_hub", "scorm_report") }
    val featureResumingApiDeferred =
      this.viewModelScope.async(Dispatchers.IO) {
        galaxyConfigurationsRepository.getFeatureProviderTeamIds()
      }

    // Only an ApiResult.Success yields data. Every other result becomes null, and the fields fed
    // by it fall back to the defaults chosen in the constructor call below.
    val organizationDetailsApiModel =
      orgDetailsDeferred.await().let { if (it is ApiResult.Success<OrganizationDetailApiModel>) it.data else null }
    val userInfoApiModel = userInfoDeferred.await().let { if (it is ApiResult.Success<UserInfoApiModel>) it.data else null }
    // Candidates and feature-provider team ids are checked through their status field instead of
    // the ApiResult type. A non-success status gives null, the same as a failure.
    val candidatesKeyApiModel = candidatesDeferred.await().takeIf { it.status == ResultStatus.SUCCESS }?.data
    val mediaHubDeferred0 = mediaHubDeferred.await().let { if (it is ApiResult.Success<LXPFeatureConfigApiModel>) it.data else null }
    val featureProviderTeamIdsDeferred =
      featureResumingApiDeferred.await().takeIf { it.status == ResultStatus.SUCCESS }?.data

    // Both follow-up requests are started before either of them is awaited
    val superAdminDeferred =
      organizationDetailsApiModel?.superAdminUrl?.let { superAdminUrl ->
        val superAdminUrl =
          if (superAdminUrl.endsWith("/")) superAdminUrl.substring(0, superAdminUrl.length - 1)
          else superAdminUrl
        this@LxpFeedsViewModel.viewModelScope.async(Dispatchers.IO) {
          galaxyConfigurationsRepository.getSuperAdminInfo(superAdminUrl)
        }
      }
    val eclDeferred =
      organizationDetailsApiModel?.eclUrl?.let {
        // Uses the same single-slash trim as the super admin URL. A missing eclUrl leaves
        // eclDeferred null, and sourcesInfoApiModel then ends up null.
        val eclUrl = if (it.endsWith("/")) it.substring(0, it.length - 1) else it
        this@LxpFeedsViewModel.viewModelScope.async(Dispatchers.IO) {
          galaxyConfigurationsRepository.getSourcesInfo(eclUrl)
        }
      }
    // The safe call covers both cases, a request that was never started and a failed one. In
    // either case the four super-admin-derived flags are null.
    val superAdminApiModel =
      superAdminDeferred?.await()?.let { if (it is ApiResult.Success<SuperAdminApiModel>) it.data else null }
    val sourcesInfoApiModel =
      eclDeferred?.await()?.let { if (it is ApiResult.Success<SourcesInfoApiModel>) it.data else null }
    val lxpFeatureConfigApiModel = mediaHubDeferred0

    // If either required response is missing, no configuration is saved and any previously stored
    // one is left as it is. Only the end-of-method log runs.
    if (organizationDetailsApiModel != null && userInfoApiModel != null) {
      val languageCode = userInfoApiModel.profile?.language
      // A list is always produced, even when the organization sends no language details, so the
      // lookup below runs on whatever addUnspecifiedLanguage returns.
      val languageDetails =
        organizationDetailsApiModel.languageDetails?.addUnspecifiedLanguage()
          ?: emptyList<LanguageDetail>().addUnspecifiedLanguage()
      // Picks the entry whose code equals the profile language. If nothing matches, the label
      // becomes an empty string and is passed to getConfigDataModel.
      val language =
        languageDetails.find {
          it.code == languageCode
        }
      val languageLabel = language?.label.orEmpty()

      // Defaults differ per flag. When configs is null, showCreatorInCard and isWalletEnabled
      // become false, hideProvider becomes true, and the list fields become empty.
      // isMediaHubEnabled is true only when the media hub value is present and true.
      // webSessionTimeOut truncates the double, so 15.9 becomes 15, and a missing value becomes 0.
      val galaxyConfiguration =
        GalaxyConfiguration(
          portalUserKey = portal,
          orgId = organizationDetailsApiModel.id,
          orgName = organizationDetailsApiModel.name.orEmpty(),
          description = organizationDetailsApiModel.description.orEmpty(),
          isOpen = organizationDetailsApiModel.isOpen,
          feeds =
            organizationDetailsApiModel.configs?.getLxpFeeds(
              organizationDetailsApiModel.languageDetails
            ) ?: emptyList(),
          allowedMediaMimeTypes = organizationDetailsApiModel.allowedMediaMimeTypes,
          userInfoId = userInfoApiModel.id,
          email = userInfoApiModel.email,
          name = userInfoApiModel.name,
          handle = userInfoApiModel.handle,
          isSuspended = userInfoApiModel.isSuspended,
          followingCount = userInfoApiModel.followingCount,
          followersCount = userInfoApiModel.followersCount,
          roles = userInfoApiModel.roles,
          rolesDefaultNames = userInfoApiModel.rolesDefaultNames,
          permissions = userInfoApiModel.permissions,
          onboardingCompleted = userInfoApiModel.onboardingCompleted,
          step = userInfoApiModel.step,
          filestackApiKey = userInfoApiModel.filestackApiKey,
          pubnubKeys = userInfoApiModel.pubnubKeys,
          filestackApp = userInfoApiModel.filestackApp,
          filestackAppV2 = userInfoApiModel.filestackAppV2,
          showCreatorInCard =
            organizationDetailsApiModel.configs?.getShowCreatorInCard() == true,
          hideProvider =
            organizationDetailsApiModel.configs?.getHideProvider() ?: true,
          languageDetailList = languageDetails.toMutableList(),
          profile = userInfoApiModel.profile,
          superAdminUrl = organizationDetailsApiModel.superAdminUrl,
          eclUrl = organizationDetailsApiModel.eclUrl,
          sociativeUrl = organizationDetailsApiModel.sociativeUrl,
          candidatesKey = candidatesKeyApiModel?.candidatesKey,
          configServiceEnabled =
            organizationDetailsApiModel.configs?.let { configs ->
              configs.getConfigServiceEnabled("config_service_enabled")
            },
          multilingualContent = superAdminApiModel?.multilingualContent?.value,
          assignmentPriority = superAdminApiModel?.assignmentPriority?.value,
          enableLevelOption = superAdminApiModel?.enableLevelOption?.value,
          enableRatingsFilter = superAdminApiModel?.enableRatingsFilter?.value,
          avatarImages = userInfoApiModel.avatarimageUrls,
          pictureUrl = userInfoApiModel.pictureUrl,
          isWalletEnabled =
            organizationDetailsApiModel.configs?.getConfigServiceEnabled("wallet") == true,
          enableSmartCardPriceField =
            organizationDetailsApiModel.configs?.getConfigServiceEnabled(
              "enable_smart_card_price_field"
            ) == true,
          enabledBIA = organizationDetailsApiModel.configs?.getIsEnabledBIA(),
          skillLevelsLocalisation =
            organizationDetailsApiModel.configs?.getSkillLevelsLocalisation(),
          isContentTypeStandardizationEnable =
            organizationDetailsApiModel.configs?.getIsContentTypeStandardizationEnable(),
          organizationStandardTypes =
            organizationDetailsApiModel.organizationStandardTypes?.filterNotNull()
              ?: emptyList(),
          discoverCarousels =
            organizationDetailsApiModel.configs?.getDiscoverCarousels(
              organizationDetailsApiModel.languageDetails
            ) ?: emptyList(),
          config =
            organizationDetailsApiModel.configs?.getConfigDataModel(languageLabel),
          proficiencyLevels = organizationDetailsApiModel.proficiencyLevels?.filterNotNull() ?: emptyList(),
          hideChannelFollowersList = organizationDetailsApiModel.configs?.getHideChannelFollowersList(),
          showChannelCurators = organizationDetailsApiModel.configs?.getShowChannelCurators(),
          showChannelResumeLearning = organizationDetailsApiModel.configs?.getShowResumeLearning(),
          isGlobalSearchEnabled = userInfoApiModel.isGlobalSearchEnabled,
          isSearchSuggestionEnabled = userInfoApiModel.isSearchSuggestionEnabled,
          globalSearchSettings = userInfoApiModel.globalSearchSettings,
          searchSuggestionSettings = userInfoApiModel.searchSuggestionSettings,
          // Id of the source served by the CSX super connector
          csodEclSourceId =
            sourcesInfoApiModel?.let { sourcesInfo ->
              val eclSourceId =
                sourcesInfo.data.find { it?.sourceConfig?.lmsProvider == "csx_super_connector" }?.id
              // Logs the chosen source id. It is null when no source has the csx_super_connector
              // provider.
              Timber.d("toCsodEclSourceId eclSourceId $eclSourceId")
              eclSourceId
            },
          sourcesInfoApiModel = sourcesInfoApiModel,
          webSessionTimeOut =
            organizationDetailsApiModel.configs
              ?.getConfigServiceDoubleValue("web_session_timeout")
              ?.toLong() ?: 0L,
          isMediaHubEnabled = lxpFeatureConfigApiModel?.value != null && lxpFeatureConfigApiModel.value,
          bRShowRating =
            organizationDetailsApiModel.configs?.getIsShowRating(),
          bRReportingContent =
            organizationDetailsApiModel.configs?.getIsReportContent(),
          bRPriceField =
            organizationDetailsApiModel.configs?.getPriceFieldVisibility(),
          featureProviderTeamIdList =
            featureProviderTeamIdsDeferred?.teams?.map { it.id } ?: listOf(),
          teamIds =
            userInfoApiModel.teamIds,
          multiAssignmentFlow = organizationDetailsApiModel.configs?.getMultiAssignmentFlow(),
        )
      // The record is stored with the portal argument as its key. restoreGalaxySession later
      // filters on portalUserKey, so both calls must use the same string for the lookup to match.
      orgDetailAndUserInfoDao.saveGalaxyConfiguration(galaxyConfiguration, portal)
    }
    // Logged on every completion, whether or not a configuration was saved.
    Timber.d("LxpFeedsViewModel -> (getOrganizationDetailsAndUserInfoAndCache) end of getOrganizationDetailsAndUserInfoAndCache")
  }

  /**
   * Loads the stored configuration for the user's account and makes it active for the session.
   * portal and webToken are stored as empty strings when null.
   */
  suspend fun restoreGalaxySession(user: User, portal: String?, webToken: String?) {
    // The lazy wrapper is read right away, so the account name is computed once, here.
    val accountName = lazy { user.toLegacyAccountNameOrNull() }.value

    // Matches stored records whose portalUserKey equals the account name. A null account name only
    // matches records with a null key. The query is closed by use after find returns.
    val galaxyConfigurations =
      orgDetailAndUserInfoDao.database.query().filter { it.portalUserKey == accountName }.build().use { it.find() }

    // Only the first match is applied. With no match, the in-memory state and preferences are left
    // unchanged.
    galaxyConfigurations.firstOrNull()?.run {
      Timber.d("GALAXY SETUP----------setInMemoryGalaxyInfo-----------!!!!!!")
      PortalStateHolder.enabled = true
      PortalStateHolder.lastPortal = portal.orEmpty()
      PortalStateHolder.lastToken = webToken.orEmpty()
      // The stored record itself becomes the process-wide configuration that other code reads from
      // GalaxyConfigHelper.
      GalaxyConfigHelper.config = this
      // webSessionTimeOut is read as minutes, so 30 becomes 1,800,000 ms. A stored 0 gives a 0
      // timeout.
      val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(webSessionTimeOut)
      val editor = globalSessionInfoManager.preferences.edit()
      editor.putLong("KEY_EDCAST_SESSION_TIMEOUT", sessionTimeoutMillis)
      // apply commits the edit in memory at once and writes to disk in the background, without
      // reporting whether the write succeeded.
      editor.apply()
    }
  }
}
