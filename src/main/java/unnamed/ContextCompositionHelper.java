/*
 * Builds an image painter for a request inside a composition. It reads the Android Context from
 * the session through a composition local and uses that Context to look up the image loader. It
 * also passes the default transform and crop scaling.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ContextCompositionHelper {
    public static final MappedResult provideAppContext(ImageRequest request, MutableSession session) {
        LambdaSemanticsFunction imageComparator = MappedResult.defaultTransform;
        ContentScale.ImageScale.CropImageScale contentScale = ContentScale.scales.crop;

        // The cast assumes the composition local holds a Context; anything else throws
        // ClassCastException here.
        Context context = (Context) session.resolve(AndroidCompositionLocals_androidKt.b_3);
        return AsyncImagePainterKt.rememberImagePainter(request, ImageLoaderProvider.get(context), imageComparator,
                null, contentScale, session);
    }
}
