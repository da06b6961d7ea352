/*
 * Function object in which message 0 yields the default brush and any other message yields 0.00f,
 * because the comparison is always false.
 */
package unnamed

public class DefaultValueProvider(private val message: Int) : () -> Any? {
  public override operator fun invoke(): Any? {
    when (message) {
      0 -> return DefaultBrush.defaultBrush
      else -> return if (0.00f > 0.01f) 1.00f else 0.00f
    }
  }

  public companion object {
    public val DEFAULT_INSTANCE: DefaultValueProvider = DefaultValueProvider(0)
  }
}
