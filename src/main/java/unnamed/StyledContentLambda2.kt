/*
 * Forwards the captured values, in order, to TaskTargetSurface when invoked with a composer,
 * together with kI0.c(7) as the flags argument.
 */
package unnamed

class StyledContentLambda2(
    val value: GY,
    val modifier: androidx.compose.ui.d.a,
    val placeholder: GY,
    val trailing: GY,
    val shape: ShapeSpec,
    val containerColor: Long,
    val elevation: Float,
    val contentColor: Long,
    val borderColor: Long,
    val focusedColor: Long,
    val unfocusedColor: Long,
    changed: Int
) : (y00, Int) -> Unit {
  public override fun invoke(composer: y00, changedFlags: Int) {
    TaskTargetSurface(value, modifier, placeholder, trailing, shape, containerColor, elevation,
        contentColor, borderColor, focusedColor, unfocusedColor, composer, kI0.c(7))
  }
}
