/*
 * Painter node that ties a MappedResult's lifecycle to the node's. Attaching gives it the node's
 * coroutine scope and starts it, detaching stops it, and resetting clears its source. The same
 * object also serves as the node's painter.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerStateController extends PainterNode {

   public final MappedResult controller;


   public PlayerStateController(MappedResult result, ContentAlignment alignment, ScaleMode scaleMode, float alpha, boolean clip, String description, TimeoutFlowState sizeState) {
      super(alignment, scaleMode, alpha, null, clip, description, sizeState);
      this.controller = result;
   }

   @Override
   public final void attach() {
      CoroutineScope scope = this.coroutineScope();
      MappedResult result = this.controller;
      result.scope = scope;
      result.start();
   }

   @Override
   public final void detach() {
      this.controller.stop();
   }

   @Override
   public final void reset() {
      this.controller.setSource(null);
   }

   @Override
   public final PainterResource painter() {
      return this.controller;
   }
}
