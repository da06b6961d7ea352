package unnamed

/**
 * An action that can be offered for an item.
 */
enum class NonTranscriptActionType(
    /**
     * The numeric value of the action.
     */
    val value: Int,
    /**
     * Whether this action is hidden when not on mobile.
     */
    val shouldBeHiddenWhenNotIsMobile: Boolean = false
) {

    /**
     * Declaration order does not follow value, so ordinal and value differ.
     */
    Diagnostics(-12222),

    NotImplemented(-10000),

    RemoveFromSaved(-101),
    SaveForLater(-100),
    /**
     * Only Launch, Share, OpenCurriculum and LaunchAssessment pass true.
     */
    Launch(0, true),
    RequestRenewal(1),
    Request(2),
    Activate(5),
    ViewDetails(102),
    Share(-106, true),

    Follow(-107),
    UnFollow(-108),

    OpenCurriculum(21, true),
    LaunchAssessment(121212, true),
    AddToWaitList(16)
}
