/*
 * Adapts a LongFilterPredicate to a no-argument function by forwarding each call to it.
 */
package unnamed

class ValueProvider5(private val provider: LongFilterPredicate) :
  Function0<Any?> {
  override fun invoke(): Any? = provider.invoke()
}
