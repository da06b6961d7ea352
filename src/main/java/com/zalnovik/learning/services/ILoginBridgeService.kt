/*
 * Builds a bridged login URL for a path; both the Deferred and its value may be null.
 */
package com.zalnovik.learning.services

import kotlinx.coroutines.Deferred

interface ILoginBridgeService {
    val api: LoginBridgeService.API
    fun getLoginBridgedURL(customLaunchLoPath: String,api: LoginBridgeService.API?): Deferred<String?>?
}
