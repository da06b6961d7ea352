/*
 * Tag accessor for CharSequence values on a View. Reads and writes go through
 * ViewTagAccessors.Api.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTagImpl extends ViewTagAccessors.TagImpl {
    @Override
    public final Object getValue(View view) {
        return ViewTagAccessors.Api.getTag(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewTagAccessors.Api.setTag(view, (CharSequence) obj);
    }

    @Override
    public final boolean isDifferent(Object obj, Object obj2) {
        // TextUtils.equals compares character content and treats two nulls as equal, so a new but
        // equal string does not count as a change.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }

    public CharSequenceTagImpl(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}
