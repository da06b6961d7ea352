/*
 * Emits the body of a smart card list for the padding it is given. A row node with start
 * arrangement and vertically centered children holds one of three branches chosen from
 * contentState. A top-start box with TabPager is shown when there are items and loading is over. A
 * centered box with a loading indicator is shown while loading when empty content is not allowed.
 * Otherwise an offline message or the empty state appears, depending on connectivity. Every node
 * starts reusable, is created or reused, sets its measure policy, local map, key hash and
 * modifier, then ends.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * Rendering piece for the SmartCardList
 */
class SmartCardListContent(
    val contentState: SmartCardListState,
    val isEmptyAllowed: Boolean,
    val actions: SmartCardListActions,
    val scrollState: SmartCardScrollState,
    val onItemClick: (ListItem) -> Unit,
    val onSmartCardClick: (SmartCardModel) -> Unit,
    val user: User,
    val onCarouselClick: (ChannelDetailApiModel.Carousel) -> Unit,
    val visibilityFlag: MutableValue<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {

    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The bits under mask 6 in changed describe paddingValues. When they are 0 the state is
        // unknown, so composer.changed decides: 4 marks it changed and 2 unchanged.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Mask 0x13 keeps the paddingValues bits plus bits 0x10 and 0x1. The value 18 requires
        // padding unchanged (2), 0x10 set and 0x1 clear. For example, changed 16 with equal
        // padding gives dirty 18, and the body is skipped if the composer is skipping. Changed 0
        // gives dirty 2, so the body recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.e.e(
                androidx.compose.foundation.layout.f.c(modifier, 1.0f),
                paddingValues
            )
            val rowPolicy = RowColumnPolicies.measurePolicy(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer,
                54
            )
            // The key hash, local map and materialized modifier are read before the row node
            // starts, and they are applied to it once it exists.
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.c.c(composer, rowModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            // Emitting a node needs an applier. Without one, the code reports through
            // ComposeErrors.invalidApplier and then throws NullPointerException.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, nodeFactory builds a new node. On recomposition, the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
            val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
            // The key hash is pushed only on insert or when the remembered value differs from
            // rowHash, so an unchanged position causes no update.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // Each branch below sits in its own replace group with a distinct key, so switching
            // branches between compositions replaces the earlier branch's content.
            composer.startReplaceGroup(1839727351)
            val state = contentState
            val empty = state.items.isEmpty()
            val actions = this.actions
            val loading = state.isLoading
            // With items and loading finished, the pager is shown. While loading with
            // isEmptyAllowed false, the loading box is shown even if items exist. Every other
            // case, such as empty and not loading, reaches the offline or empty branch.
            if (!empty && !loading) {
                composer.startReplaceGroup(1197038879)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = androidx.compose.ui.c.c(composer, modifier)
                if (composer.applier == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeUpdates.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                composer.startReplaceGroup(1066059257)
                // The visibility callback is built only when the slot is empty and is then
                // remembered. Later compositions pass TabPager the same instance, which writes to
                // the visibilityFlag captured when it was first created.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = { visible: Boolean -> visibilityFlag.value = visible }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onVisibilityChange = remembered as (Boolean) -> Unit
                composer.endReplaceGroup()
                ChannelDetailComposables.TabPager(
                    scrollState,
                    onItemClick,
                    onSmartCardClick,
                    actions,
                    user,
                    onVisibilityChange,
                    onCarouselClick,
                    composer,
                    196608
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else if (loading && !isEmptyAllowed) {
                composer.startReplaceGroup(1197848909)
                val loadingModifier = ScreenModifiers.decorate(composer, androidx.compose.foundation.layout.f.c)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = androidx.compose.ui.c.c(composer, loadingModifier)
                if (composer.applier == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeUpdates.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                LoadingIndicators.LoadingIndicator(null, 0L, composer, 0, 3)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1839763069)
                // Connectivity is checked on every composition of this branch, using the Context
                // read from LocalContext.
                val connected = ContextChecks.hasConnection(composer.consume(LocalContext) as Context)
                composer.endReplaceGroup()
                // Without a connection, an offline message is shown with a remembered scroll
                // state. With one, EmptyState receives the list actions.
                if (!connected) {
                    composer.startReplaceGroup(1198134388)
                    OfflineMessage.show(
                        ScrollModifiers.withScroll(
                            androidx.compose.foundation.layout.f.c,
                            ScrollModifiers.rememberScrollState(composer)
                        ),
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        30
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1198417418)
                    ChannelDetailComposables.EmptyState(actions, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            // Closes the branch group and then the row node, the reverse of the order in which
            // they were opened.
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
