/*
 * Downloads or opens links only when the network is available, each time on a new default
 * coroutine scope run on the main dispatcher. The downloadFile path hands the work to
 * DownloadLinkedFileBlock. The openLink path sends zalnovik.com, its subdomains, or any link when
 * shouldAddBridgeUrl is set through the login bridge before opening a custom tab. It falls back to
 * DocumentOpener if a step throws. Both attach CancelScopeOnError to the launched job, and an
 * exception thrown while launching is only logged.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExternalLinkOpener @Inject constructor(
    val analytics: AppAnalytics,
    val systemMessageUtil: DialogLauncher,
    val coroutineUtils: CoroutineScopeFactory,
    private val customTabsLauncher: CustomTabsLauncherUiUtil
) {

    fun downloadFile(
        link: String,
        context: Context,
        loginBridgeService: LoginBridgeService,
        authCookieManager: CookieStore,
        directoryToSaveFile: File = context.cacheDir,
        fileName: String? = null,
        onCompletion: (String?, Boolean) -> Unit = { _, _ -> }
    ) {
        if (context.isNetworkAvailable()) {
            try {
                val scope = coroutineUtils.createDefaultScope()
                scope.launch(
                    Dispatchers.Main,
                    block = DownloadLinkedFileBlock(
                        link, this, loginBridgeService, context, authCookieManager,
                        directoryToSaveFile, fileName, onCompletion
                    )
                ).invokeOnCompletion(CancelScopeOnError(scope))
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        } else {
            // When offline, nothing is launched and the callback gets a fixed message and false.
            onCompletion("No Internet", false)
        }
    }

    /**
     * Unlike downloadFile, an offline call reports nothing and just returns.
     */
    fun openLink(link: String, context: Context, loginBridgeService: LoginBridgeService, shouldAddBridgeUrl: Boolean) {
        if (context.isNetworkAvailable()) {
            try {
                val scope = coroutineUtils.createDefaultScope()
                scope.launch(Dispatchers.Main) {
                    // tapLink starts as the raw link so the catch block still has a URL if parsing
                    // or bridging throws. After await it holds the bridged URL, which may be null.
                    var tapLink: String? = link
                    try {
                        val url = URL(link)
                        // A host of learn.zalnovik.com matches the suffix check and zalnovik.com
                        // matches exactly. A host of otherzalnovik.com matches neither, because
                        // the suffix check needs the leading dot.
                        if (url.host == "zalnovik.com" || url.host.endsWith(".zalnovik.com") || shouldAddBridgeUrl) {
                            tapLink = loginBridgeService.getLoginBridgedURL(link, loginBridgeService.api)
                                .await()
                            tapLink?.let {
                                customTabsLauncher.open(context, it)
                            }
                            // Returning here stops the raw, unbridged link from also being opened.
                            return@launch
                        }
                        customTabsLauncher.open(context, link)
                    } catch (exception: Exception) {
                        // If the bridge returned null, tapLink is null and no fallback opens.
                        tapLink?.let {
                            DocumentOpener(
                                context, "", "", null, null, false, analytics,
                                systemMessageUtil, coroutineUtils
                            ).openExternalUrl(it)
                        }
                    }
                }.invokeOnCompletion(CancelScopeOnError(scope))
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }
}
