/*
 * A DateSpan callback that accepts its argument and does nothing.
 */
package unnamed

class NoOpUnitConsumer : Function1<DateSpan, Unit> {
    override fun invoke(span: DateSpan): Unit {

    }
}
