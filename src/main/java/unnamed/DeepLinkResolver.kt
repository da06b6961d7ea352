/*
 * Reads a nested URI from the named query parameter and checks its module parameter. Only the
 * value launchtraining gives true with StartScreen.LaunchTraining. Any other value, or a missing
 * parameter, gives false with StartScreen.Default.
 */
package unnamed

import android.net.Uri

object DeepLinkResolver {

    fun parseLaunchTarget(uri: Uri, paramName: String): Pair<Boolean, StartScreen> {
        var hasModuleDeepLink = false
        var modulesScreen: StartScreen = StartScreen.Default

        uri.getQueryParameter(paramName)?.let { continueParam ->
            Uri.parse(continueParam)?.let { parsed ->
                parsed.getQueryParameter("module")?.let { moduleName ->
                    hasModuleDeepLink = moduleName == "launchtraining"
                    if (hasModuleDeepLink) {
                        modulesScreen = StartScreen.LaunchTraining
                    }
                }
            }
        }

        return hasModuleDeepLink to modulesScreen
    }
}
