/*
 * Looks up the Android Context through the given composition session and returns that Context's
 * Resources, for composable code that needs app resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidCompositionHelper
{
    public static final Resources currentResources(final MutableSession mutableSession) {
        mutableSession.resolve(AndroidCompositionLocals_androidKt.a_4);
        return ((Context)mutableSession.resolve(AndroidCompositionLocals_androidKt.b_3)).getResources();
    }
}
