/*
 * Opens the in-app web page in NavHostTestActivity with a fixed HTML snippet and inspects its
 * WebView through Robolectric's shadow. setUp signs in and sets the API client's base URL, which
 * is the base the page is expected to use when loadWithUrl is true. The tests check what
 * loadDataWithBaseURL last received and whether the page's WebViewClient keeps a tapped link out
 * of the page.
 */
package com.zalnovik.learning.shell

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.GenericWebViewFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GalaxyWebViewClient

/**
 * The in-app web page (graphGenericWebview) with the HTML another screen hands it.
 */
@RunWith(RobolectricTestRunner::class)
class GenericWebViewTest {

    /**
     * A new ShellStandIn is made, signed in, and stopped around each test.
     */
    private lateinit var standIn: ShellStandIn

    /**
     * The snippet holds an absolute link to another host, the one the second test taps.
     */
    private val html = """<p>Read <a href="https://docs.example.org/guide">the guide</a></p>"""

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        standIn.signIn()
        // A known base URL lets the first test compare the page's base address exactly.
        standIn.app.apiClientProvider.get().baseUrl = "https://lxp.example.org/".toHttpUrl()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * The argument keys must match the graph's argument names. Idling the main looper lets the
     * fragment create its view and start loading before the WebView is read. The primary
     * navigation fragment is the graph's start destination.
     */
    private fun open(loadWithUrl: Boolean): WebView {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_generic_webview)
            .putExtra(NavHostTestActivity.ARGS, bundleOf("webViewData" to html, "title" to "About this course", "loadWithUrl" to loadWithUrl))
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.host.childFragmentManager.primaryNavigationFragment as GenericWebViewFragment
        return fragment.requireView().findViewById(R.id.webView)
    }

    // LXP content is shown against the LXP host, so its relative links and images resolve there.
    @Test
    fun lxpHtmlIsShownOnTheLxpHost() {
        val webView = open(loadWithUrl = true)
        // The shadow records only the most recent loadDataWithBaseURL call.
        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("https://lxp.example.org/", loaded.baseUrl)
        assertEquals(html, loaded.data)
    }

    // Rules: other HTML is shown as it is, and a tapped link never loads in the page itself.
    @Test
    fun plainHtmlAndLinksStayWithTheApp() {
        val webView = open(loadWithUrl = false)
        assertEquals(html, shadowOf(webView).lastLoadDataWithBaseURL.data)
        // The cast fails the test if the page installs any other client.
        val client = shadowOf(webView).webViewClient as GalaxyWebViewClient
        // A hand-built main-frame GET request with a user gesture, as a tap on the link would
        // produce.
        val tap = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://docs.example.org/guide")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // true means the client handled the URL, so the WebView does not load it itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, tap))
    }
}
