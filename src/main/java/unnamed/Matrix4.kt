/*
 * Multiplies 4x4 float matrices stored as 16-element arrays, with element (r, c) at index 4*r + c.
 * multiplyInto forms inputMatrix × shaderMatrix and writes the product back into shaderMatrix.
 * MAPPER exposes the ItemCallback cast as a value.
 */
package unnamed

object Matrix4 {

    /**
     * Dot product of row `row` of the left matrix with column `column` of the right matrix. For
     * example, row 1 and column 2 sums left[4..7] times right[2], right[6], right[10] and
     * right[14].
     */
    fun multiplyRowColumn(
        row: Int,
        column: Int,
        leftMatrix: FloatArray,
        rightMatrix: FloatArray
    ): Float {
        val row4 = 4 * row
        return leftMatrix[row4] * rightMatrix[column] +
            leftMatrix[row4 + 1] * rightMatrix[4 + column] +
            leftMatrix[row4 + 2] * rightMatrix[8 + column] +
            leftMatrix[row4 + 3] * rightMatrix[12 + column]
    }

    // All products are computed before shaderMatrix is overwritten, since it is also an operand
    fun multiplyInto(shaderMatrix: FloatArray, inputMatrix: FloatArray) {
        // inputMatrix is the left operand, so the new shaderMatrix is inputMatrix · shaderMatrix,
        // with the input applied on the left.
        val v00 = multiplyRowColumn(0, 0, inputMatrix, shaderMatrix)
        val v01 = multiplyRowColumn(0, 1, inputMatrix, shaderMatrix)
        val v02 = multiplyRowColumn(0, 2, inputMatrix, shaderMatrix)
        val v03 = multiplyRowColumn(0, 3, inputMatrix, shaderMatrix)
        val v10 = multiplyRowColumn(1, 0, inputMatrix, shaderMatrix)
        val v11 = multiplyRowColumn(1, 1, inputMatrix, shaderMatrix)
        val v12 = multiplyRowColumn(1, 2, inputMatrix, shaderMatrix)
        val v13 = multiplyRowColumn(1, 3, inputMatrix, shaderMatrix)
        val v20 = multiplyRowColumn(2, 0, inputMatrix, shaderMatrix)
        val v21 = multiplyRowColumn(2, 1, inputMatrix, shaderMatrix)
        val v22 = multiplyRowColumn(2, 2, inputMatrix, shaderMatrix)
        val v23 = multiplyRowColumn(2, 3, inputMatrix, shaderMatrix)
        val v30 = multiplyRowColumn(3, 0, inputMatrix, shaderMatrix)
        val v31 = multiplyRowColumn(3, 1, inputMatrix, shaderMatrix)
        val v32 = multiplyRowColumn(3, 2, inputMatrix, shaderMatrix)
        val v33 = multiplyRowColumn(3, 3, inputMatrix, shaderMatrix)
        // Results are stored row by row at index 4*row + column, matching how the operands were
        // read.
        shaderMatrix[0] = v00
        shaderMatrix[1] = v01
        shaderMatrix[2] = v02
        shaderMatrix[3] = v03
        shaderMatrix[4] = v10
        shaderMatrix[5] = v11
        shaderMatrix[6] = v12
        shaderMatrix[7] = v13
        shaderMatrix[8] = v20
        shaderMatrix[9] = v21
        shaderMatrix[10] = v22
        shaderMatrix[11] = v23
        shaderMatrix[12] = v30
        shaderMatrix[13] = v31
        shaderMatrix[14] = v32
        shaderMatrix[15] = v33
    }

    /**
     * The same object as CastToItemCallback.
     */
    val MAPPER: (Any?) -> ItemCallback = CastToItemCallback
}
