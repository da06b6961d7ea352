/*
 * Measures a scaffold by subcomposing its slots in a fixed order: top bar, snackbar, FAB, bottom
 * bar and main content. Sizes from earlier slots feed later steps: FAB width, height and position,
 * bottom bar height and the insets yield the FAB's space above the bottom and the snackbar's
 * bottom offset. The layout takes the incoming maximum size and leaves placement to
 * ScaffoldPlacementLambda.
 */
package unnamed

class ScaffoldMeasurePolicy(
    val topBar: ComposableBlock,
    val snackbar: ComposableBlock,
    val fab: ComposableBlock,
    val fabPosition: Int,
    val insets: Insets3,
    val bottomBar: ComposableBlock,
    val content: ComposableBlock
) : (MeasureDensity, Constraints2) -> Any? {
    override fun invoke(m: MeasureDensity, v: Constraints2): Any? {
        val layoutWidth = Constraints2.maxWidth(v.value)
        val layoutHeight = Constraints2.maxHeight(v.value)
        // r, derived once from the incoming constraints, measures the top bar and is the base that
        // snackbar and FAB constraints are offset from.
        val r = Constraints2.copy(v.value, 0, 0, 0, Int.MAX_VALUE, 2)
        val measure = m.subcompose(SlotId.TopBar, topBar).map { zVar ->
            zVar.measure(
                r
            )
        }
        val topBarMax = measure.maxByOrNull { placeable -> placeable.height }
        val topBarHeight = topBarMax?.height ?: 0
        val topBarPadding = topBarHeight.coerceAtMost(layoutHeight)
        // Offsets are minus the start plus end insets and minus the bottom inset; with start 8,
        // end 8 and bottom 20 they are -16 and -20.
        val measure3 = m.subcompose(SlotId.Snackbar, snackbar).map { zVar ->
            zVar.measure(
                ConstraintsOps.offset(
                    -insets.calculateStartPadding(m, m.layoutDirection) -
                            insets.calculateEndPadding(m, m.layoutDirection),
                    -insets.calculateBottomPadding(m),
                    r
                )
            )
        }
        val maxSnackH = measure3.maxByOrNull { e -> e.height }
        var snackBarHeight: Int = if (maxSnackH != null) maxSnackH.height else 0
        val maxSnackW = measure3.maxByOrNull { e -> e.width }
        var snackBarWidth: Int = if (maxSnackW != null) maxSnackW.width else 0
        val fabPlaceables = m.subcompose(SlotId.Fab, fab).map { measurable ->
            val zVar = measurable.measure(
                ConstraintsOps.offset(
                    -insets.calculateStartPadding(m, m.layoutDirection) -
                            insets.calculateEndPadding(m, m.layoutDirection),
                    -insets.calculateBottomPadding(m),
                    r
                )
            )
            // Zero-sized FAB placeables are dropped, so an empty FAB slot leaves fabLeft null and
            // reserves no FAB space.
            if ((zVar.height == 0) || (zVar.width == 0)) null else zVar
        }.filterNotNull()
        val fabxPosition = MaterialSpacing.DefaultRadius
        val fabLeft: FabLayoutInfo? = if (fabPlaceables.isNotEmpty()) {
            val maxWidthFab = fabPlaceables.maxByOrNull { zVar -> zVar.width }
            val fabWidth = maxWidthFab!!.width
            val maxOfFab2 = fabPlaceables.maxByOrNull { zVar -> zVar.height }
            val fabHeight = maxOfFab2!!.height
            // With layout width 1080, FAB width 140 and margin 48, the margin branches give 48 or
            // 1080 - 48 - 140 = 892 by layout direction, and the middle branch gives (1080 - 140)
            // / 2 = 470.
            val left = if (Alignment3.center(fabPosition, 0)) {
                if (m.layoutDirection == LayoutDirection2.Ltr) {
                    m.startProperty(fabxPosition)
                } else {
                    layoutWidth - m.startProperty(fabxPosition) - fabWidth
                }
            } else if (!Alignment3.center(fabPosition, 2) &&
                !Alignment3.center(
                    fabPosition,
                    3
                )
            ) {
                (layoutWidth - fabWidth) / 2
            } else if (m.layoutDirection != LayoutDirection2.Ltr) {
                m.startProperty(fabxPosition)
            } else {
                val l = m.startProperty(fabxPosition)
                layoutWidth - l - fabWidth
            }
            FabLayoutInfo(left, fabHeight)
        } else {
            null
        }
        val bottomBarPlaceables = m
            .subcompose(SlotId.BottomBar, ComposableBlock(true, -559305495, BottomBarSlotLambda(bottomBar)))
            .map { lambda ->
                lambda.measure(Constraints2.copy(v.value, 0, 0, 0, 0, 11))
            }
        val bottomBarMaxHeight = bottomBarPlaceables.maxByOrNull { z -> z.height }?.height
        // Distance from the bottom taken up by the FAB, if there is one
        val fabSpaceRange = if (fabLeft != null) {
            val fabHeight = fabLeft.height
            if (bottomBarMaxHeight != null && !Alignment3.center(fabPosition, 3)) {
                bottomBarMaxHeight + fabHeight + m.startProperty(fabxPosition)
            } else {
                m.startProperty(fabxPosition) + fabHeight +
                        insets.calculateBottomPadding(m)
            }
        } else {
            null
        }
        // Zero without a snackbar; otherwise its height plus the first non-null of FAB space,
        // bottom bar height or bottom inset, so 48 over 128 gives 176.
        val padding =
            if (snackBarHeight != 0) {
                snackBarHeight + (fabSpaceRange ?: bottomBarMaxHeight
                ?: insets.calculateBottomPadding(m))
            } else {
                0
            }
        val contentConstraints = Constraints2.copy(v.value, 0, 0, 0, 0, 10)
        // Subcomposed last because its lambda receives the measured top bar and bottom bar
        // placeables and their heights.
        val scaffoldPlaceables = m
            .subcompose(
                SlotId.MainContent,
                ComposableBlock(
                    true,
                    -446736136,
                    MainContentLambda(insets, m, measure, topBarHeight, bottomBarPlaceables, bottomBarMaxHeight, content)
                )
            )
            .map {
                it.measure(
                    contentConstraints
                )
            }
        return MeasureLayouts.layout(
            m,
            layoutWidth,
            layoutHeight,
            ScaffoldPlacementLambda(
                scaffoldPlaceables,
                measure,
                measure3,
                bottomBarPlaceables,
                fabLeft,
                layoutWidth,
                snackBarWidth,
                insets,
                m,
                layoutHeight,
                padding,
                bottomBarMaxHeight,
                fabPlaceables,
                fabSpaceRange
            )
        )
    }
}
