/*
 * Implements IAICCService with the injected network client and declares no members.
 */
package com.zalnovik.learning.services

import javax.inject.Inject
import unnamed.NetworkClient

class AICCService @Inject constructor(private val httpClientManager: NetworkClient) : IAICCService
