/*
 * Image decoding post-processor that leaves the canvas untouched. It only turns the source's
 * opacity mode into the PixelFormat value returned from onPostProcess.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PostProcessor;

import kotlin.NoWhenBranchMatchedException;

public final class OpacityPostProcessor implements PostProcessor
{
    public final DrawableSource drawable;

    public OpacityPostProcessor(DrawableSource drawableProvider)
    {
        this.drawable = drawableProvider;
    }

    @Override // android.graphics.PostProcessor
    public final int onPostProcess(Canvas canvas)
    {
        OpacityMode opacity = this.drawable.getOpacity();
        int opacityFlag;
        switch (opacity)
        {
            // 0 is PixelFormat.UNKNOWN, which tells the decoder the opacity is unchanged.
            case UNCHANGED:
                opacityFlag = 0;
                break;
            case TRANSLUCENT:
                opacityFlag = PixelFormat.TRANSLUCENT;
                break;
            case OPAQUE:
                opacityFlag = PixelFormat.OPAQUE;
                break;
            // Any enum constant not listed above throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return opacityFlag;
    }
}
