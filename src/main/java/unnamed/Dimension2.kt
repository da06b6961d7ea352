package unnamed

/**
 * Ordinals follow declaration order: Width is 0 and Height is 1.
 */
public enum class Dimension {
  Width,
  Height,
}
