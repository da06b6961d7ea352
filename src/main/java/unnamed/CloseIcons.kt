/*
 * Builds a 24 by 24 black-filled X-shaped close icon the first time it is read and stores it in
 * cachedCloseIcon, so later reads return that same instance. The cache field is public and
 * unsynchronized, so two first reads at once may each build an icon, and the last write wins.
 */
package unnamed

object CloseIcons {

    @JvmField
    var cachedCloseIcon: ImageVector? = null

    @JvmStatic
    val Close: ImageVector
        get() {
            val existing = cachedCloseIcon
            if (existing != null) return existing

            val builder = ImageVector.ImageVectorBuilder(
                name = "Filled.Close",
                defaultWidth = 24.0f, defaultHeight = 24.0f,
                viewportWidth = 24.0f, viewportHeight = 24.0f,
                autoMirror = false
            )
            val emptyPath = VectorPathDefaults.emptyPath
            val fill = BrushValue(Color.Black)
            val path = PathBuilder()
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            ImageVector.ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val built = builder.build()

            // Setting cachedCloseIcon back to null from outside makes the next read build the icon
            // again.
            cachedCloseIcon = built
            return built
        }
}
