/*
 * Sends a GET request to the fetcher's URL over HTTPS, asking for JSON and adding the given
 * headers. It reads the whole body and passes it to onSuccess as a JSONObject. A non-200 response
 * or any exception, including a body that is not valid JSON, goes to onError as a message.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class JsonFetchCoroutine(
    private val fetcher: JsonFetcher,
    private val headers: Map<String, String>,
    private val onSuccess: Callback3,
    private val onError: StringSuspendLambda,
) {
   
    suspend operator fun invoke() {
        try {
            // A non-HTTPS URL fails this cast, and the catch below reports it through onError.
            val conn = fetcher.url.openConnection() as HttpsURLConnection
            // method
            conn.requestMethod = "GET"
            // headers
            conn.setRequestProperty("Accept", "application/json")
            headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
            // response
            try {
                val responseCode = conn.responseCode
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    val inputStream = conn.inputStream
                    val sb = StringBuilder()
                    BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                    }
                    // An exception thrown by onSuccess itself is also caught below and reported
                    // through onError.
                    onSuccess(JSONObject(sb.toString()))
                } else {
                    onError("Bad response code: $responseCode")
                }
            } finally {
                // Runs whether reading succeeds or throws, so the connection is released before
                // the outer catch reports any error.
                conn.disconnect()
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        }
    }
}
