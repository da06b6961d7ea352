package unnamed

import kotlin.random.Random

/**
 * The largest draw, 0x7ffeffff plus 0x00010000, reaches Int.MAX_VALUE without overflow.
 */
class RandomIdSupplier : () -> Int {

    // yields a value from 0x00010000 up to Int.MAX_VALUE
    override operator fun invoke() = Random.nextInt(0x7fff0000) + 0x00010000
    companion object {
        val instance = RandomIdSupplier()
    }
}
