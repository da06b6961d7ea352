package com.zalnovik.learning.models.mfa

import com.google.gson.annotations.SerializedName

data class MFAAuthenticateResponse(
    /**status, Success or Error*/
    val status: String?,
    /**Code should be zero for Success case.*/
    val errorCode: Int?,
    /**desc for errorCode*/
    val errorMessage: String?,
    @SerializedName("secret")
    val secret: String?,
    @SerializedName("bypassMFAToken")
    val bypassMfaToken: String? = null,
    val awsHost: String?,
    val jwtToken: String?,
    val token: String?,
    val alias: String?,
)
