/*
 * Draws a recorded graphics layer into the current draw scope. On software canvases it applies
 * offset, transform, alpha, blend mode and outline clipping itself. It also registers the layer as
 * a child of any parent layer being tracked, and each save is undone in reverse order at the end.
 */
package unnamed

object LayerDrawer {
    @JvmStatic
    fun drawLayer(drawScope: DrawScope2, layer: GraphicsLayerWrapper) {
        val drawCanvas = drawScope.drawContext().canvas()
        val parentLayer = drawScope.drawContext().parentLayer

        // A layer that is still recording is left undrawn.
        if (layer.isRecording) {
            return
        }

        layer.updateOutline()
        val graphicsLayer = layer.graphicsLayer
        if (!graphicsLayer.q()) {
            // Exceptions from drawInto are swallowed, and drawing continues with the layer as it
            // is.
            try {
                layer.drawInto()
            } catch (ignored: Throwable) {
            }
        }

        val useZ = graphicsLayer.J() > 0.0f

        if (useZ) {
            drawCanvas.enableZ()
        }

        val canvas = drawCanvas.toAndroidCanvas()
        val hardwareAccelerated = canvas.isHardwareAccelerated

        if (!hardwareAccelerated) {
            canvas.save()
            // Offset and size are each packed as two 32-bit ints
            val topLeft = layer.recordedTopLeft
            // For example, a packed topLeft of (10L shl 32) or 20 gives left 10 and top 20.
            val left = (topLeft shr 32).toInt().toFloat(); val top = (topLeft and 0xFFFFFFFFL).toInt().toFloat()
            val size = layer.intrinsicSize
            val right = left + (size shr 32).toInt(); val bottom = top + (size and 0xFFFFFFFFL).toInt()
            val alpha = graphicsLayer.g()
            val blendMode = graphicsLayer.L()
            // A separate paint layer is needed only for alpha below 1, a blend mode other than 3,
            // or f() equal to 1.
            if (alpha < 1.0f || blendMode != 3 || graphicsLayer.f() == 1) {
                val paint = layer.paint ?: PaintFactory.create().also { layer.paint = it }
                paint.setAlpha(alpha)
                paint.setBlendMode(blendMode)
                paint.setColorFilter(null)
                canvas.saveLayer(left, top, right, bottom, paint.nativePaint)
            } else {
                canvas.save()
            }
            canvas.translate(left, top)
            canvas.concat(graphicsLayer.I())
        }

        val shouldClip = !hardwareAccelerated && layer.clipToOutline
        if (shouldClip) {
            drawCanvas.save()
            val outline = layer.outline()
            when (outline) {
                is ContainerShape.RectSource -> drawCanvas.clipRect(outline.getBounds())
                is ContainerShape.RoundRectSource -> {
                    // The clip path is cached on the layer and reset for reuse.
                    val path = layer.pendingClipPath?.also { it.reset() } ?: ClipPathFactory.create().also { layer.pendingClipPath = it }
                    path.addRoundRect(outline.roundRect)
                    drawCanvas.clipPath(path)
                }
                is ContainerShape.PathSource -> drawCanvas.clipPath(outline.path)
            }
        }

        // Register this layer as a dependency of the parent layer
        if (parentLayer != null) {
            val tracker = parentLayer.childLayers
            // Children may be added only while the parent's tracker is dirty; otherwise require
            // throws.
            require(tracker.isDirty) { "Only add dependencies during a tracking" }
            // One child sits in the primary slot; a second child moves both into a set and clears
            // the slot.
            val dependencies = tracker.primaryList
            if (dependencies != null) {
                dependencies.add(layer)
            } else if (tracker.primary != null) {
                val set = SnapshotStateFactory.create()
                set.add(tracker.primary!!)
                set.add(layer)
                tracker.primaryList = set
                tracker.primary = null
            } else {
                tracker.primary = layer
            }

            // A layer found in the secondary set or slot is removed from it and not counted again,
            // so refCount rises only for newly added children.
            val previous = tracker.secondaryList
            val isNewDependency = if (previous != null) {
                !previous.remove(layer)
            } else if (tracker.secondary !== layer) {
                true
            } else {
                tracker.secondary = null
                false
            }

            if (isNewDependency) {
                layer.refCount++
            }
        }

        graphicsLayer.e(drawCanvas)
        if (shouldClip) {
            drawCanvas.restore()
        }
        if (useZ) {
            drawCanvas.disableZ()
        }
        if (!hardwareAccelerated) {
            canvas.restore()
        }
    }
}
