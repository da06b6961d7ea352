package unnamed

/**
 * Holds one shared GY built around SurfaceBoxComposable when the object initializes.
 */
public object SurfaceComposableHolder {
  public val surfaceLambda: GY = GY(false, -1234366174, SurfaceBoxComposable)
}
