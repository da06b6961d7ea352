package unnamed

// Falls back to Expanded when the sheet has no PartiallyExpanded anchor.
suspend fun partiallyExpandSheet(viewModel: VV2) {
    val anchors = viewModel.b.e()
    val partiallyExpanded = WV2.PartiallyExpanded
    // Anchors are read at call time, so the choice follows the sheet's current layout.
    VV2.a(viewModel, if (!anchors.e(partiallyExpanded)) WV2.Expanded else partiallyExpanded)
}
