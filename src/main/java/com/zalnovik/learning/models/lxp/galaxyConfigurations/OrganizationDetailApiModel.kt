package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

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
