/*
 * A single shared function object that always returns 0f.
 */
package unnamed

private class ZeroFloatProvider2 : () -> Float {

    override fun invoke(): Float = 0f

    companion object {
        val instance = ZeroFloatProvider2()
    }
}
