/*
 * Draws the node's content, then draws a layer from condition and styleProvider on top, but only
 * when enableTransaction returns true. When isRecursive is set, that layer is mirrored
 * horizontally around the draw center.
 */
package unnamed

class ConditionalTransactionLambda(
   val enableTransaction: () -> Boolean,
   val isRecursive: Boolean,
   val condition: ImageBitmapHolder,
   val styleProvider: ColorFilterHolder,
): (DrawScope2) -> Unit {
   override fun invoke(drawScope: DrawScope2) {
      drawScope.drawContent()
      val isEnabled = enableTransaction()
      if (isEnabled) {
         if (!isRecursive){
            LayerDrawing.drawLayer(drawScope,condition,styleProvider)
         }else{
            val centers = drawScope.center
            val drawContext = drawScope.drawContext
            val size = drawContext.size
            drawContext.canvas.save()
            try {
               // Mirror horizontally around the center
               drawContext.drawParams.scale(-1f, 1f, centers)
               LayerDrawing.drawLayer(drawScope,condition,styleProvider)
            }finally {
               // This runs in finally, so it follows the canvas save even when drawing the layer
               // throws.
               HashCombiner.restore(drawContext, size)
            }
         }
      }
   }
}
