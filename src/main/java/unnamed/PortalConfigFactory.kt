/*
 * Builds the navigation action from portal config to onboarding, passing all five arguments in
 * order; baseUrl defaults to null and launchdlnity to false.
 */
package unnamed

fun createPortalConfig(
    portal: String,
    baseUrl: String? = null,
    isAoPEnabled: Boolean,
    isEverSucceed: Boolean,
    launchdlnity: Boolean = false
): PortalConfigFragmentDirections.ActionPortalConfigFragmentToOnBoardingFragment {

    return PortalConfigFragmentDirections
        .ActionPortalConfigFragmentToOnBoardingFragment(
            portal,
            baseUrl,
            isAoPEnabled,
            isEverSucceed,
            launchdlnity
        )
}
