/*
 * Holds a composition local for the default indication and two RippleAlpha sets.
 */
package unnamed

object PaddingDefaults {
    val LocalIndication =
        CompositionLocal { DefaultIndication.instance }
    val smallPadding = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
    val largePadding = RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)
}
