/*
 * Renderer type that extends PlaybackComponent with a start() call, plus a nested factory that
 * builds instances from a context, a player identity and options.
 */
package unnamed;

import android.content.Context;

public interface ExoRenderer extends PlaybackComponent {
  /**
   * Creates {@link ExoRenderer} instances.
   */
  interface RendererFactory {
    ExoRenderer createRenderer(
        Context context,
        PlayerIdentity playerId,
        RendererOptions options,
        QualityProvider qualityProvider,
        ResultUtils items) throws RenderException;
  }

  public void start();

}
