/*
 * Holds the shape of a JSON response that Gson maps into nested Kotlin types: a top-level status,
 * timestamp and data object, where data carries one Token and an Inventory holding a list of EDX
 * entries, each with its own attributes. Every property is nullable, so any JSON key that is
 * missing or null can be stored without failing. Each class hand-writes equals and hashCode over
 * the same properties in the same order, so equal objects get equal hashes, and nested objects
 * compare by calling down through the levels.
 */
package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

data class EdcastTokenInventoryApiModel(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("timestamp") val timestamp: String?,
    @field:SerializedName("data") val data: Data?
) {
    /**
     * The identity check returns early for the same instance, and the type check rejects anything
     * else. Kotlin != on nullable values treats two nulls as equal and a null and a non-null as
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdcastTokenInventoryApiModel) return false

        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31 and uses 0 for a null field. For example,
     * with status null, timestamp hashing to 5 and data null, the steps give 0, then 31*0+5=5,
     * then 31*5+0=155.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Holds the "Token" and "Inventory" objects of the response's "data" key. Its equality
     * delegates to the equality of those two nested objects.
     */
    data class Data(
        @field:SerializedName("Token") val token: Token?,
        @field:SerializedName("Inventory") val inventory: Inventory?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (token != other.token) return false
            if (inventory != other.inventory) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token?.hashCode() ?: 0
            result = 31 * result + (inventory?.hashCode() ?: 0)
            return result
        }

        /**
         * Its hash is simply the auth8 string's hash, or 0 when auth8 is null, so the hash matches
         * its single-field equals.
         */
        data class Token(
            @field:SerializedName("Auth8") val auth8: String?
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Token) return false

                if (auth8 != other.auth8) return false

                return true
            }

            override fun hashCode(): Int {
                return auth8?.hashCode() ?: 0
            }
        }

        /**
         * Comparing eDX uses List equality, which checks elements pairwise in order, so the same
         * entries in a different order are unequal. A null list hashes to 0, while an empty list
         * hashes to 1 under the List hash contract, so the two stay distinct.
         */
        data class Inventory(
            @field:SerializedName("EDX") val eDX: List<EDX>?
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Inventory) return false

                if (eDX != other.eDX) return false

                return true
            }

            override fun hashCode(): Int {
                return eDX?.hashCode() ?: 0
            }

            /**
             * Describes one inventory entry. Its equals compares all eight properties, and its
             * hashCode folds them in the same order, so any property added here must be added to
             * both methods.
             */
            data class EDX(
                @field:SerializedName("ProductCode") val productCode: String?,
                @field:SerializedName("CorpId") val corpId: String?,
                @field:SerializedName("CorpName") val corpName: String?,
                @field:SerializedName("Url") val url: String?,
                @field:SerializedName("Env") val env: String?,
                @field:SerializedName("EnvGroup") val envGroup: String?,
                @field:SerializedName("ProtectedAttributes") val protectedAttributes: ProtectedAttributes?,
                @field:SerializedName("Attributes") val attributes: Attributes?
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is EDX) return false

                    if (productCode != other.productCode) return false
                    if (corpId != other.corpId) return false
                    if (corpName != other.corpName) return false
                    if (url != other.url) return false
                    if (env != other.env) return false
                    if (envGroup != other.envGroup) return false
                    if (protectedAttributes != other.protectedAttributes) return false
                    if (attributes != other.attributes) return false

                    return true
                }

                /**
                 * Each step multiplies by 31 in Int arithmetic, which wraps silently on overflow.
                 * A negative result is therefore normal.
                 */
                override fun hashCode(): Int {
                    var result = productCode?.hashCode() ?: 0
                    result = 31 * result + (corpId?.hashCode() ?: 0)
                    result = 31 * result + (corpName?.hashCode() ?: 0)
                    result = 31 * result + (url?.hashCode() ?: 0)
                    result = 31 * result + (env?.hashCode() ?: 0)
                    result = 31 * result + (envGroup?.hashCode() ?: 0)
                    result = 31 * result + (protectedAttributes?.hashCode() ?: 0)
                    result = 31 * result + (attributes?.hashCode() ?: 0)
                    return result
                }

                /**
                 * Has no properties and does not override equals or hashCode, so instances compare
                 * and hash by identity. As a result, two EDX values that each hold a separately
                 * created ProtectedAttributes are unequal even when every other field matches.
                 */
                class ProtectedAttributes
                /**
                 * Maps JSON keys that contain hyphens and underscores, which are not plain Kotlin
                 * identifiers, onto camel-case properties through SerializedName. Every value is
                 * read as a String, even ones whose key names suggest URLs or flags.
                 */
                data class Attributes(
                    @field:SerializedName("primary-lms-product") val primaryLmsProduct: String?,
                    @field:SerializedName("primary_idp") val primaryIdp: String?,
                    @field:SerializedName("allowed-x5u-url") val allowedX5uUrl: String?,
                    @field:SerializedName("jwt-allowed-jku-url") val jwtAllowedJkuUrl: String?,
                    @field:SerializedName("jwt-jwks-format-supported") val jwtJwksFormatSupported: String?,
                    @field:SerializedName("edx-transcript-endpoint") val edxTranscriptEndpoint: String?,
                    @field:SerializedName("edx-internal-app-param") val edxInternalAppParam: String?,
                    @field:SerializedName("jwt-allowed-issuer") val jwtAllowedIssuer: String?,
                    @field:SerializedName("jwt-sub-field-mapping") val jwtSubFieldMapping: String?,
                    @field:SerializedName("webhook-endpoint") val webhookEndpoint: String?,
                    @field:SerializedName("jwt-aud-field-value") val jwtAudFieldValue: String?
                ) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Attributes) return false

                        if (primaryLmsProduct != other.primaryLmsProduct) return false
                        if (primaryIdp != other.primaryIdp) return false
                        if (allowedX5uUrl != other.allowedX5uUrl) return false
                        if (jwtAllowedJkuUrl != other.jwtAllowedJkuUrl) return false
                        if (jwtJwksFormatSupported != other.jwtJwksFormatSupported) return false
                        if (edxTranscriptEndpoint != other.edxTranscriptEndpoint) return false
                        if (edxInternalAppParam != other.edxInternalAppParam) return false
                        if (jwtAllowedIssuer != other.jwtAllowedIssuer) return false
                        if (jwtSubFieldMapping != other.jwtSubFieldMapping) return false
                        if (webhookEndpoint != other.webhookEndpoint) return false
                        if (jwtAudFieldValue != other.jwtAudFieldValue) return false

                        return true
                    }

                    /**
                     * Folds the eleven properties in declaration order, matching the order used by
                     * equals. Reordering the steps changes the hash values but keeps them
                     * consistent with equals.
                     */
                    override fun hashCode(): Int {
                        var result = primaryLmsProduct?.hashCode() ?: 0
                        result = 31 * result + (primaryIdp?.hashCode() ?: 0)
                        result = 31 * result + (allowedX5uUrl?.hashCode() ?: 0)
                        result = 31 * result + (jwtAllowedJkuUrl?.hashCode() ?: 0)
                        result = 31 * result + (jwtJwksFormatSupported?.hashCode() ?: 0)
                        result = 31 * result + (edxTranscriptEndpoint?.hashCode() ?: 0)
                        result = 31 * result + (edxInternalAppParam?.hashCode() ?: 0)
                        result = 31 * result + (jwtAllowedIssuer?.hashCode() ?: 0)
                        result = 31 * result + (jwtSubFieldMapping?.hashCode() ?: 0)
                        result = 31 * result + (webhookEndpoint?.hashCode() ?: 0)
                        result = 31 * result + (jwtAudFieldValue?.hashCode() ?: 0)
                        return result
                    }
                }
            }
        }
    }
}
