/*
 * Captures every argument of one ComposableDelegateRenderer.render call and replays them when
 * invoked with a composer; the changed value passed to invoke is ignored.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableDelegateLambda(
  private val modifier: Modifier?,
  private val style: CarouselItemState,
  private val shape: PaddingValues2,
  private val colors: aj2,
  private val typography: FloatAnimationSource,
  private val enabled: Boolean,
  private val variant: Int,
  private val elevation: Float,
  private val contentPadding: P00,
  private val border: Mo0,
  private val interactionSource: VerticalAlignment,
  private val indicatorState: G23.b,
  private val gestureHandler: GY,
  private val changedFlags: Int,
  private val defaultFlags: Int
) : Function2<y00?, Int?, Unit> {
  public override fun invoke(composer: y00?, changed: Int?) {
    // changedFlags always has its lowest bit set before kI0.c, so 6 becomes 7 and 7 stays 7, while
    // defaultFlags passes through unchanged.
    ComposableDelegateRenderer.render((modifier),
        (style),
        (shape),
        (colors),
        (typography),
        (enabled),
        (variant),
        (elevation),
        (contentPadding),
        (border),
        (interactionSource),
        (indicatorState),
        (gestureHandler),
        composer,
        kI0.c(changedFlags or 1),
        kI0.c(defaultFlags))
  }
}
