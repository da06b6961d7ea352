/*
 * Stores one organization's and user's settings as an ObjectBox entity, with each nested object or
 * list kept in a String column through the converter named on its field. The unique portalUserKey
 * means a put with a key already stored replaces that row instead of failing, so there is one row
 * per key. Most flags are nullable, and the two derived members at the end read them in a way that
 * turns null into false or into an empty list.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.zalnovik.learning.models.IntegerListConverter
import com.zalnovik.learning.models.LongListConverter
import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import unnamed.FilterConstants

/**
 * An objectBoxID of 0 marks a new object, so ObjectBox assigns the id on put. The converted fields
 * are written and read as whole String values, so a change to any nested value is saved only when
 * the entity is put again.
 */
@Entity
data class GalaxyConfiguration(
	@Id var objectBoxID: Long = 0L,
	@Unique(onConflict = ConflictStrategy.REPLACE)
	var portalUserKey : String = "",
	val orgId : Long? = null,
	val orgName : String = "",
	val description : String = "",
	val isOpen : Boolean? = null,
	@Convert(converter = Feeds.FeedsListConverter::class, dbType = String::class)
	val feeds : List<Feeds> = emptyList(),
	@Convert(converter = AllowedMediaMimeTypes.AllowedMediaMimeTypesConverter::class, dbType = String::class)
	val allowedMediaMimeTypes : AllowedMediaMimeTypes? = null,
	val userInfoId : Long? = null,
	val email : String? = null,
	val name : String? = null,
	val handle : String? = null,
	val isSuspended : Boolean? = null,
	val followingCount : Long? = null,
	val followersCount : Long? = null,
	val roles : List<String>? = null,
	val rolesDefaultNames : List<String>? = null,
	val permissions : List<String>? = null,
	val onboardingCompleted : Boolean? = null,
	val step : Long? = null,
	val filestackApiKey : String? = null,
	@Convert(converter = PubnubKeys.PubnubKeysConverter::class, dbType = String::class)
	val pubnubKeys : PubnubKeys? = null,
	val filestackApp : String? = null,
	val filestackAppV2 : String? = null,
	val showCreatorInCard : Boolean = false,
	val hideProvider : Boolean = false,
	@Convert(converter = LanguageDetail.LanguageDetailListConverter::class, dbType = String::class)
	val languageDetailList: MutableList<LanguageDetail>? = null,
	@Convert(converter = Profile.ProfileConverter::class, dbType = String::class)
	val profile: Profile? = null,
	val superAdminUrl: String? = null,
	val eclUrl: String? = null,
	val sociativeUrl: String? = null,
	val candidatesKey: String? = null,
	val configServiceEnabled: Boolean? = null,
	val multilingualContent: Boolean? = null,
	val assignmentPriority: Boolean? = null,
	val enableLevelOption: Boolean? = null,
	val enableRatingsFilter: Boolean? = null,
	@Convert(converter = Avatarimages.AvatarimagesConverter::class, dbType = String::class)
	val avatarImages : Avatarimages? = null,
	val pictureUrl: String? = null,
	val isWalletEnabled: Boolean = false,
	val enableSmartCardPriceField: Boolean = false,
	val enabledBIA: Boolean? = null,
	@Convert(converter = SkillLevelLocalisation.SkillLevelLocalisationConverter::class, dbType = String::class)
	val skillLevelsLocalisation: SkillLevelLocalisation? = null,
	val isContentTypeStandardizationEnable: Boolean? = null,

	@Convert(converter = OrganizationStandardTypes.OrganizationStandardTypesConverter::class, dbType = String::class)
	val organizationStandardTypes: List<OrganizationStandardTypes> = emptyList(),
	@Convert(converter = DiscoverCarousel.DiscoverCarouselListConverter::class, dbType = String::class)
	val discoverCarousels: List<DiscoverCarousel> = emptyList(),
	@Convert(converter = ConfigDataModel.ConfigDataModelConverter::class, dbType = String::class)
	val config: ConfigDataModel? = null,
	@Convert(converter = ProficiencyLevels.ProficiencyLevelsConverter::class, dbType = String::class)
	val proficiencyLevels: List<ProficiencyLevels> = emptyList(),
	val hideChannelFollowersList: Boolean? = null,
	val showChannelCurators: Boolean? = null,
	val showChannelResumeLearning: Boolean? = null,
	val isGlobalSearchEnabled: Boolean? = null,
	val isSearchSuggestionEnabled: Boolean? = null,
	@Convert(converter = UserInfoApiModel.GlobalSearchSettings.GlobalSearchSettingsConverter::class, dbType = String::class)
	val globalSearchSettings: UserInfoApiModel.GlobalSearchSettings? = null,
	@Convert(converter = UserInfoApiModel.SearchSuggestionSettings.SearchSuggestionSettingsConverter::class, dbType = String::class)
	val searchSuggestionSettings: UserInfoApiModel.SearchSuggestionSettings? = null,
	val csodEclSourceId: String? = null,
	@Convert(converter = SourcesInfoApiModel.SourcesInfoApiModelConverter::class, dbType = String::class)
	val sourcesInfoApiModel: SourcesInfoApiModel? = null,
	val webSessionTimeOut: Long = 0L,
	val isMediaHubEnabled: Boolean? = false,
	val bRShowRating: Boolean? = null,
	val bRReportingContent: Boolean? = null,
	val bRPriceField: Boolean? = null,
	@Convert(converter = IntegerListConverter::class, dbType = String::class)
	val featureProviderTeamIdList: List<Int> = emptyList(),
	val enableMyLearning: Boolean? = null,
	@Convert(converter = LongListConverter::class, dbType = String::class)
	val teamIds: List<Long>? = null,
	val multiAssignmentFlow: Boolean? = null,
) {

	// Computed on each read from config and not stored, because a property with only a getter has
	// no backing field for ObjectBox to map.
	val isMyLearningVisible: Boolean
		get() {
			// Comparing with true makes any null along the chain (no config, no web config, no top
			// menu or no myLearning) count as false, not as an error.
			val visMyLearning =
				config?.webConfigDataModel?.topMenuWeb?.myLearning?.visible == true
			// This reads the flag nested under config, not the entity's own enableMyLearning
			// field, so the two can disagree.
			val tenantFlag = config?.webConfigDataModel?.enableMyLearning == true
			// Both must be true: for example, a visible menu entry with the flag false, or null,
			// gives false.
			return visMyLearning && tenantFlag
		}


	// Keeps only the permissions that also appear in FilterConstants.CONTENT_ACTIONS. The result
	// keeps the order of permissions and holds each value once, because intersect returns a set.
	// For example, if only "A" is in CONTENT_ACTIONS, ["A","B","A"] gives ["A"]. A null
	// permissions list gives an empty list.
	fun getSocialActionPermissions(): List<String> = permissions?.intersect(FilterConstants.CONTENT_ACTIONS.toSet())?.toList() ?: emptyList()

}
