/*
 * Each call builds a new DragState from seed, with 0 as its second argument.
 */
package unnamed

class FactoryLambda(val seed: Int) : () -> DragState {
    override fun invoke(): DragState {
        return DragState(seed, 0)
    }
}
