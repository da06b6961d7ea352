/*
 * Builds wrapper links whose "t" query parameter holds the target and checks which part the
 * deep-link parsers read. For a details page the LO id comes from the target, and for a redirect
 * it comes from the outer link. Module names match only in their exact case.
 */
package com.zalnovik.learning.deeplinks

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DeepLinkParser
import unnamed.DeepLinkResolver
import unnamed.DeepLinkTarget
import unnamed.StartScreen

/**
 * Rules of the deep-link parsers that DeepLinkParsingTest leaves out: which part of a link the LO id comes from,
 * and that module names are matched exactly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRulesTest {

    /**
     * Puts each extra pair on the outer link after "t", so one parameter name can sit in both
     * places.
     */
    private fun link(target: String, vararg outer: Pair<String, String>): Uri {
        val b = Uri.parse("https://acme.example.com/x").buildUpon().appendQueryParameter("t", target)
        outer.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        return b.build()
    }

    @Test
    fun detailsPageIdComesFromTheTargetAndRedirectIdFromTheOuterLink() {
        val details = link("/LMS/LoDetails/DetailsLo.aspx?loid=inner", "loid" to "outer", "lo" to "outer")
        assertEquals("inner", DeepLinkParser.extractLoId(details, details.getQueryParameter("t")!!))

        val redirect = link("/DeepLink/ProcessRedirect.aspx?module=lodetails&lo=inner", "lo" to "outer")
        // The redirect reads "lo" from the outer link, giving "outer", while DetailsLo's inner
        // loid wins.
        assertEquals("outer", DeepLinkParser.extractLoId(redirect, redirect.getQueryParameter("t")!!))
    }

    @Test
    fun moduleNamesMatchExactly() {
        val upper = link("/DeepLink/ProcessRedirect.aspx?module=LoDetails", "lo" to "1")
        // "LoDetails" is not "lodetails", so it parses as Other with false and yields no LO id.
        assertEquals(false to DeepLinkTarget.Other, DeepLinkParser.parseDeepLinkTarget(upper, "t"))
        assertEquals(null, DeepLinkParser.extractLoId(upper, upper.getQueryParameter("t")!!))
        val noModule = link("/DeepLink/ProcessRedirect.aspx?lo=1")
        assertEquals(false to DeepLinkTarget.Other, DeepLinkParser.parseDeepLinkTarget(noModule, "t"))

        // A mixed-case LaunchTraining also falls back to StartScreen.Default with false.
        val launch = link("https://acme.example.com/DeepLink/ProcessRedirect.aspx?module=LaunchTraining&lo=1")
        assertEquals(false to StartScreen.Default, DeepLinkResolver.parseLaunchTarget(launch, "t"))
    }
}
