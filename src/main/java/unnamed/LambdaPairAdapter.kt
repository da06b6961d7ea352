package unnamed

/**
 * Adapts a save function and a restore function into a [SK2].
 */
class LambdaPairAdapter(
  val combiner: (VK2, Any?) -> Any?,
  val mapper: (Any?) -> Any?,
) : SK2<Any?, Any?> {
  /**
   * Both methods forward their arguments unchanged to the given functions.
   */
  override fun b(vk: VK2, original: Any?): Any? = combiner(vk, original)
  override fun a(saveable: Any?): Any? = mapper(saveable)
}
