package com.zalnovik.learning.services

import com.zalnovik.learning.models.sso.SSOExtendedInfoModel
import com.zalnovik.learning.models.sso.SSOSessionData
import kotlinx.coroutines.Deferred

interface ISSOAuthenticationInfoService {
    val api: SSOAuthenticationInfoService.API
    fun getSsoSessionData(requestId: String, corp: String): Deferred<SSOSessionData?>
    /**
     * username defaults to null, so callers may omit it. The awaited model may be null.
     */
    fun getSsoLoginUrlExtended(portalString: String, username: String? = null): Deferred<SSOExtendedInfoModel?>
}
