/*
 * Sealed set of deep-link actions, where each data case carries a sub-type or target value that
 * picks the destination and NoOpDeepLink carries nothing.
 */
package unnamed

sealed class DeepLinkAction {

    data class LoDeepLink(val subType: LoDeepLinkSubType): DeepLinkAction()
    data class LaunchDeepLink(val subType: LaunchDeepLinkSubType): DeepLinkAction()
    data class TranscriptDeepLink(val subType: TranscriptDeepLinkSubType): DeepLinkAction()
    data class PlaylistDetailsDeepLink(val subType: PlaylistDetailsDeepLinkSubType): DeepLinkAction()

    data class RegisterAndLaunchDeepLink(val subType: DeepLinkTarget): DeepLinkAction()

    object NoOpDeepLink: DeepLinkAction()
}
