package stubs

/** Reads what the app sent to the stand-in's LxpSocialRoutes (package stubs: its store is package-private). */
object SocialStandInAccess {
    fun comments(cardId: String): List<String> =
        LxpSocialRoutes.current.comments(cardId).map { it.get("message").asString }

    fun commentReports(): List<String> =
        synchronized(LxpSocialRoutes.current.commentReports) { LxpSocialRoutes.current.commentReports.map { it.toString() } }

    fun cardReports(): List<String> =
        synchronized(LxpSocialRoutes.current.cardReports) { LxpSocialRoutes.current.cardReports.map { it.toString() } }
}
