/*
 * Single-method callback that applies a transform, described by a float array, to a view.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void applyTransform(View view, float[] matrix);
}
