package unnamed

/**
 * No-op lambda for nullable return types.
 */
internal object NoOpLambda3 : (Any?) -> Any? {
  /**
   * Ignores its argument and returns null on every call.
   */
  override fun invoke(it: Any?): Any? = null
}
