package stubs

/** What the app sent to the stand-in's LxpSocialRoutes (package stubs: its store is package-private). */
object SocialStandInAccess {
    /** A card's comments, oldest first: their messages. */
    fun comments(cardId: String): List<String> =
        LxpSocialRoutes.current.comments(cardId).map { it.get("message").asString }

    /** The comments reported: "commentId/reason". */
    fun commentReports(): List<String> =
        synchronized(LxpSocialRoutes.current.commentReports) {
            LxpSocialRoutes.current.commentReports.map { it.get("comment_id").asString + "/" + it.get("reason").asString }
        }

    /** The cards reported: "cardId/reason". */
    fun cardReports(): List<String> =
        synchronized(LxpSocialRoutes.current.cardReports) {
            LxpSocialRoutes.current.cardReports.map { it.get("card_id").asString + "/" + it.get("reason").asString }
        }
}
