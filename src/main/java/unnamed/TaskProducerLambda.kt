/*
 * Each call returns a new TaskProducer that wraps the same input.
 */
package unnamed

class TaskProducerLambda(private val input: Bi0<TypedKeyMap>) : (() -> Any) {

    override fun invoke(): Any = TaskProducer(input)

}
