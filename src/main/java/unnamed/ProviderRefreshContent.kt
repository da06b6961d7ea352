/*
 * Pull-to-refresh body that shows provider items in a lazy column and adds a second lazy column
 * while a refresh is loading and the footer is enabled. When a refresh fails with no items, it
 * shows an empty-result state if the network is up and an offline state if it is not. The list
 * content builder is remembered and rebuilt only when the paging items, context, callbacks or
 * query change, so recompositions reuse it. The refresh load state is read once for the loading
 * column and again for the failure case, and a failed empty refresh also sets the shared
 * refreshing state to false.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class ProviderRefreshContent(
    val providerState: LazyPagingItems<ProviderItemUiModel>,
    private val context: Context,
    private val actions: ChannelCallbacks,
    val query:String,
    private val showFooter: Boolean,
    private val theme: InsetValues,
    private val refreshing: MutableState3<Boolean>
) : Function3<PullToRefreshScope, MutableSession, Int, Unit> {
    override fun invoke(
        scope: PullToRefreshScope,
        composer: MutableSession,
        changed: Int
    ) {
                // When changed masked with 0x11 equals 16 and the composer allows skipping, the
                // body is skipped and keeps its previous output.
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                    return
                }

                val modifier = androidx.compose.ui.d.a.a
                val fill: FillElement = androidx.compose.foundation.layout.f.c
                val contentPadding = PaddingValues2(8f, 8f, 8f, 8f)

                composer.startReplaceGroup(1705166331)
                // The non-short-circuit or makes every changed call run, so each input's value is
                // recorded for the next comparison.
                val inputsChanged = composer.changedInstance(providerState) or
                        composer.changedInstance(context) or
                        composer.changedInstance(actions) or
                        composer.changed(query)
                var content = composer.rememberedValue()
                if (inputsChanged || content == MutableSession.Companion.EMPTY) {
                    // The builder also captures the refreshing state, which the list content can
                    // read or update.
                    content = LazyListBuilder1(providerState, context, actions, refreshing, query)
                    composer.updateRememberedValue(content)

                }

                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                CardLayout.lazyColumn(
                    fill,
                    null,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    content as (ListContentScope) -> Unit,
                    composer,
                    390,
                    250
                )


                // This group opens and closes whether or not the loading column shows, which keeps
                // slot positions stable between the two cases.
                composer.startReplaceGroup(1705232692)
                // Only a refresh load counts here, so append or prepend loading never adds this
                // column.
                val loading = providerState.loadStates().refresh is LoadState.Loading
                if (loading && showFooter) {
                    val footerPadding = PaddingValues2(8f, 8f, 8f, 8f)
                    composer.startReplaceGroup(1705242071)
                    var footer = composer.rememberedValue()
                    // The loading builder takes no inputs, so it is created once and reused for as
                    // long as this group stays in the composition.
                    if (footer == MutableSession.Companion.EMPTY) {
                        footer = LazyListBuilder(1)
                        composer.updateRememberedValue(footer)
                    }
                    composer.endReplaceGroup()

                    @Suppress("UNCHECKED_CAST")
                    CardLayout.lazyColumn(
                        fill,
                        null,
                        footerPadding,
                        null,
                        null,
                        false,
                        footer as (ListContentScope) -> Unit,
                        composer,
                        113246598,
                        122
                    )
                }

                composer.endReplaceGroup()

                // The load state is read again here instead of reusing loading, because this check
                // concerns the Error case.
                val failed = providerState.loadStates().refresh is LoadState.Error
                // A failed refresh replaces the list only when no items are loaded. For example,
                // an error with itemCount 3 leaves the list visible and adds nothing.
                if (failed && providerState.itemCount == 0) {
                    // Sets the shared refreshing state to false for this failure before the
                    // replacement state is chosen.
                    refreshing.setValue(false)
                    // Online: empty result state; offline: offline state
                    if (context.isNetworkAvailable()) {
                        // The two branches use different group keys, so Compose treats the
                        // empty-result state and the offline state as separate groups.
                        composer.startReplaceGroup(1323397115)
                        val modifier1 = androidx.compose.foundation.layout.f.s(
                            androidx.compose.foundation.layout.e.f(
                                androidx.compose.foundation.layout.e.e(
                                    modifier,
                                    theme
                                ).s(fill), 24f
                            ), 2f
                        )

                        // The title and message are resolved from string resources through the
                        // context on each composition of this branch.
                        val str = context.getString(R.string.empty_recent_title_history)
                        val str1 = context.getString(R.string.no_available_cards_empty_msg)

                        // Loads the empty-state drawable as a painter inside the composition so it
                        // can be passed to emptyState.
                        val om = VectorPainterLoader.load(R.drawable.ic_empty_state, 0, composer)

                        OfflineEmptyStateComposables.emptyState(
                            modifier1,
                            null,
                            null,
                            str,
                            str1,
                            null,
                            om,
                            0f,
                            false,
                            null,
                            null,
                            false,
                            false,
                            null,
                            false,
                            composer,
                            0,
                            0,
                            32678
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1323978582)
                        // The offline state is shown with every optional argument left null.
                        OfflineEmptyStateComposables.offlineState(null, null, null, null, null, composer, 0, 31)
                        composer.endReplaceGroup()
                    }


                }


            }

}
