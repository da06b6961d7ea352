package com.zalnovik.learning.repositories

interface IUserQRCodeRepository {
    /**
     * The user's QR code image as base64 (possibly as a data: address); fetched once, then kept with
     * the user.
     */
    suspend fun fetchUserQRCode(): String
}
