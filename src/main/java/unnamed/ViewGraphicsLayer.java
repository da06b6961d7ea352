/*
 * Implements a graphics layer by wrapping a ViewLayer child that is added to a DrawChildContainer.
 * Most setters store their value in a field and forward it to the matching View property, and the
 * getters return the field. Drawing always goes through container.a with the ViewLayer: E records
 * the draw parameters and draws into a canvas that reports hardware acceleration, and e draws onto
 * a given canvas. Clipping is shared state across z, c, r and e, where clipRequested, hasOutline
 * and clipDirty decide whether e clips to the layer's full rectangle. Sizes are packed longs, with
 * the width in the high 32 bits and the height in the low 32 bits.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.layer.ViewLayer;
import androidx.compose.ui.graphics.layer.view.DrawChildContainer;

public final class ViewGraphicsLayer implements androidx.compose.ui.graphics.layer.a {
    // Canvas that always reports hardware acceleration.
    public static final Canvas ACCELERATED_CANVAS = new Canvas() {
        @Override
        public final boolean isHardwareAccelerated() {
            return true;
        }
    };
    public final Resources resources;
    /**
     * Kept even below API 31, where it is not applied, so b returns the last effect set.
     */
    public BlurRenderEffect renderEffect;
    public final DrawChildContainer container;
    public final ViewLayer layer;
    /**
     * Reused by e as the clip bounds, so no Rect is allocated for each draw.
     */
    public final Rect clipRect;
    /**
     * Clipping was asked for while no outline existed, so e clips to the layer bounds instead.
     */
    public boolean clipRequested;
    public boolean hasOutline;
    /**
     * Set when the pivot is unspecified below API 28, so that r recenters the pivot after each
     * resize.
     */
    public boolean pivotCentered;
    /**
     * Tells e to recompute the view's clip bounds on its next draw.
     */
    public boolean clipDirty;
    public final int layerMode;
    public final CanvasHolder canvasHolder;
    public float scaleX;
    public float scaleY;
    public float alpha;
    /**
     * Packed width and height from the last r call where the size changed; it starts at 0.
     */
    public long size;
    /**
     * The last top and left passed to r; they let a move with an unchanged size be applied as an
     * offset.
     */
    public int lastTop;
    public int lastLeft;
    public float elevation;
    public float rotation;
    public int compositingStrategy;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float translationY;

    public ViewGraphicsLayer(DrawChildContainer container) {
        CanvasHolder canvasHolder = new CanvasHolder();
        DrawScopeImpl drawScope = new DrawScopeImpl();
        this.container = container;
        this.canvasHolder = canvasHolder;
        this.layer = new ViewLayer(container, canvasHolder, drawScope);
        this.resources = container.getResources();
        this.clipRect = new Rect();
        container.addView(layer);
        layer.setClipBounds(null);
        size = 0L;
        View.generateViewId();
        // H compares against this value when choosing the layer type.
        layerMode = 3;
        compositingStrategy = 0;
        alpha = 1.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        long black = Color2.black;
        ambientShadowColor = black;
        spotShadowColor = black;
    }

    @Override
    public final void A(long value) {
        // Below API 28 the call is ignored and the field keeps its old value, so C still reports
        // the previous color.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            ambientShadowColor = value;
            int color = ColorConverter.toArgb(value);
            View view = layer;
            AmbientShadowApi28.apply(color, view);
        }
    }

    @Override
    public final float B() {
        return translationY;
    }

    @Override
    public final long C() {
        return ambientShadowColor;
    }

    @Override
    public final float D() {
        // Inverse of o: with densityDpi 420, o(8) sets a camera distance of 3360, and this returns
        // 3360 / 420 = 8.
        return layer.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final void E(DensityScope density, LayoutDirection layoutDirection, GraphicsLayerWrapper graphicsLayer, DrawBlock drawBlock) {
        ViewLayer layer = this.layer;
        ViewParent parent = layer.getParent();
        DrawChildContainer container = this.container;
        // Re-adds the layer if p removed it earlier.
        if (parent == null) {
            container.addView(layer);
        }
        // The draw parameters are stored even when the view is detached; drawing below happens
        // only once it is attached to a window.
        layer.setDrawParams(density, layoutDirection, graphicsLayer, drawBlock);
        if (layer.isAttachedToWindow()) {
            layer.setVisibility(4);
            layer.setVisibility(0);
            try {
                CanvasHolder holder = this.canvasHolder;
                Canvas accelerated = ACCELERATED_CANVAS;
                CanvasWrapper wrapper = holder.canvasWrapper;
                Canvas previous = wrapper.canvas;
                // Swaps in the accelerated canvas for this draw and then puts the previous canvas
                // back, so the wrapper's usual canvas is unchanged afterwards.
                wrapper.canvas = accelerated;
                container.a(wrapper, layer, layer.getDrawingTime());
                holder.canvasWrapper.canvas = previous;
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final float F() {
        return 0f;
    }

    @Override
    public final float G() {
        return 0f;
    }

    @Override
    public final void H(int value) {
        compositingStrategy = value;
        // Strategy 1, or any layerMode other than 3, forces type 1; otherwise the requested
        // strategy is applied as is.
        if (CompositingStrategyUtils.matches(value, 1) || !IntInlineValue.areEqual(layerMode, 3)) {
            applyLayerType(1);
        } else {
            applyLayerType(this.compositingStrategy);
        }
    }

    @Override
    public final Matrix I() {
        return layer.getMatrix();
    }

    @Override
    public final float J() {
        return elevation;
    }

    @Override
    public final float K() {
        return scaleY;
    }

    @Override
    public final int L() {
        return layerMode;
    }

    /**
     * Maps a strategy to a View layer type: 1 gives layer type 2 with compositing allowed, 2 gives
     * type 0 with compositing disabled, and any other value gives type 0 with compositing allowed.
     */
    public final void applyLayerType(int value) {
        boolean isHardwareAccelerated = true;
        int layerType = 0;
        boolean opaque = CompositingStrategyUtils.matches(value, 1);
        ViewLayer layer = this.layer;
        if (opaque) {
            layerType = 2;
        } else if (CompositingStrategyUtils.matches(value, 2)) {
            isHardwareAccelerated = false;
        }
        layer.setLayerType(layerType, null);
        layer.setCanUseCompositingLayer$ui_graphics_release(isHardwareAccelerated);
    }

    /**
     * True while a bounds clip is pending or the view already clips to its outline.
     */
    public final boolean needsOutlineClip() {
        return clipRequested || layer.getClipToOutline();
    }

    @Override
    public final float a() {
        return scaleX;
    }

    @Override
    public final GraphicsEffect b() {
        return renderEffect;
    }

    /**
     * Enables outline clipping only when clipping is wanted and the outline is non-null. A pending
     * bounds clip is then dropped and marked dirty, so the next e clears the clip bounds. A null
     * outline clears hasOutline but leaves clipToOutline as it was.
     */
    @Override
    public final void c(Outline outline, long size) {
        ViewLayer layer = this.layer;
        layer.g = outline;
        layer.invalidateOutline();
        boolean shouldClip = needsOutlineClip();
        boolean hasOutlineBool = false;
        if (shouldClip && outline != null) {
            layer.setClipToOutline(true);
            if (clipRequested) {
                clipRequested = false;
                clipDirty = true;
            }
        }
        hasOutline = outline != null ? true : hasOutlineBool;
    }

    @Override
    public final void d(float value) {
        elevation = value;
        layer.setElevation(value);
    }

    /**
     * When the clip is dirty, it sets bounds of (0, 0, width, height) if clipping is wanted
     * without an outline, and null otherwise. The view is drawn only onto hardware-accelerated
     * canvases; a software canvas receives nothing.
     */
    @Override
    public final void e(Canvas2 canvas2) {
        Rect rect = null;
        boolean dirty = clipDirty;
        ViewLayer layer = this.layer;
        if (dirty) {
            if (needsOutlineClip() && !hasOutline) {
                Rect clipRect = this.clipRect;
                clipRect.left = 0;
                clipRect.top = 0;
                clipRect.right = layer.getWidth();
                clipRect.bottom = layer.getHeight();
                rect = clipRect;
            }
            layer.setClipBounds(rect);
        }
        Canvas android = AndroidCanvasKt.toAndroidCanvas(canvas2);
        if (android.isHardwareAccelerated()) {
            long time = layer.getDrawingTime();
            container.a(canvas2, layer, time);
        }
    }

    @Override
    public final int f() {
        return compositingStrategy;
    }

    @Override
    public final float g() {
        return alpha;
    }

    @Override
    public final void h(float value) {
        rotation = value;
        layer.setRotation(value);
    }

    @Override
    public final void i(float value) {
        translationY = value;
        layer.setTranslationY(value);
    }

    @Override
    public final void j(float value) {
        scaleY = value;
        layer.setScaleY(value);
    }

    @Override
    public final void k() {
        layer.setRotationX(0f);
    }

    @Override
    public final void l(float value) {
        alpha = value;
        layer.setAlpha(value);
    }

    @Override
    public final void m() {
        layer.setRotationY(0f);
    }

    @Override
    public final void n(float value) {
        scaleX = value;
        layer.setScaleX(value);
    }

    @Override
    public final void o(float value) {
        // Stores the distance in pixels as value times densityDpi, which D divides back out.
        float densityDpi = this.resources.getDisplayMetrics().densityDpi * value;
        ViewLayer layer = this.layer;
        layer.setCameraDistance(densityDpi);
    }

    @Override
    public final void p() {
        // Detaches the view without requesting a layout; E adds it back if needed.
        container.removeViewInLayout(layer);
    }

    /**
     * When the size changes, it re-lays out at the new size. For example, size (100L << 32) | 50
     * at left 10 and top 20 gives layout(10, 20, 110, 70). With the same size it only offsets:
     * lastLeft 10 and left 15 give offsetLeftAndRight(5).
     */
    @Override
    public final void r(int left, int top, long size) {
        boolean equal = IntSizeUtils.areEqual(this.size, size);
        ViewLayer layer = this.layer;
        if (!equal) {
            if (needsOutlineClip()) {
                clipDirty = true;
            }
            layer.layout(left, top, left + ((int) (size >> 32)), top + ((int) (size & 0xFFFFFFFFL)));
            this.size = size;
            if (pivotCentered) {
                layer.setPivotX(((int) (size >> 32)) / 2.0f);
                layer.setPivotY(((int) (size & 0xFFFFFFFFL)) / 2.0f);
            }
        } else {
            int oldLeft = this.lastLeft;
            if (oldLeft != left) {
                layer.offsetLeftAndRight(left - oldLeft);
            }
            int oldTop = this.lastTop;
            if (oldTop != top) {
                layer.offsetTopAndBottom(top - oldTop);
            }
        }
        this.lastLeft = left;
        this.lastTop = top;
    }

    @Override
    public final float s() {
        return 0f;
    }

    @Override
    public final float t() {
        return rotation;
    }

    @Override
    public final void u(long j) {
        boolean isUnspecified = OffsetUtils.isUnspecified(j);
        ViewLayer layer = this.layer;
        // An unspecified pivot resets to the view's default on API 28 and above. Below API 28 the
        // pivot is placed at the centre by hand and pivotCentered keeps it there on later resizes.
        if (isUnspecified) {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                layer.resetPivot();
                return;
            }
            pivotCentered = true;
            layer.setPivotX(((int) (size >> 32)) / 2.0f);
            layer.setPivotY(((int) (size & 0xFFFFFFFFL)) / 2.0f);
            return;
        }
        // An explicit pivot stops r from recentering it.
        pivotCentered = false;
        layer.setPivotX(PackedOffset.getX(j));
        layer.setPivotY(PackedOffset.getY(j));
    }

    @Override
    public final void v(long value) {
        // Like A, the call is ignored below API 28, so w keeps returning the previous color.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            spotShadowColor = value;
            int color = ColorConverter.toArgb(value);
            View view = layer;
            SpotShadowApi28.apply(color, view);
        }
    }

    @Override
    public final long w() {
        return spotShadowColor;
    }

    @Override
    public final void x(BlurRenderEffect blurRenderEffect) {
        renderEffect = blurRenderEffect;
        // RenderEffect exists only from API 31, so on older versions the effect is stored but not
        // applied.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            RenderEffect composeEffect = blurRenderEffect != null ? blurRenderEffect.createRenderEffect() : null;
            ViewLayer layer = this.layer;
            layer.setRenderEffect(composeEffect);
        }
    }

    @Override
    public final void y() {
        layer.setTranslationX(0f);
    }

    @Override
    public final void z(boolean z) {
        // With an outline, clipping uses clipToOutline; without one, it becomes a pending bounds
        // clip. In both cases clipDirty makes the next e refresh the clip bounds.
        clipRequested = z && !hasOutline;
        clipDirty = true;
        boolean z2 = z && hasOutline;
        ViewLayer layer = this.layer;
        layer.setClipToOutline(z2);
    }
}
