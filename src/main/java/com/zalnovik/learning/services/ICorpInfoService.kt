/*
 * Exposes a mutable API handle plus per-corp lookups returned as Deferred; the mobile association
 * may resolve to null.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.SessionInfo
import kotlinx.coroutines.Deferred

interface ICorpInfoService {
    var api: CorpInfoService.API
    fun getMobileAssociation(corp: String): Deferred<CorpInfoService.MobileAssociation?>
    fun getUserDetail(corp: String): Deferred<SessionInfo>
}
