/*
 * Emits the body of a privacy card into a composition session. An outer box node is built from a
 * modifier combining the white color, RECTANGLE_SHAPE and the value 12. It holds a column node
 * with a small gray label, a spacer and a larger message that says whether the channel is private
 * or public. Each node is opened with startReusableNode, created or reused, updated, and later
 * closed by a matching stop call.
 */
package unnamed

import com.zalnovik.learning.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class PrivacyCardContent(private val state: ChannelTabUiState) : (ColumnScope, MutableSession, Int) -> Unit {

    override fun invoke(cardScope: ColumnScope, y: MutableSession, intValue: Int) {
        // When this mask test holds and the session reports itself active, the body is skipped and
        // only invalidate is called.
        if ((intValue and 0x11) == 0x10 && y.isActive()) {
            y.invalidate()
        } else {
            val modifier = androidx.compose.ui.d.a.a
            val boxModifier = androidx.compose.foundation.layout.e.f(
                androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.f.c(modifier, 1.0f),
                    colorResource(R.color.white),
                    ShapeFactories.RECTANGLE_SHAPE
                ),
                12
            )

            // Outer box node
            val boxPolicy = BoxLayout.measurePolicy(Alignment4.Alignments.topStart, false)
            val boxKeyHash = y.currentKeyHash()
            val boxLocals = y.currentLocals()
            val boxMaterialized = androidx.compose.ui.c.c(y, boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emitting requires an applier; without one, the check helper runs and a
            // NullPointerException is thrown.
            if (y.getApplier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            y.startReusableNode()
            // A new node is created only while the session is inserting; on recomposition the
            // existing node is reused and then updated below.
            if (y.isInserting()) {
                y.createNode(nodeFactory)
            } else {
                y.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(y).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(y).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for new nodes or when it differs from the remembered
            // value, avoiding a redundant update.
            if (y.isInserting() || y.rememberedValue() != boxKeyHash) {
                y.updateRememberedValue(boxKeyHash)
                Updater<ComposeUiNode>(y).set(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(y).set(boxMaterialized, setModifier)

            // Inner column node holding both texts
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment4.Alignments.start, y, 0)
            val columnKeyHash = y.currentKeyHash()
            val columnLocals = y.currentLocals()
            val columnMaterialized = androidx.compose.ui.c.c(y, modifier)
            if (y.getApplier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            y.startReusableNode()
            if (y.isInserting()) {
                y.createNode(nodeFactory)
            } else {
                y.useNode()
            }
            Updater<ComposeUiNode>(y).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(y).set(columnLocals, setLocals)
            if (y.isInserting() || y.rememberedValue() != columnKeyHash) {
                y.updateRememberedValue(columnKeyHash)
                Updater<ComposeUiNode>(y).set(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(y).set(columnMaterialized, setModifier)

            val privacyLabel = stringResource(R.string.privacy_label)
            val labelSize = 12.sp
            val labelColor = colorResource(R.color.gray_text)
            // The label is 12sp gray text with a 21sp line height.
            val labelStyle = TextStyleSpec(labelColor, labelSize, null, null, 0L, 0, 0L, 16777212)
            val labelLineHeight = 21.sp
            TextResource3.render(
                privacyLabel,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                labelLineHeight,
                0,
                false,
                0,
                0,
                labelStyle,
                y,
                0,
                6,
                64510,
            )
            Spacers.spacer(y, androidx.compose.foundation.layout.f.e(modifier, 6))
            // Only an explicit isPrivate of true selects the private message; a missing
            // aboutTabDetails or a false value falls to the public message.
            val privateOrPublicMessage =
                if (state.aboutTabDetails?.isPrivate == true) R.string.channel_privacy_message else R.string.public_channel_message
            val privateOrPublicMessageRes: String = stringResource(privateOrPublicMessage)
            val messageSize = 16.sp
            val messageWeight = FontWeight.emphasized
            val messageColor = colorResource(R.color.black)
            val messageStyle = TextStyleSpec(messageColor, messageSize, messageWeight, null, 0L, 0, 0L, 16777208)

            TextResource3.render(privateOrPublicMessageRes, null, 0L, 0L, null, null, 0L, null, 24.sp, 0, false, 0, 0, messageStyle, y, 0, 6, 64510)
            // The first stop closes the column and the second closes the outer box; dropping
            // either leaves a node open.
            y.stop()
            y.stop()
        }
    }
}
