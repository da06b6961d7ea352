package unnamed

import com.zalnovik.learning.R
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

object CardBodyComposable: Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
    // Emission is skipped only when bit 0x10 is set, bit 0x01 is clear and the composer is active.
    if ((p3 and 0x11) == 16 && composer.isActive()) {
      composer.invalidate()
    } else {
      val emptyModifier = androidx.compose.ui.d.a.a
      val fillWidth = androidx.compose.foundation.layout.f.c
      val smallPadding = 4f
      val columnModifier = androidx.compose.foundation.layout.e.j(fillWidth, smallPadding, smallPadding, smallPadding, 0.0f, 8)
      val columnPolicy = ComposeCache.rememberColumnPolicy(Alignment2.columnArrangement, Alignment.CenterHorizontally, composer, 48)
      val keyHash = composer.getCompositeKeyHash()
      val locals = composer.getCompositionLocals()
      val materializedModifier = androidx.compose.ui.c.c(composer, columnModifier)
      val nodeFactory = ComposeUiNode.Constructor
      // Emit the column node, then apply its measure policy, locals, key hash and modifier
      if (composer.getApplier() == null) {
        ComposerChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created only while inserting; otherwise the existing node at this position
      // is reused.
      if (composer.isInserting()) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written only on insert or when the stored value differs, so unchanged
      // passes skip the update.
      if (composer.isInserting() || composer.getCurrent() != keyHash) {
        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

      val imageModifier = androidx.compose.foundation.layout.f.e(
        androidx.compose.foundation.layout.f.c(emptyModifier, 1.0f), 176f
      )
      // The placeholder's background and its shape both use cornerRadius, so the rounding stays
      // consistent.
      val background = colorResource(R.color.gray_background)
      val cornerRadius = 12f
      BoxLayout.place(
        androidx.compose.foundation.layout.e.f(
          Shimmer.shimmerEffect(
            androidx.compose.foundation.a.b(imageModifier, background, CornerShape2.of(cornerRadius)),
            cornerRadius, 1
          ), smallPadding
        ), composer, 0
      )
      val horizontalPadding = 16f
      ByteUtils.emitLayout(composer, androidx.compose.foundation.layout.f.e(emptyModifier, horizontalPadding))
      val titleModifier = androidx.compose.foundation.layout.f.c(
        androidx.compose.foundation.layout.e.j(emptyModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), 1.0f
      )
      // Both text placeholders use this height so the two lines match.
      val lineHeight = 18f
      BoxLayout.place(
        Shimmer.shimmerEffect(androidx.compose.foundation.layout.f.e(titleModifier, lineHeight), 0.0f, 3), composer, 0
      )
      ByteUtils.emitLayout(composer, androidx.compose.foundation.layout.f.e(emptyModifier, smallPadding))
      BoxLayout.place(
        Shimmer.shimmerEffect(
          androidx.compose.foundation.layout.f.e(
            androidx.compose.foundation.layout.f.q(
              androidx.compose.foundation.layout.e.j(emptyModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
              80f
            ), lineHeight
          ), 0.0f, 3
        ), composer, 0
      )

      // Closes the column node started above; every placeholder emitted before this is its child.
      composer.stop()
    }
  }
}
