/*
 * Flattens an Mfa into an MfaModel; a null qrCode gives a null secret and image URI.
 */
package com.zalnovik.learning.models.mfa

fun Mfa.toMfaModel(): MfaModel {
    return MfaModel(
        stateToken,
        deviceRegistered,
        onlineHelpLink,
        qrCode?.secret,
        qrCode?.qrImageDataUri
    )
}
