/*
 * Tests FeedCarouselViewModel under Robolectric against a fake repository that answers from a
 * table and a network wrapper that always reports online. setUp installs a global
 * GalaxyConfigHelper configuration of three feeds, and tearDown clears it so that no other test
 * sees it. Each test builds a view model, calls reloadFeeds, then idles the main looper so the
 * repository flows' emissions reach feedState before it is read.
 */
package com.zalnovik.learning.lxphome

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.zalnovik.learning.repositories.lxp.FeedCarouselData
import com.zalnovik.learning.repositories.lxp.IFeedsRepository
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.FeedCarouselViewModel
import unnamed.GalaxyConfigHelper
import unnamed.NetworkConnectivityLiveData
import unnamed.NetworkUtilWrapper
import unnamed.Resource
import unnamed.ResultStatus
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration

/**
 * The rules the LXP home rests on (FeedCarouselViewModel): every configured feed is requested,
 * a failed feed is dropped, going offline keeps only the feeds that loaded, and a card changed
 * on its detail screen replaces the feed's copy.
 */
@RunWith(RobolectricTestRunner::class)
class FeedCarouselViewModelTest {

    /**
     * None of the tests puts TeamLearning in the repository's table, so the `failing` feed's
     * request always ends in an error.
     */
    private val featured = feed("feed/featured", FeedType.Featured)
    private val assignments = feed("feed/myAssignments", FeedType.MyAssignment)
    private val failing = feed("feed/teamLearning", FeedType.TeamLearning)

    private fun feed(id: String, type: FeedType) =
        Feeds(id, type, id, "", null, true, 0, null)

    private fun card(id: String, completed: Boolean = false) =
        SmartCardModel(smartCardId = id, title = "card $id", isCompleted = completed)

    /** Answers each feed from a table; a feed without an entry fails. */
    private class TableRepository(val table: Map<FeedType, List<SmartCardModel>>) : IFeedsRepository {
        // Types are recorded in call order, but the first test compares them as a set, so neither
        // order nor repeats matter.
        val requested = mutableListOf<FeedType>()
        override suspend fun getFeedList(feedType: FeedType, feedUrl: String?, limit: Int, offset: Int): Flow<Resource<FeedCarouselData>> {
            requested += feedType
            val cards = table[feedType]
            // Both branches emit loading first and a final status second, so the view model must
            // wait past the loading value before it keeps or drops a feed.
            return if (cards == null) flowOf(Resource.loadingEmpty(), Resource.error("no feed"))
            else flowOf(Resource.loadingEmpty(), Resource.success(FeedCarouselData.FeedItemUiModelValue(cards)))
        }

        // None of these tests calls the paged list, so it emits nothing.
        override fun getFeedListPagination(
            feedType: FeedType, feedUrl: String, channelStructuredId: String?, filters: Pair<List<String>, String>
        ): Flow<PagingData<SmartCardModel>> = emptyFlow()
    }

    private class Online(var online: Boolean) : NetworkUtilWrapper {
        override fun isConnected() = online
    }

    @Before
    fun setUp() {
        // The configuration lists assignments before featured, and the test checks sets, not this
        // order.
        GalaxyConfigHelper.config = GalaxyConfiguration(feeds = listOf(assignments, featured, failing))
    }

    @After
    fun tearDown() {
        GalaxyConfigHelper.config = null
    }

    private fun viewModel(repository: IFeedsRepository): FeedCarouselViewModel {
        val app = RuntimeEnvironment.getApplication() as LearningApp
        // checkNotNull fails at once if the application has not built its component.
        val component = checkNotNull(LearningApp.component)
        return FeedCarouselViewModel(repository, Online(true), NetworkConnectivityLiveData(app), component.appAnalytics.get())
    }

    @Test
    fun everyConfiguredFeedIsRequestedAndAFailedOneIsDropped() {
        val repository = TableRepository(mapOf(FeedType.Featured to listOf(card("1"), card("2")), FeedType.MyAssignment to listOf(card("3"))))
        val vm = viewModel(repository)
        vm.reloadFeeds()
        // Without idling the looper, feedState would still be read before the flows deliver.
        ShadowLooper.idleMainLooper()

        assertEquals(setOf(FeedType.MyAssignment, FeedType.Featured, FeedType.TeamLearning), repository.requested.toSet())
        val state = vm.feedState.value
        // Of the three requested feeds, only the two with table entries remain, because
        // TeamLearning's error drops it.
        assertEquals(setOf(featured, assignments), state.keys)
        assertTrue(state.values.all { it.status == ResultStatus.SUCCESS })
        // Featured was given cards "1" and "2", so its list holds 2 items.
        assertEquals(2, (state[featured]!!.data as FeedCarouselData.FeedItemUiModelValue).items.size)
    }

    @Test
    fun offlineKeepsOnlyTheLoadedFeeds() {
        val repository = TableRepository(mapOf(FeedType.Featured to listOf(card("1"))))
        val vm = viewModel(repository)
        vm.reloadFeeds()
        ShadowLooper.idleMainLooper()
        // Only Featured has a table entry here, so MyAssignment and TeamLearning both fail and the
        // retained set is featured alone.
        vm.retainSuccessfulFeeds()
        assertEquals(setOf(featured), vm.feedState.value.keys)
    }

    @Test
    fun aCardCompletedOnItsDetailReplacesTheFeedsCopy() {
        val repository = TableRepository(mapOf(FeedType.Featured to listOf(card("1"), card("2"))))
        val vm = viewModel(repository)
        vm.reloadFeeds()
        ShadowLooper.idleMainLooper()
        vm.handleStartItemWithPlayBtnUpdates(card("2", completed = true))
        // The replacement is delivered through the main looper, so the looper is idled again
        // before the read.
        ShadowLooper.idleMainLooper()
        val items = (vm.feedState.value[featured]!!.data as FeedCarouselData.FeedItemUiModelValue).items
        assertTrue(items.first { it.smartCardId == "2" }.isCompleted)
        // Only the card whose id matches is replaced, so card "1" keeps isCompleted false.
        assertFalse(items.first { it.smartCardId == "1" }.isCompleted)
    }
}
