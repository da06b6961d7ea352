package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

object CardActionsComposable: Function3<ColumnScope, Composer, Int, Unit>  {

  override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {

    // Emission is skipped only when bit 0x10 is set, bit 0x01 is clear and the composer is active.
    if ((p3 and 0x11) == 16 && composer.isActive()) {
      composer.invalidate()
    } else {
      val rowArrangement = Alignment2.rowArrangement
      val verticalAlignment = Alignment.CenterVertically
      val emptyModifier = androidx.compose.ui.d.a.a
      val rowPolicy = ComposeStateHelpers2.rememberStyle(rowArrangement, verticalAlignment, composer, 54)
      val keyHash = composer.getCompositeKeyHash()
      val locals = composer.getCompositionLocals()
      val rowModifier = androidx.compose.ui.c.c(composer, emptyModifier)
      val nodeFactory = ComposeUiNode.Constructor
      // Emit the row node, then apply its measure policy, locals, key hash and modifier
      if (composer.getApplier() == null) {
        ComposerChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.isInserting()) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(locals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.isInserting() || composer.getCurrent() != keyHash) {
        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

      // Weight 1 lets the column take the row's leftover space, keeping the square placeholder at
      // the end.
      val weightedModifier = RowModifiers.weight(emptyModifier, 1.0f)
      val padding = 16f
      val cornerRadius = 12f
      // cornerRadius is reused here as a padding value, so changing the radius also changes this
      // spacing.
      val columnModifier = androidx.compose.foundation.layout.e.j(weightedModifier, padding, 0.0f, cornerRadius, 0.0f, 10)
      val columnPolicy = ComposeCache.rememberColumnPolicy(Alignment2.columnArrangement, Alignment.CenterHorizontally, composer, 0)
      val columnKeyHash = composer.getCompositeKeyHash()
      val columnLocals = composer.getCompositionLocals()
      val materializedColumnModifier = androidx.compose.ui.c.c(composer, columnModifier)
      // Emit the nested column node inside the row
      if (composer.getApplier() == null) {
        ComposerChecks.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.isInserting()) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
      // Same rule as the row: write the key hash only on insert or when it differs.
      if (composer.isInserting() || composer.getCurrent() != columnKeyHash) {
        Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedColumnModifier, setModifier)

      val lineModifier = androidx.compose.foundation.layout.f.c(emptyModifier, 1.0f)
      val lineHeight = 18f
      BoxLayout.place(
        Shimmer.shimmerEffect(androidx.compose.foundation.layout.f.e(lineModifier, lineHeight), 0.0f, 3), composer, 0
      )

      ByteUtils.emitLayout(composer, androidx.compose.foundation.layout.f.m(emptyModifier, 8f))

      BoxLayout.place(
        Shimmer.shimmerEffect(
          androidx.compose.foundation.layout.f.e(androidx.compose.foundation.layout.f.q(emptyModifier, 78f), lineHeight),
          0.0f, 3
        ), composer, 0
      )
      // Closes the nested column; the square placed next is the column's sibling inside the row.
      composer.stop()

      // Square placeholder at the end of the row
      BoxLayout.place(
        Shimmer.shimmerEffect(
          androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.f.m(
              androidx.compose.foundation.layout.e.j(emptyModifier, 0.0f, padding, padding, padding, 1), 42f
            ), Color2.white, CornerShape2.of(cornerRadius)
          ), cornerRadius, 1
        ), composer, 0
      )

      // Closes the row; the stop calls must match the two nodes started above.
      composer.stop()
    }
  }
}
