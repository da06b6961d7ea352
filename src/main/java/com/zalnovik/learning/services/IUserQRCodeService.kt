package com.zalnovik.learning.services

import kotlinx.coroutines.Deferred

interface IUserQRCodeService {
    /**
     * The signed-in user's QR code image, base64; fails with the request exceptions of
     * RequestExceptions.kt.
     */
    fun getUserQRCode(): Deferred<String>
}
