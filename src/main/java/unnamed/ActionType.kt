package unnamed

/**
 * Entries without a second argument default to false for shouldBeHiddenWhenNotIsMobile.
 */
enum class ActionType(
    val value: Int,
    val shouldBeHiddenWhenNotIsMobile: Boolean = false) {
    Diagnostics(-12222),
    NotImplemented(-10000),
    RemoveFromSaved(-101),
    SaveForLater(-100),
    Request(-1),
    Launch(2, true),
    Activate(5, true),
    MarkComplete(8, true),
    LaunchVideo(46, true),
    LaunchMaterial(51, true),
    LaunchWebCastSession(57, true),
    ViewDetails(102),
    Download(116, true),
    LaunchAssessment(-131313, true),
    RetakeAssessment(-141414, true),
    ReviewAssessment(-151515, true),
    Delete(-715, true),
    Unlock(49, true),
    Register(1),
    Withdraw(3),
    SelectSession(7),
    RequestExemption(120),
    RegistrationClosed(0),
    AddToWaitList(16),
    // Named by the card actions filter (TrainingActions.kt: a session's transcript actions, a video's viewed marks);
    // their LMS ids are not in the tree (requests.md 13:35): app-local ids, no action of the LMS carries them.
    AddToTranscript(-201),
    RemoveFromTranscript(-202),
    MarkAsViewed(-203),
    MarkAsNotViewed(-204)
}
