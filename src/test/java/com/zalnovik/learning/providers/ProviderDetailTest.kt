package com.zalnovik.learning.providers

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.ProviderScreens
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChannelCallbacks
import unnamed.LearningProvidersViewModel

/**
 * The provider detail from the program's start: sign in as alex, open a provider the way discover's provider carousel does
 * (ChannelCallbacks.navigateToProviderDetail -> navProviderDetail); the provider detail shows the provider's name and
 * one carousel of its learning per topic of alex's profile plus "Browse All".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProviderDetailTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theProviderShowsItsNameAndItsLearningByTopic() {
        val driver = openProvider(server)
        // The stand-in's first answers can take a while in a new sandbox.
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("Coaching conversations that work") }
        val screen = driver.screen() + detailState(driver)
        assertTrue(screen, screen.contains("Northwind Learning"))
        assertTrue(screen, screen.contains("Negotiation"))
        assertTrue(screen, screen.contains("Negotiation basics, part 1"))
        assertTrue(screen, screen.contains("Coaching"))
        // Only the provider's learning: another provider's card does not show.
        assertTrue(screen, !screen.contains("Writing clear requirements"))
    }

    /**
     * From the README's start: discover's "Featured Providers" carousel (the seventh of the organisation's
     * carousels: those past the first four load as the list reaches them) opens the provider's detail.
     */
    @Test
    fun discoversProvidersCarouselOpensTheProvider() {
        unnamed.GalaxyConfigHelper.config = null
        val driver = LxpStart.signIn(server.baseUrl())
        driver.step("tap:Discover")
        driver.step("tap:Northwind Learning")
        LxpStart.waitFor(driver, 30_000) { driver.screen().contains("Coaching conversations that work") }
        assertTrue(driver.screen(), (driver.activity as MainActivity).navController.currentDestination?.id == com.zalnovik.learning.R.id.providerDetailFragment)
    }

    /** Rule: a topic whose search finds none of the provider's learning shows no carousel (the search is empty). */
    @Test
    fun aProviderWithoutLearningShowsNoCarousel() {
        val driver = openProvider(server, "Southwind Studio")
        LxpStart.waitFor(driver, 30_000) {
            val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(com.zalnovik.learning.R.id.navHost)
                as androidx.navigation.fragment.NavHostFragment
            val fragment = host.childFragmentManager.fragments.filterIsInstance<com.zalnovik.learning.lxp.providerDetail.ProviderDetailFragment>().single()
            fragment.viewModel.value._providerState.value.size == 3 &&
                fragment.viewModel.value._providerState.value.values.all { it.status == unnamed.ResultStatus.ERROR }
        }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Southwind Studio"))
        assertTrue(screen, !screen.contains("View all"))
        assertTrue(screen, !screen.contains("Negotiation basics"))
    }

    private fun detailState(driver: ScreenDriver): String {
        val host = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(com.zalnovik.learning.R.id.navHost)
            as androidx.navigation.fragment.NavHostFragment
        val vm = host.childFragmentManager.fragments.filterIsInstance<com.zalnovik.learning.lxp.providerDetail.ProviderDetailFragment>()
            .singleOrNull()?.viewModel?.value ?: return "no provider detail"
        return "topics=" + vm.browseTopics.map { it.topicLabel } + " filter=" + vm.filterState.value +
            " results=" + vm._providerState.value.map { it.key.topicLabel + ":" + it.value.status + ":" + it.value.message } +
            " ecl=" + unnamed.GalaxyConfigHelper.config?.eclUrl
    }

    companion object {
        /** Signs in and opens the provider "Northwind Learning" as discover's provider carousel does. */
        fun openProvider(server: StubServer, provider: String = "Northwind Learning"): ScreenDriver {
            // The LXP configuration is process-wide: one left by an earlier test names that test's stand-in.
            unnamed.GalaxyConfigHelper.config = null
            val driver = LxpStart.signIn(server.baseUrl())
            // The provider screens' view models, until ProviderScreens is joined to AppComponent.
            val component = checkNotNull(LearningApp.component)
            if (LearningProvidersViewModel::class.java !in component.viewModelProviders) ProviderScreens(component)
            // The LXP configuration (ECL host, learning topics) is in place before discover shows its providers.
            LxpStart.waitFor(driver, 30_000) { unnamed.GalaxyConfigHelper.config?.eclUrl != null }
            val navController = (driver.activity as MainActivity).navController
            ChannelCallbacks(navController).navigateToProviderDetail(provider, provider, "Provider", "")
            driver.settle()
            return driver
        }
    }
}
