/*
 * Holds a nullable installation id and auth token, printing both in its string form.
 */
package unnamed

public data class InstallationId(
    val fid: String?,
    val authToken: String?) {

    public override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
