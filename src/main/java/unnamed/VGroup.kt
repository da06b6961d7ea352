/*
 * Group node that draws its children in list order. The a() method rebuilds matrix and the clip
 * path in fill only when their dirty flags are set, passes both to the draw context's transform,
 * draws the children, and hands previousSize to Tw.b in a finally block. Children added through
 * insertChild get childListener, which updates the shared-color tracking and forwards changes.
 */
package unnamed

internal class VGroup : Nx3() {

    var matrix: FloatArray? = null
    var fill: Kb? = null
    var onChangeListener: ((Nx3) -> Unit)? = null
    val children = mutableListOf<Nx3>()

    /**
     * Stays true while the fill and stroke of every child (recursively) is a solid color
     * with the same red, green and blue components.
     */
    var clipEnabled = true

    var clipColor: Long = UU.i

    var clipPathData: List<Pn2> = jy3.a

    /**
     * Starts true so the first draw builds the clip path. a() clears it even when clipPathData is
     * empty, which leaves fill unbuilt.
     */
    var clipPathDirty: Boolean = true

    /**
     * Folds the changed child into clipEnabled and clipColor before notifying onChangeListener.
     * These calls can keep clipEnabled or turn it off, but never turn it back on.
     */
    val childListener: (Nx3) -> Unit = { value ->
        updateClipState(value)
        onChangeListener?.invoke(value)
    }

    var name = ""

    var pivotX = 0f

    var pivotY = 0f

    var translateX = 0f

    var scaleXValue = 1f

    var scaleYValue = 1f

    var scaleX = 0f

    var scaleY = 0f

    var matrixDirty = true

    override fun a(fy: Fy0) {
        if (matrixDirty) {
            var matrixLocal = matrix
            if (matrixLocal == null) {
                matrixLocal = xU1.a()
                matrix = matrixLocal
            } else {
                xU1.d(matrixLocal)
            }
            xU1.h(matrixLocal, scaleX + pivotY, scaleY + translateX)
            xU1.e(pivotX, matrixLocal)
            xU1.f(matrixLocal, scaleXValue, scaleYValue)
            xU1.h(matrixLocal, -pivotY, -translateX)
            matrixDirty = false
        }
        if (clipPathDirty) {
            if (clipPathData.isNotEmpty()) {
                var path = fill
                if (path == null) {
                    path = Mb.a()
                    fill = path
                }
                Sn2.b(clipPathData, path)
            }
            clipPathDirty = false
        }
        val drawContext = fy.P0()
        val previousSize = drawContext.e()
        drawContext.a().g()
        try {
            val transform = drawContext.a
            matrix?.let { transform.a.a().m(it) }
            val clipPath = fill
            // The clip is applied only when there is path data and fill was built for it.
            if (clipPathData.isNotEmpty() && clipPath != null) {
                transform.a(clipPath)
            }
            for (i in children.indices) {
                children[i].a(fy)
            }
        } finally {
            Tw.b(drawContext, previousSize)
        }
    }

    override fun b(): ((Nx3) -> Unit)? = onChangeListener

    override fun d(value: ((Nx3) -> Unit)?) {
        onChangeListener = value
    }

    /**
     * An index below the size replaces that child, and any other index appends. For example, index
     * 5 on a two-child list puts the child at index 2.
     */
    fun insertChild(index: Int, value: Nx3) {
        if (index < children.size) {
            children[index] = value
        } else {
            children.add(value)
        }
        updateClipState(value)
        value.d(childListener)
        c()
    }

    /**
     * With clipColor unset (16L), the first color is adopted. A later color equal in UU.g, UU.f
     * and UU.d keeps it, and one that differs in any of them turns clipEnabled off and resets
     * clipColor to UU.i. Once clipEnabled is off, later calls return at once.
     */
    fun updateClipColor(color: Long) {
        if (!clipEnabled) {
            return
        }
        // 16L is the unset color value.
        if (color != 16L) {
            val current = clipColor
            if (current == 16L) {
                clipColor = color
            } else if (UU.g(current) != UU.g(color) || UU.f(current) != UU.f(color) || UU.d(current) != UU.d(color)) {
                clipEnabled = false
                clipColor = UU.i
            }
        }
    }

    /**
     * Only Ln2 and VGroup children change the state. For Ln2, a null fill or stroke brush is
     * ignored and a non-R33 brush turns clipEnabled off; a VGroup child contributes its clipColor
     * only while both groups are still enabled.
     */
    fun updateClipState(node: Nx3) {
        if (node is Ln2) {
            val fillBrush = node.b
            if (clipEnabled && fillBrush != null) {
                if (fillBrush is R33) {
                    updateClipColor(fillBrush.a)
                } else {
                    clipEnabled = false
                    clipColor = UU.i
                }
            }
            val strokeBrush = node.g
            if (clipEnabled && strokeBrush != null) {
                if (strokeBrush is R33) {
                    updateClipColor(strokeBrush.a)
                } else {
                    clipEnabled = false
                    clipColor = UU.i
                }
            }
        } else if (node is VGroup) {
            if (node.clipEnabled && clipEnabled) {
                updateClipColor(node.clipColor)
            } else {
                clipEnabled = false
                clipColor = UU.i
            }
        }
    }

    override fun toString(): String = buildString {
        append("VGroup: ")
        append(name)
        for (i in children.indices) {
            append("\t")
            append(children[i].toString())
            append("\n")
        }
    }
}
