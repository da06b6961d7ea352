/*
 * Holds an immutable vector image: default size, viewport, tint, mirroring flag and a root group
 * of paths and groups. ImageVectorBuilder collects paths into a stack of mutable GroupNodes with
 * the root at the bottom. Its build() folds that stack into nested VectorGroups and returns the
 * ImageVector. A builder can be used once: after build() has run, build() and addPath() both
 * throw. Each ImageVector also takes a sequence id from a counter shared by all instances.
 */
package unnamed

class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: VectorGroup,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean
) {

    /**
     * Compares the default width and height with Dp2.areEqual and the tint blend mode with
     * BlendMode2.areEqual. The viewport sizes, root, tint colour and flag are compared with plain
     * ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVector) {
            return false
        }

        return name == other.name &&
            Dp2.areEqual(defaultWidth, other.defaultWidth) &&
            Dp2.areEqual(defaultHeight, other.defaultHeight) &&
            viewportWidth == other.viewportWidth &&
            viewportHeight == other.viewportHeight &&
            root == other.root &&
            tintColor == other.tintColor &&
            BlendMode2.areEqual(tintBlendMode, other.tintBlendMode) &&
            autoMirror == other.autoMirror
    }

    /**
     * Combines every field except id with the usual multiply-by-31 chain.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        // The blend mode is already an Int, so it is added directly instead of through hashCode().
        result = 31 * result + tintBlendMode
        result = 31 * result + autoMirror.hashCode()
        return result
    }
    // Each instance takes the next value of the shared counter.
    private val id = synchronized(Companion) { instanceCounter++ }

    class ImageVectorBuilder(
        val name: String = "",
        val defaultWidth: Float,
        val defaultHeight: Float,
        val viewportWidth: Float,
        val viewportHeight: Float,
        val tintColor: Long = Color2.unspecified,
        val tintBlendMode: Int = 5,
        val autoMirror: Boolean
    ) {
        /**
         * Set to true only at the end of build(); once true, each later addPath or build call
         * throws.
         */
        private var consumed = false
        /**
         * A mutable group under construction; children holds VectorPath and VectorGroup objects,
         * so its element type is Any.
         */
        class GroupNode(
            val name: String = "",
            val rotation: Float = 0f,
            val pivotX: Float = 0f,
            val pivotY: Float = 0f,
            val scaleX: Float = 1f,
            val scaleY: Float = 1f,
            val translationX: Float = 0f,
            val translationY: Float = 0f,
            val clipPathData: List<PathNode> = EMPTY_PATH
        ) {
            val children = ArrayList<Any>()
        }
        /**
         * The root has no name and an identity transform: no rotation or translation, scale 1, and
         * an empty clip path.
         */
        private val rootGroup =
            GroupNode(
                "",
                0f,
                0f,
                0f,
                1f,
                1f,
                0f,
                0f,
                EMPTY_PATH,
            )
        /**
         * Stack of open groups; init places rootGroup at the bottom, so the stack is never empty
         * while the builder is in use.
         */
        private val nodes = ArrayList<GroupNode>()

        init {
            nodes.add(rootGroup)
        }

        fun addPath(
            pathData: ArrayList<PathNode>,
            fill: BrushValue?
        ) {
            if (consumed) {
                throwIllegalStateException(
                    "ImageVector.Builder is single use, create a new instance " +
                        "to create a new ImageVector"
                )
            } else {
                // Fixed path attributes: no name, fill type 0, no stroke, cap 0, join 2, full trim.
                nodes.nthFromEnd(1).children.add(
                    VectorPath(
                        "",
                        pathData,
                        0,
                        fill,
                        1.0f,
                        null,
                        1.0f,
                        1.0f,
                        0,
                        2,
                        1.0f,
                        0f,
                        1f,
                        0f
                    )
                )
            }
        }

        fun build(): ImageVector {
            if (consumed) {
                throwIllegalStateException(
                    "ImageVector.Builder is single use, create a new " +
                        "instance to create a new ImageVector"
                )
            } else {
                // Auto collapse the groups in the GroupNodes' stack
                while (nodes.size > 1) {
                    if (consumed) {
                        throwIllegalStateException(
                            "ImageVector.Builder is single use, create a new " +
                                "instance to create a new ImageVector"
                        )
                    }
                    val popped = nodes.removeAt(nodes.size - 1)
                    nodes.nthFromEnd(1).children.add(
                        VectorGroup(
                            name = popped.name,
                            rotation = popped.rotation,
                            pivotX = popped.pivotX,
                            pivotY = popped.pivotY,
                            scaleX = popped.scaleX,
                            scaleY = popped.scaleY,
                            translationX = popped.translationX,
                            translationY = popped.translationY,
                            clipPathData = popped.clipPathData,
                            children = popped.children
                        )
                    )
                }

                // The root is converted last, once the loop has folded every other group into it.
                val root = VectorGroup(
                    name = rootGroup.name,
                    rotation = rootGroup.rotation,
                    pivotX = rootGroup.pivotX,
                    pivotY = rootGroup.pivotY,
                    scaleX = rootGroup.scaleX,
                    scaleY = rootGroup.scaleY,
                    translationX = rootGroup.translationX,
                    translationY = rootGroup.translationY,
                    clipPathData = rootGroup.clipPathData,
                    children = rootGroup.children
                )

                // The flag is set before returning, so any later use of this builder throws
                // instead of producing a second image.
                consumed = true
                return ImageVector(
                    name,
                    defaultWidth,
                    defaultHeight,
                    viewportWidth,
                    viewportHeight,
                    root = root,
                    tintColor,
                    tintBlendMode,
                    autoMirror
                )
            }
        }

    }

    /**
     * The counter belongs to the class, so ids are numbered across all instances; the synchronized
     * block on Companion keeps two threads from taking the same value.
     */
    companion object {
        private var instanceCounter = 0
    }

}
