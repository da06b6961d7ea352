/*
 * Composable body that emits a gray-background container node and fills it with a lazy vertical
 * list of channels. The node is created on first composition or reused later, and its measure
 * policy, locals, key hash and modifier are written through Updater. The list's item content is
 * remembered so it is rebuilt only when its inputs change. startReusableNode and endNode must stay
 * paired around every node write.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class ChannelListLambda(
    val viewModel: ChannelListViewModel,
    val channelsState: ItemsSource<ChannelItemUiModel>,
    val isLoading: MutableValue<Boolean>,
    val title: String,
    val onItemClick: (Int) -> Unit
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, flags: Int) {
        // When the low two flag bits equal 2 and the composer allows skipping, the previous output
        // is kept and nothing is emitted.
        if ((flags and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.d.a.a
            // Combines the gray_background color and a rectangle shape into the container's
            // modifier.
            val background = androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.f.c,
                colorResource(R.color.gray_background),
                BasicShapes.rectangle
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
            val keyHash = composer.currentKeyHash()
            val localMap = composer.currentLocalMap()
            val materialized = androidx.compose.ui.c.c(composer, background)
            val factory = NodeUpdaters.Companion.factory
            // Without an applier no node can be emitted; invalidApplier reports this, and the
            // NullPointerException is thrown only if that call returns.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Emits the container node, then the list inside it
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, NodeUpdaters.Companion.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, NodeUpdaters.Companion.setLocalMap)
            val setKeyHash = NodeUpdaters.Companion.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so a
            // reused node skips the write.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                NodeKeyHashes.set(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, NodeUpdaters.Companion.setModifier)
            val listModifier = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            val horizontal = 16f
            val vertical = 4f
            // Builds the list insets from 16 and 4 in alternating order; items are separated by
            // 8.dp gaps.
            val padding = PaddingInsets(horizontal, vertical, horizontal, vertical)
            val spacing = Arrangement.spacedBy(8.dp)

            composer.startReplaceGroup(892759129)
            val changed = composer.changed(this.channelsState) or composer.changed(this.viewModel) or
                composer.changedInstance(this.onItemClick) or composer.changedInstance(this.title)
            var content = composer.rememberedValue()
            // A new SwitchLambda is built when any of the four checked inputs changed or nothing
            // is remembered yet; otherwise the stored lambda is reused.
            if (changed || content === ComposeContext.Companion.EMPTY) {
                content = SwitchLambda(this.viewModel, this.channelsState, this.isLoading, this.title, this.onItemClick)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            VerticalLists.lazyColumn(listModifier, null, padding, spacing, null, null, false, content as Function1<*, *>, composer, 24966, 234)
            composer.endNode()
        }
    }
}
