package stubs

/** What the app sent to the stand-in's LxpUploadRoutes (package stubs: its store is package-private). */
object UploadStandInAccess {
    /** The submissions of a card as the stand-in keeps them (JSON). */
    fun submissions(cardId: String): List<String> = synchronized(LxpUploadRoutes.current) {
        LxpUploadRoutes.current.submissions.filterKeys { it.endsWith("/$cardId") }.values.map { it.toString() }
    }

    /** Every submission the stand-in keeps. */
    fun submissionCount(): Int = synchronized(LxpUploadRoutes.current) { LxpUploadRoutes.current.submissions.size }

    /** The files PUT to the signed URLs, by name, as text. */
    fun uploadedFiles(): Map<String, String> = synchronized(LxpUploadRoutes.current) {
        LxpUploadRoutes.current.files.mapKeys { LxpUploadRoutes.current.blobs[it.key]!!.get("filename").asString }
            .mapValues { String(it.value) }
    }
}
