/*
 * Caches the values of a Matrix filled by computeFunction, plus their inverse, recomputing each
 * only after invalidate sets its dirty flag. Because inverse reads computeValues, a single
 * invalidate refreshes both on their next access.
 */
package unnamed

import android.graphics.Matrix

class MatrixCache<T>(val computeFunction: (T, Matrix) -> Unit) {
    var currentMatrix: Matrix? = null
    var matrixValues: FloatArray? = null
    var previousMatrix: Matrix? = null
    var matrixDirty = true
    var inverseValues: FloatArray? = null
    var inverseDirty = true
    var inverseValid = true

    fun inverse(target: T): FloatArray? {
        val values: FloatArray = inverseValues ?: xU1.a().also { inverseValues = it }
        if (inverseDirty) {
            inverseValid = zi1.a(computeValues(target), values)
            inverseDirty = false
        }
        // When zi1.a returned false, inverse returns null until the next invalidate.
        return if (!inverseValid) {
            null
        } else values
    }

    fun computeValues(target: T): FloatArray {
        var values = matrixValues
        if (values == null) {
            values = xU1.a()
            matrixValues = values
        }
        if (!matrixDirty) {
            return values
        }
        val matrix = currentMatrix ?: Matrix().also { currentMatrix = it }
        computeFunction(target, matrix)
        val previous = previousMatrix
        // The two Matrix objects alternate. When the new matrix differs from previousMatrix, its
        // values are copied and the two objects swap, so the next computation writes into the
        // older one. When they are equal, values is left unchanged.
        if (previous == null || matrix != previous) {
            Cb.b(matrix, values)
            currentMatrix = previousMatrix
            previousMatrix = matrix
        }
        matrixDirty = false
        return values
    }

    fun invalidate() {
        matrixDirty = true
        inverseDirty = true
    }
}
