/*
 * Fetches a token and inventory in a Response and an auth session that may be null; signing out is
 * a non-suspending call.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.EdcastTokenInventoryApiModel
import com.zalnovik.learning.models.LXPAuthSession
import retrofit2.Response

interface IGlobalSessionService {
    suspend fun fetchTokenAndInventory(gssoId: String, corp: String): Response<EdcastTokenInventoryApiModel>
    suspend fun fetchEdcastAuthSession(url: String, auth8Token: String): LXPAuthSession?
    fun signOutLXPAuthSession(gssoId: String, corp: String)
}
