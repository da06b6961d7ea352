/*
 * Requests super admin info from the owner's configuration repository, at a fixed legacy-services
 * path under baseUrl.
 */
package unnamed

class FetchSuperAdminInfoAction(
    private val owner: LxpFeedsViewModel,
    private val baseUrl: String
) {
    suspend operator fun invoke() = owner.galaxyConfigurationsRepository.getSuperAdminInfo("$baseUrl/config_service/lxp/legacy_services/common?legacy_flag=true")
}
