/*
 * Supplies four composable lambdas that date pickers can use as icon content: edit, calendar,
 * previous month and next month. Each lambda calls a private object's invoke. That object takes
 * its icon from its own cache object, builds the vector from fixed path commands only while the
 * cache is empty, and stores the result there. It then passes the icon, with a content description
 * looked up through DatePickerStringResources, to IconButtonComposable.
 */
package unnamed

import androidx.compose.material3.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Icon content for date pickers.
 * Each icon's vector is built on first use and kept in a shared cache.
 */
object DatePickerIcons {
    /**
     * Each property holds one fixed lambda, so callers get the same instance every time, and the
     * lambda holds no state of its own.
     */
    val editIcon: @Composable () -> Unit = { DatePickerEditIcon() }
    val calendarIcon: @Composable () -> Unit = { DatePickerCalendarIcon() }
    val previousMonthIcon: @Composable () -> Unit = { DatePickerPreviousMonthIcon() }
    val nextMonthIcon: @Composable () -> Unit = { DatePickerNextMonthIcon() }

    private object DatePickerEditIcon {
        @Composable
        operator fun invoke() {
            // The elvis operator calls buildIcon only while EditIconCache.icon is null, and also
            // writes the result back before it is used, so later calls take the cached branch.
            val icon = EditIconCache.icon ?: buildIcon().also { EditIconCache.icon = it }
            IconButtonComposable(
                icon = icon,
                contentDescription = DatePickerStringResources.get(R.string.m3c_date_picker_switch_to_input_mode),
            )
        }

        private fun buildIcon(): VectorIcon {
            val builder = VectorIcon.Builder("Filled.Edit", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = SolidFill(Color.Black)
            // The first closed outline runs from (3, 17.25) down to y = 21, right by 3.75 to
            // (6.75, 21), on to (17.81, 9.94), back by (-3.75, -3.75) to (14.06, 6.19) and then to
            // the start.
            val path = IconPathBuilder().apply {
                moveTo(3f, 17.25f)
                // This absolute vertical command is appended directly to nodes, the list that is
                // later passed to addPath, instead of going through a builder call.
                nodes.add(PathCommand.VerticalTo(21f))
                horizontalLineToRelative(3.75f)
                lineTo(17.81f, 9.94f)
                lineToRelative(-3.75f, -3.75f)
                lineTo(3f, 17.25f)
                close()
                // Each relative step adds to the current point. For example, (15.13, 5.12) plus
                // (3.75, 3.75) gives (18.88, 8.87), and the final (1.83, -1.83) lands back on
                // (20.71, 7.04) before close.
                moveTo(20.71f, 7.04f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                lineToRelative(-2.34f, -2.34f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                lineToRelative(-1.83f, 1.83f)
                lineToRelative(3.75f, 3.75f)
                lineToRelative(1.83f, -1.83f)
                close()
            }
            VectorIcon.Builder.addPath(builder, path.nodes, fill)
            return builder.build()
        }
    }

    private object DatePickerCalendarIcon {
        @Composable
        operator fun invoke() {
            val icon = DateRangeIconCache.icon ?: buildIcon().also { DateRangeIconCache.icon = it }
            IconButtonComposable(
                icon = icon,
                contentDescription = DatePickerStringResources.get(R.string.m3c_date_picker_switch_to_calendar_mode),
            )
        }

        private fun buildIcon(): VectorIcon {
            val builder = VectorIcon.Builder("Filled.DateRange", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = SolidFill(Color.Black)
            val path = IconPathBuilder().apply {
                // The first three outlines are 2-by-2 squares on the row from y = 11 to 13. This
                // one goes from (9, 11) to (7, 11), down to (7, 13), right to (9, 13) and back up,
                // and the next two repeat it at x 11–13 and 15–17.
                moveTo(9f, 11f)
                lineTo(7f, 11f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-2f)
                close()
                moveTo(13f, 11f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-2f)
                close()
                moveTo(17f, 11f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-2f)
                close()
                // The outer outline has relative curves of about 2 units at its corners. For
                // example, the curve after (21, 6) adds (-2, -2) and closes back at (19, 4).
                moveTo(19f, 4f)
                horizontalLineToRelative(-1f)
                lineTo(18f, 2f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2f)
                lineTo(8f, 4f)
                lineTo(8f, 2f)
                lineTo(6f, 2f)
                verticalLineToRelative(2f)
                lineTo(5f, 4f)
                curveToRelative(-1.11f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                lineTo(3f, 20f)
                curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                horizontalLineToRelative(14f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(21f, 6f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                moveTo(19f, 20f)
                lineTo(5f, 20f)
                lineTo(5f, 9f)
                horizontalLineToRelative(14f)
                verticalLineToRelative(11f)
                close()
            }
            VectorIcon.Builder.addPath(builder, path.nodes, fill)
            return builder.build()
        }
    }

    private object DatePickerPreviousMonthIcon {
        @Composable
        operator fun invoke() {
            val icon = KeyboardArrowLeftIconCache.icon ?: buildIcon().also { KeyboardArrowLeftIconCache.icon = it }
            IconButtonComposable(
                icon = icon,
                contentDescription = DatePickerStringResources.get(R.string.m3c_date_picker_switch_to_previous_month),
            )
        }

        private fun buildIcon(): VectorIcon {
            // Unlike the edit and calendar builders, both arrow builders pass true as the eighth
            // argument, alongside an "AutoMirrored" name.
            val builder = VectorIcon.Builder(
                "AutoMirrored.Filled.KeyboardArrowLeft", 24f, 24f, 24f, 24f, 0L, 0, true, 96
            )
            val fill = SolidFill(Color.Black)
            val nodes = ArrayList<PathCommand>(32)
            // Traced: (15.41, 16.59) to (10.83, 12), relative (4.58, -4.59) to (15.41, 7.41), then
            // (14, 6), (8, 12), (14, 18), and relative (1.41, -1.41) back to the start.
            nodes.add(PathCommand.MoveTo(15.41f, 16.59f))
            nodes.add(PathCommand.LineTo(10.83f, 12f))
            nodes.add(PathCommand.RelativeLineTo(4.58f, -4.59f))
            nodes.add(PathCommand.LineTo(14f, 6f))
            nodes.add(PathCommand.RelativeLineTo(-6f, 6f))
            nodes.add(PathCommand.RelativeLineTo(6f, 6f))
            nodes.add(PathCommand.RelativeLineTo(1.41f, -1.41f))
            nodes.add(PathCommand.Close.instance)
            VectorIcon.Builder.addPath(builder, nodes, fill)
            return builder.build()
        }
    }

    private object DatePickerNextMonthIcon {
        @Composable
        operator fun invoke() {
            val icon = KeyboardArrowRightIconCache.icon ?: buildIcon().also { KeyboardArrowRightIconCache.icon = it }
            IconButtonComposable(
                icon = icon,
                contentDescription = DatePickerStringResources.get(R.string.m3c_date_picker_switch_to_next_month),
            )
        }

        private fun buildIcon(): VectorIcon {
            val builder = VectorIcon.Builder(
                "AutoMirrored.Filled.KeyboardArrowRight", 24f, 24f, 24f, 24f, 0L, 0, true, 96
            )
            val fill = SolidFill(Color.Black)
            val nodes = ArrayList<PathCommand>(32)
            // This outline is the previous-month arrow reflected about x = 12: each x becomes 24 −
            // x, so 15.41 becomes 8.59 and 10.83 becomes 13.17, and the relative x steps flip
            // sign.
            nodes.add(PathCommand.MoveTo(8.59f, 16.59f))
            nodes.add(PathCommand.LineTo(13.17f, 12f))
            nodes.add(PathCommand.LineTo(8.59f, 7.41f))
            nodes.add(PathCommand.LineTo(10f, 6f))
            nodes.add(PathCommand.RelativeLineTo(6f, 6f))
            nodes.add(PathCommand.RelativeLineTo(-6f, 6f))
            nodes.add(PathCommand.RelativeLineTo(-1.41f, -1.41f))
            nodes.add(PathCommand.Close.instance)
            VectorIcon.Builder.addPath(builder, nodes, fill)
            return builder.build()
        }
    }
}
