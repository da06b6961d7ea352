/*
 * Wraps an optional graphics context and records every layer created through it in a pool.
 * disposeAll then hands each pooled layer back to the context in one pass and empties the pool.
 * The context must be set before createGraphicsLayer is called, and releases are dropped while it
 * is null.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class GraphicsContextHolder implements GraphicsLayerProvider {

    public GraphicsLayerProvider graphicsContext;

    /**
     * Created lazily with capacity 1 on the first layer, so a holder that never creates a layer
     * allocates no list.
     */
    public ObjectArrayList<GraphicsLayerWrapper> pool;

    @Override
    public final void releaseGraphicsLayer(GraphicsLayerWrapper layer) {
        GraphicsLayerProvider graphicsContext = this.graphicsContext;
        if (graphicsContext != null) {
            graphicsContext.releaseGraphicsLayer(layer);
        }
    }

    @Override
    public final GraphicsLayerWrapper createGraphicsLayer() {
        GraphicsLayerProvider graphicsContext = this.graphicsContext;
        if (graphicsContext == null) {
            IllegalStateLogger.throwIllegalState("GraphicsContext not provided");
            throw null;
        } else {
            GraphicsLayerWrapper layer = graphicsContext.createGraphicsLayer();
            ObjectArrayList<GraphicsLayerWrapper> pool = this.pool;
            if (pool == null) {
                ObjectArrayList<GraphicsLayerWrapper> created = new ObjectArrayList<>(1);
                created.add(layer);
                this.pool = created;
            } else {
                // Layers stay in the pool until disposeAll, because releaseGraphicsLayer on its
                // own does not remove them.
                pool.add(layer);
            }

            return layer;
        }
    }

    public final void disposeAll() {
        ObjectList pool = this.pool;
        if (pool != null) {
            Object[] elements = pool.elements;
            int size = pool.size;

            // Iterates up to size rather than the array length, because slots past size are unused
            // capacity.
            for (int i = 0; i < size; ++i) {
                Object element = elements[i];
                releaseGraphicsLayer((GraphicsLayerWrapper) element);
            }

            // Nulling the used slots drops references to the layers. Setting size to 0 empties the
            // pool but keeps its capacity. The pool is emptied even when a null context caused the
            // releases above to be skipped.
            ArraysKt.fill(pool.elements, (Object) null, 0, pool.size);
            pool.size = 0;
        }
    }
}
