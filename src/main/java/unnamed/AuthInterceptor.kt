/*
 * Adds authentication headers to outgoing OkHttp requests and sets Cache-Control according to
 * connectivity. generateToken derives a key by HMAC-SHA512 of the Base64-decoded server secret
 * keyed with the password, and keeps the token and encoded hashes both in fields and in secure
 * storage. Null fields fall back to the stored values. intercept sends either bearer-style headers
 * with hashes and custom headers, or a signature from buildSignatureHeaders over the method, date,
 * token and path. Signed requests need generateToken to have run, or the values to be in storage
 * already. resetAuth clears the fields and, optionally, the storage.
 */
package unnamed

import timber.log.Timber

import android.annotation.SuppressLint
import android.util.Base64
import com.zalnovik.learning.models.Portal
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Use custom headers to authenticate the user with API server.
 * Contains token fetched during authentication
 * Contains secret hash generated from user password and secret value from server.
 */
class AuthInterceptor @Inject constructor(val secureStorage: SecureStoragePreferences,
                                          val appAnalytics: AppAnalytics,
                                          val loginInfoManager: LoginInfoManager,
                                          val networkUtilWrapper: NetworkUtilWrapper,
                                          authCookieManager: CookieStore,
                                          val customHeaders: Map<String, String>?
) : Interceptor {
    /**
     * Chooses the branch in intercept: true sends bearer, hash, token and custom headers, while
     * false sends signed headers.
     */
    var useJwt = false
    /**
     * When null, getSessionToken reads "Token" from secure storage instead.
     */
    @JvmField
    var sessionToken: String? = null
    var secret: String? = null
    var secretHash: String? = null
    /**
     * Holds the same bytes as secretHash but encoded without line breaks, and is sent as the
     * secretHash header in the JWT branch.
     */
    var secretHashNoWrap: String? = null
    /**
     * When false, intercept adds no auth headers but still sets Cache-Control.
     */
    var headersEnabled = true

    /**
     * Returns the HMAC-SHA512 of value keyed by key. An empty result is only logged, and the empty
     * array is still returned.
     */
    fun computeHmac(key: ByteArray, value: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(key, "HmacSHA512"))
        val data = mac.doFinal(value)
        if (data.isEmpty()) {
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "encryptData empty")
        }
        return data

    }

    /**
     * Each emptiness check only logs an analytics event, and execution continues with the empty
     * data.
     */
    fun generateToken(token: String, secret: String, password: String) {
        val passwordData = password.toByteArray()
        if (passwordData.isEmpty()) {
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "passwordData empty")
        }
        val secretData = Base64.decode(secret, Base64.DEFAULT)
        if (secretData.isEmpty()) {
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "secretData empty")
        }
        // A blank password, such as spaces only, skips the HMAC and stores the decoded secret
        // bytes themselves as the hash.
        val passwordHash = if (!password.isBlank()) {
            computeHmac(passwordData, secretData)
        } else {
            secretData
        }
        Timber.v("MFA----------- generateToken")
        if (passwordHash.isEmpty()) {
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "passwordHash empty")
        }
        secureStorage.putValue("Token", token)
        sessionToken = token
        secureStorage.putValue("Password", password)
        secureStorage.putValue("Secret", secret)
        this.secret = secret
        // DEFAULT encoding may contain line breaks, which the DEFAULT decode in
        // buildSignatureHeaders accepts.
        val secretHash = Base64.encodeToString(passwordHash, Base64.DEFAULT)
        secureStorage.putValue("SecretHash", secretHash)
        this.secretHash = secretHash
        // Base64 Encoded String without any line breaks
        secretHashNoWrap = Base64.encodeToString(passwordHash, Base64.NO_WRAP)
        if (secretHashNoWrap != null) {
            secureStorage.putValue("SecretHashNoWrap", secretHashNoWrap!!)
        }
    }

    /**
     * Builds the string to sign as the method, then one "name:value" line each for the date and
     * the token, then the path. For example, GET on /api/x signs "GET\n<date line>\n<token
     * line>\n/api/x". The returned list holds the date, token and signature headers in that order.
     */
    fun buildSignatureHeaders(method: String, uriPath: String): ArrayList<Pair<String, String>> {
        val headersList = ArrayList<Pair<String, String>>()
        // The pattern yields local time with a numeric offset such as +0000, and Locale.US keeps
        // the digits ASCII.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        headersList.add(Pair<String, String>("x-csod-date", dateFormat.format(Date())))
        headersList.add(Pair<String, String>("x-csod-session-token", getSessionToken()))
        val headers = StringBuilder()
        headers.append(method + "\n")
        for (header in headersList) {
            headers.append(header.first + ":" + header.second + "\n")
        }
        headers.append(uriPath)
        val headersData = headers.toString().toByteArray()
        // Falls back to the stored hash when the field is null, for example when generateToken has
        // not run in this process.
        val secretHash = secretHash ?: secureStorage.getValue("SecretHash")
        if (secretHash.isEmpty())
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "getHash() secretHash empty")

        val secretData = Base64.decode(secretHash, Base64.DEFAULT)
        if (secretData.isEmpty())
            appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.AUTH_INTERCEPTOR_FAILED_ON, "getHash() byteArray base 64 decode empty")

        // The key is the decoded hash bytes, and NO_WRAP keeps the header value free of newlines.
        val secretHashData = computeHmac(secretData, headersData)
        val xCsodSignatureValue = Base64.encodeToString(secretHashData, Base64.NO_WRAP)
        headersList.add(Pair<String, String>("x-csod-signature", xCsodSignatureValue))
        return headersList

    }

    /**
     * Forgets the session's token and secret; with [removeAuthParams] the stored ones too.
     */
    fun resetAuth(removeAuthParams: Boolean) {
        sessionToken = null
        secret = null
        secretHash = null
        secretHashNoWrap = null
        if (removeAuthParams) {
            secureStorage.remove("Token", "Password", "Secret", "SecretHash", "SecretHashNoWrap")
        }
    }

    fun getSessionToken():String{
        return sessionToken?: secureStorage.getValue("Token")
    }
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
        if (headersEnabled) {
            val httpUrl = chain.request().url
            // URI.path excludes the query string, so only the path part is signed.
            val serviceURLUriPath = URI(httpUrl.toString()).path

            val headersList: ArrayList<Pair<String, String>>?
            if (useJwt) {
                headersList = ArrayList()
                // The Authorization header is added only when both the JWT token and the AWS host
                // are non-empty.
                val awsJwtToken = loginInfoManager.getAwsJwtToken() ?: ""
                if (awsJwtToken.isNotEmpty() && loginInfoManager.getAwsHost().isNotEmpty()) {
                    headersList.add(Pair("Authorization", "Bearer " + (loginInfoManager.getAwsJwtToken() ?: "")))
                }
                headersList.add(Pair("Content-Type", "application/json"))
                headersList.add(Pair("Accept", "application/json"))
                // Missing portal details give a Portal built from an empty string.
                val portal = Portal(loginInfoManager.getPortalDetails() ?: "")
                headersList.add(Pair<String, String>("mobileBaseUrl", portal.baseUrl.toString()))
                headersList.add(Pair<String, String>("secretHash", secretHashNoWrap ?: secureStorage.getValue("SecretHashNoWrap")))
                headersList.add(Pair<String, String>("token", getSessionToken()))

                // Custom headers come after the standard ones.
                customHeaders?.let {
                    it.forEach { m ->
                        headersList.add(Pair(m.key, m.value))
                    }
                }

            } else {
                val httpMethod = chain.request().method
                headersList = buildSignatureHeaders(
                    httpMethod,
                    serviceURLUriPath
                )
            }
            // addHeader appends, so a name already on the request ends up with several values
            // rather than being replaced.
            headersList.forEach { header ->
                request.addHeader(header.first, header.second)
            }
        }
        val response = if (networkUtilWrapper.isOnline()) {
            // Allow cached responses up to 5000 seconds old when online
            request.removeHeader("Pragma").header("Cache-Control", "public, max-age=5000")
        } else {
            // Get response from Cache if no network
            request.removeHeader("Pragma").header("Cache-Control", "public, only-if-cached")
        }
        // Despite its name, response holds the request builder, which is built and sent on here.
        return chain.proceed(response.build())
    }
}
