/*
 * Builds an outline from straight lines and elliptical arcs while tracking a pen position and
 * heading. It keeps two ordered lists: segments, which buildPath replays into an android Path, and
 * shadow ops, which each draw one piece of the outline's shadow. Each lineTo or addArc first calls
 * rotateTo, which may add a corner wedge that turns the heading onto the new edge. It then adds
 * that edge's own shadow op and moves the pen to the edge's end. Each edge starts where the
 * previous one ended, so building begins from reset (the constructor calls reset(0, 0, 270, 0)).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;

public final class ArcPathBuilder {
    /**
     * Pen position and heading in degrees. Each new edge's shadow starts here, and rotateTo
     * compares the heading with the new edge's angle to decide on a corner wedge.
     */
    @Deprecated public float currentX;
    @Deprecated public float currentY;
    @Deprecated public float currentAngle;

    @Deprecated public float startX;
    @Deprecated public float startY;

    /**
     * Start angle plus sweep, reduced with %, which keeps the sign, so a negative sum stays
     * negative.
     */
    @Deprecated public float endAngle;

    /**
     * shadowOps can hold more entries than segments, because rotateTo adds corner wedges that have
     * no segment. Only reset clears either list.
     */
    public final ArrayList<PathSegment> segments = new ArrayList<>();
    public final ArrayList<ShadowOp> shadowOps = new ArrayList<>();

    public ArcPathBuilder() {
        reset(0, 0, 270, 0);
    }

    /**
     * Moves this path to the given start point and angles and drops all segments and shadow ops.
     */
    public final void reset(float startX, float startY, float startAngle, float sweepAngle) {
        this.startX = startX;
        this.startY = startY;
        this.currentX = startX;
        this.currentY = startY;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360;
        segments.clear();
        shadowOps.clear();
    }

    public final void addArc(
            float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arc = new ArcSegment(left, top, right, bottom);
        arc.startAngle = startAngle;
        arc.sweepAngle = sweepAngle;
        segments.add(arc);
        ArcShadowOp arcShadowOp = new ArcShadowOp(arc);
        float endAngle = startAngle + sweepAngle;
        // A negative sweep puts the shadow inside the oval, so the heading is taken from the
        // opposite side. For example, start 90 and sweep -90 give corner angle 270 and leave the
        // heading at 180.
        boolean drawShadowInsideBounds = sweepAngle < 0;
        float cornerBoundsStartAngle = drawShadowInsideBounds ? (180 + startAngle) % 360 : startAngle;
        float rotateToAngle = drawShadowInsideBounds ? (180 + endAngle) % 360 : endAngle;
        // The corner wedge is queued before the arc's own shadow, so it is drawn first.
        rotateTo(cornerBoundsStartAngle);
        shadowOps.add(arcShadowOp);
        // The heading is set directly because rotateTo leaves it unchanged when it skips a turn.
        currentAngle = rotateToAngle;
        float centerX = (left + right) * .5f;
        float centerY = (top + bottom) * .5f;
        // The pen moves to the point on the ellipse at angle start plus sweep. For example, oval
        // (0,0,100,100) with start 180 and sweep 90 gives end angle 270 and a pen of about (50,
        // 0).
        float newX = centerX + ((right - left) / 2f) * (float) Math.cos(Math.toRadians(endAngle));
        float newY = centerY + ((bottom - top) / 2f) * (float) Math.sin(Math.toRadians(endAngle));
        this.currentX = newX;
        this.currentY = newY;
    }

    public final void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.x = x;
        line.y = y;

        segments.add(line);
        LineShadowOp op = new LineShadowOp(line, currentX, currentY);
        // atan of the slope lies in (-90, 90), so headings fall in (180, 360). A 45-degree line
        // down and to the right gives 315, a horizontal line gives 270 in either direction, and a
        // vertical line's infinite slope gives 180 or 360.
        float rotateToAngle = 270 + op.getAngleDegrees();

        rotateTo(rotateToAngle);
        shadowOps.add(op);
        // The heading is stored even when rotateTo skipped the turn.
        currentAngle = 270 + op.getAngleDegrees();
        currentX = x;
        currentY = y;
    }

    /**
     * Adds a shadow arc that turns from the current angle to the given angle and makes that angle
     * the current one.
     *
     * @param toAngle the angle to turn to
     */
    public final void rotateTo(float toAngle) {
        if (currentAngle == toAngle) {
            // Current corner angle is the same as last, so return without adding anything.
            return;
        }
        // Sweep from the current to the target angle, kept within [0, 360).
        float sweepAngle = (toAngle - currentAngle + 360) % 360;
        // Sweeps above 180 degrees add no shadow.
        if (sweepAngle > 180) {
            // currentAngle stays as it was on this path, and the callers overwrite it. For
            // example, turning from 270 to 315 sweeps 45 and adds a wedge, while turning from 315
            // to 270 sweeps 315 and adds nothing.
            return;
        }
        // The oval has zero size at the pen. ArcShadowOp grows it by the shadow offset, so the
        // wedge becomes a pie of radius shadowOffset centred on the corner.
        ArcSegment dummyArc = new ArcSegment(currentX, currentY, currentX, currentY);
        dummyArc.startAngle = currentAngle;
        dummyArc.sweepAngle = sweepAngle;
        shadowOps.add(new ArcShadowOp(dummyArc));
        currentAngle = toAngle;
    }

    public final void buildPath(Matrix transform, Path path) {
        // Order matters, because each segment continues from the point where the previous one left
        // the path.
        for (int i = 0, size = segments.size(); i < size; i++) {
                segments.get(i).addToPath(transform, path);
        }
    }

    public abstract static class PathSegment {
        /**
         * Scratch matrix used to undo the transform while the segment is added to the path.
         */
        public final Matrix matrix = new Matrix();

        public abstract void addToPath(Matrix transform, Path path);
    }

    public abstract static class ShadowOp {
        /**
         * Transformation matrix that places the shadow next to the edge it belongs to.
         */
        public final Matrix matrix = new Matrix();

        public static final Matrix sTempMatrix = new Matrix();

        public abstract void drawShadow(
                Matrix matrix, ShadowPaintHolder shadowPaintHolder, int shadowOffset, Canvas canvas);
    }

    public static final class ArcSegment extends PathSegment {

        @Deprecated public final float left, top, right, bottom;
        @Deprecated public float startAngle;
        @Deprecated public float sweepAngle;
        /**
         * One rectangle is shared by every arc and refilled on each addToPath, so these calls must
         * not run concurrently.
         */
        public static final RectF sTempRect = new RectF();

        public ArcSegment(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public final void addToPath(Matrix transform, Path path) {
            final Matrix matrix = this.matrix;
            // The path is mapped back to local coordinates, the arc is appended there, and
            // transform is applied again, so segment values stay in local units. This relies on
            // transform being invertible.
            transform.invert(matrix);
            path.transform(matrix);
            RectF oval = sTempRect;
            oval.set(left, top, right, bottom);
            // forceMoveTo false joins the arc to the path's current point with a straight line
            // when the two differ.
            path.arcTo(oval, startAngle, sweepAngle, false);
            path.transform(transform);
        }
    }

    public static final class LineShadowOp extends ShadowOp {

        public final LineSegment segment;
        public final float x;
        public final float y;

        public LineShadowOp(LineSegment segment, float startX, float startY) {
            this.segment = segment;
            this.x = startX;
            this.y = startY;
        }

        public final float getAngleDegrees() {
            return (float) Math.toDegrees(Math.atan((segment.y - y) / (segment.x - x)));
        }

        @Override
        public final void drawShadow(Matrix transform, ShadowPaintHolder shadowPaintHolder, int shadowOffset,
                Canvas canvas) {
            // The shadow is a strip of width shadowOffset beside the line. Rect (0,0,length,0)
            // becomes (0,-offset,length,0); for example, offset 8 and length 100 give
            // (0,-8,100,0). The matrix then rotates the strip by the line angle and moves it to
            // the line's start point.
            float length = (float) Math.hypot(segment.y - this.y, segment.x - this.x);
            RectF bounds = new RectF(0, 0, length, 0);
            matrix.set(transform);
            matrix.preTranslate(x, y);
            matrix.preRotate(getAngleDegrees());
            bounds.bottom += (float) shadowOffset;
            bounds.offset(0, -shadowOffset);
            // These static arrays are rewritten on every call, so all shadow drawing must stay on
            // one thread.
            int[] edgeColors = ShadowPaintHolder.EDGE_COLORS;
            edgeColors[0] = shadowPaintHolder.shadowEndColor;
            edgeColors[1] = shadowPaintHolder.shadowMiddleColor;
            edgeColors[2] = shadowPaintHolder.shadowStartColor;
            Paint edgePaint = shadowPaintHolder.edgeShadowPaint;
            // The gradient runs vertically across the strip, from the end color at its outer edge
            // (top) to the start color at the line (bottom).
            edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                    edgeColors, ShadowPaintHolder.EDGE_POSITIONS, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix);
            canvas.drawRect(bounds, edgePaint);
            canvas.restore();
        }
    }

    public static final class ArcShadowOp extends ShadowOp {

        public final ArcSegment segment;

        public ArcShadowOp(ArcSegment segment) {
            this.segment = segment;
        }

        @Override
        public final void drawShadow(
                Matrix transform, ShadowPaintHolder shadowPaintHolder, int shadowOffset, Canvas canvas) {
            float startAngle = segment.startAngle;
            float sweepAngle = segment.sweepAngle;
            RectF arcBounds = new RectF(segment.left, segment.top, segment.right, segment.bottom);
            boolean drawShadowInsideBounds = sweepAngle < 0;
            Path arcBoundsPath = shadowPaintHolder.scratchPath;
            int[] cornerColors = ShadowPaintHolder.CORNER_COLORS;
            // In the inside case the bounds stay the oval and the end color begins at shadowRatio.
            // In the outside case the oval's wedge is saved for clipping, the bounds grow by
            // shadowOffset on every side, and the start color sits at the old rim.
            if (drawShadowInsideBounds) {
                cornerColors[0] = 0;
                cornerColors[1] = shadowPaintHolder.shadowEndColor;
                cornerColors[2] = shadowPaintHolder.shadowMiddleColor;
                cornerColors[3] = shadowPaintHolder.shadowStartColor;
            } else {
                arcBoundsPath.rewind();
                arcBoundsPath.moveTo(arcBounds.centerX(), arcBounds.centerY());
                arcBoundsPath.arcTo(arcBounds, startAngle, sweepAngle);
                arcBoundsPath.close();
                float inset = -shadowOffset;
                arcBounds.inset(inset, inset);
                cornerColors[0] = 0;
                cornerColors[1] = shadowPaintHolder.shadowStartColor;
                cornerColors[2] = shadowPaintHolder.shadowMiddleColor;
                cornerColors[3] = shadowPaintHolder.shadowEndColor;
            }
            float radius = arcBounds.width() / 2f;
            // A zero or negative width draws nothing, which also avoids dividing by zero on the
            // next line.
            if (!(radius <= 0f)) {
                // This is the fraction of the radius where the band starts. Width 40 grown by 8
                // gives radius 28 and ratio 20/28 ≈ 0.714, the old rim, and the next position
                // falls halfway to the edge at ≈ 0.857. A corner wedge has radius 8 and ratio 0.
                float shadowRatio = 1f - shadowOffset / radius;
                float[] cornerPositions = ShadowPaintHolder.CORNER_POSITIONS;
                cornerPositions[1] = shadowRatio;
                cornerPositions[2] = (1f - shadowRatio) / 2f + shadowRatio;
                RadialGradient gradient = new RadialGradient(arcBounds.centerX(), arcBounds.centerY(), radius,
                        cornerColors, cornerPositions, Shader.TileMode.CLAMP);
                Paint cornerPaint = shadowPaintHolder.cornerShadowPaint;
                cornerPaint.setShader(gradient);
                canvas.save();
                canvas.concat(transform);
                // The gradient is a circle with half the width as radius, and scaling y by height
                // over width stretches it to the oval's proportions.
                canvas.scale(1f, arcBounds.height() / arcBounds.width());
                if (!drawShadowInsideBounds) {
                    // The oval's own wedge is clipped out so the outside shadow never paints over
                    // the shape.
                    canvas.clipPath(arcBoundsPath, Region.Op.DIFFERENCE);
                    canvas.drawPath(arcBoundsPath, shadowPaintHolder.transparentPaint);
                }
                // useCenter true draws a full pie slice, and the clip trims it to the band beyond
                // the old rim.
                canvas.drawArc(arcBounds, startAngle, sweepAngle, true, cornerPaint);
                canvas.restore();
            }
        }
    }

    public static final class LineSegment extends PathSegment {
        public float x;
        public float y;

        @Override
        public final void addToPath(Matrix transform, Path path) {
            final Matrix matrix = this.matrix;
            transform.invert(matrix);
            path.transform(matrix);
            path.lineTo(x, y);
            path.transform(transform);
        }
    }

}
