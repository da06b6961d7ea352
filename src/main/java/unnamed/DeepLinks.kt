package unnamed

import android.net.Uri

object DeepLinks {
    /**
     * Checks whether the URL stored under [key] asks to register and launch a learning object.
     * Returns whether it did and the deep link target to open.
     */
    @JvmStatic
    fun parseLaunchTarget(uri: Uri, key: String): Pair<Boolean, DeepLinkTarget> {
        var deepLinkTarget: DeepLinkTarget = DeepLinkTarget.Default
        var applicable = false
        // Without this query parameter the result stays (false, Default).
        uri.getQueryParameter(key)
            ?.let { deepLinkUrl ->
                // Reads the module named in the nested URL
                val module = Uri.parse(deepLinkUrl).getQueryParameter("module")
                // Only an exact, case-sensitive "loRegisterAndLaunch" counts. Any other module, or
                // none, leaves (false, Default).
                if (module != null && module == "loRegisterAndLaunch") {
                    applicable = true
                    deepLinkTarget = DeepLinkTarget.LoRegisterAndLaunch
                }
            }
        return Pair(applicable, deepLinkTarget)
    }
}
