/*
 * Builds a FlowSource from a new FontLoader and a FontResolveInterceptor, taking the font-weight
 * adjustment from FontWeightResolver on API 31 and above and using 0 below that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class StoreFactory {

    public static final FlowSource create(Context context) {
        FontLoader fontLoader = new FontLoader();
        context.getApplicationContext();
        int fontWeightAdjustment = Build.VERSION.SDK_INT >= 31 ? FontWeightResolver.instance.getFontWeightAdjustment(context) : 0;
        FontResolveInterceptor interceptor = new FontResolveInterceptor(fontWeightAdjustment);
        return new FlowSource(fontLoader, interceptor);
    }
}
