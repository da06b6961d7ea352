/*
 * Reads the font weight adjustment from a context's current resource configuration, through one
 * shared instance.
 */
package unnamed;

import android.content.Context;

public final class FontWeightResolver {

    public static final FontWeightResolver instance = new FontWeightResolver();

    public final int getFontWeightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
