/*
 * Checks how the deep-link parsers classify portal links and pull out their learning object id.
 * Every test builds a portal address whose target travels in a named query parameter ("routename"
 * or "continue"), or a bare address with only a "module" parameter. Each parser is told which
 * parameter to read and returns a pair: a flag telling whether the link matched, and the target or
 * start screen chosen. The LO details path is matched case-sensitively and the redirect path in
 * any case. The id comes from the inner path or from the outer link.
 */
package com.zalnovik.learning.shell

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DeepLinkParser
import unnamed.DeepLinkResolver
import unnamed.DeepLinkTarget
import unnamed.DeepLinks
import unnamed.StartScreen
import unnamed.TranscriptLinkParser

/**
 * The forms of portal links the deep-link parsers know, as they arrive in a VIEW intent (the
 * target path travels in a query parameter of the portal's address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkParsingTest {

    /**
     * Each value goes through appendQueryParameter, so a nested path with its own "?" and "=" is
     * encoded as one parameter, and getQueryParameter decodes it back whole. With no pairs the
     * address has no query at all, which the tests use as the missing-target case.
     */
    private fun link(vararg query: Pair<String, String>): Uri {
        val b = Uri.parse("https://acme.example.com/phnx/driver.aspx").buildUpon()
        query.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        return b.build()
    }

    @Test
    fun loDetailsPathIsAnLoLinkAndGivesItsLoid() {
        val uri = link("routename" to "/LMS/LoDetails/DetailsLo.aspx?loid=lo-42")
        // The parser reads the parameter named by its second argument itself; the flag is true
        // here because the decoded path is the LO details page.
        assertEquals(true to DeepLinkTarget.LoDetails, DeepLinkParser.parseDeepLinkTarget(uri, "routename"))
        // extractLoId gets both the outer link and the decoded inner path; here the id "lo-42"
        // comes from the inner path's loid parameter.
        assertEquals("lo-42", DeepLinkParser.extractLoId(uri, uri.getQueryParameter("routename")!!))
    }

    @Test
    fun redirectWithLodetailsModuleTakesTheLoFromTheOuterLink() {
        // The redirect path is matched whatever its case; the lo id is read from the outer link.
        val uri = link("routename" to "/deeplink/processredirect.aspx?module=lodetails", "lo" to "lo-7")
        assertEquals(true to DeepLinkTarget.LoDetails, DeepLinkParser.parseDeepLinkTarget(uri, "routename"))
        // The inner redirect path carries no id, so "lo-7" can only come from the outer link's
        // "lo" parameter.
        assertEquals("lo-7", DeepLinkParser.extractLoId(uri, uri.getQueryParameter("routename")!!))
    }

    @Test
    fun otherModulesMissingTargetsAndCaseChangedLoDetailsPathsAreNotLoLinks() {
        val transcript = link("routename" to "/DeepLink/ProcessRedirect.aspx?module=transcript")
        assertEquals(false to DeepLinkTarget.Other, DeepLinkParser.parseDeepLinkTarget(transcript, "routename"))
        // A non-LO module yields no id rather than an empty one.
        assertNull(DeepLinkParser.extractLoId(transcript, transcript.getQueryParameter("routename")!!))

        // link() with no pairs has no "routename" parameter, so the answer is false with Other.
        assertEquals(false to DeepLinkTarget.Other, DeepLinkParser.parseDeepLinkTarget(link(), "routename"))

        // The LO details path is matched case-sensitively, unlike the redirect path.
        val lower = link("routename" to "/lms/lodetails/detailslo.aspx?loid=1")
        assertEquals(false to DeepLinkTarget.Other, DeepLinkParser.parseDeepLinkTarget(lower, "routename"))
    }

    @Test
    fun nestedLaunchTrainingModuleStartsOnLaunchTraining() {
        val launch = link("continue" to "https://acme.example.com/DeepLink/ProcessRedirect.aspx?module=launchtraining&lo=lo-1")
        // This resolver returns a StartScreen, not a DeepLinkTarget, and reads the module from the
        // full address nested in "continue".
        assertEquals(true to StartScreen.LaunchTraining, DeepLinkResolver.parseLaunchTarget(launch, "continue"))

        val other = link("continue" to "https://acme.example.com/DeepLink/ProcessRedirect.aspx?module=lodetails")
        // Both a different module and an absent "continue" parameter fall back to false with
        // Default.
        assertEquals(false to StartScreen.Default, DeepLinkResolver.parseLaunchTarget(other, "continue"))
        assertEquals(false to StartScreen.Default, DeepLinkResolver.parseLaunchTarget(link(), "continue"))
    }

    @Test
    fun registerAndLaunchModuleIsExactAndCaseSensitive() {
        val yes = link("continue" to "https://acme.example.com/x?module=loRegisterAndLaunch")
        // The module value must be exactly "loRegisterAndLaunch"; the all-lowercase form below
        // gets false with Default.
        assertEquals(true to DeepLinkTarget.LoRegisterAndLaunch, DeepLinks.parseLaunchTarget(yes, "continue"))
        val no = link("continue" to "https://acme.example.com/x?module=loregisterandlaunch")
        assertEquals(false to DeepLinkTarget.Default, DeepLinks.parseLaunchTarget(no, "continue"))
    }

    @Test
    fun transcriptModuleByNameOrNumber() {
        // resolveTranscriptTarget takes the link itself and reads its own "module" parameter:
        // "transcript" or 29 match, 30 and a missing module do not.
        assertTrue(TranscriptLinkParser.resolveTranscriptTarget(Uri.parse("https://a.example.com/x?module=transcript")).first)
        assertEquals(DeepLinkTarget.Transcript, TranscriptLinkParser.resolveTranscriptTarget(Uri.parse("https://a.example.com/x?module=29")).second)
        assertFalse(TranscriptLinkParser.resolveTranscriptTarget(Uri.parse("https://a.example.com/x?module=30")).first)
        assertEquals(DeepLinkTarget.Other, TranscriptLinkParser.resolveTranscriptTarget(Uri.parse("https://a.example.com/x")).second)
    }
}
