/*
 * Tag delegate for CharSequence view values: reads and writes go through ViewSupport.TagApi, and
 * two values count as different only when TextUtils.equals rejects them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class TextTagDelegate extends ViewSupport.TagDelegate {
    public TextTagDelegate(int key, Class clazz, int minApi, int maxApi) {
        super(key, clazz, minApi, maxApi);
    }

    @Override
    public final boolean areValuesDifferent(Object value1, Object value2) {
        // TextUtils.equals compares characters, so equal text in different CharSequence types
        // counts as unchanged, and two nulls count as equal.
        return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
    }

    @Override
    public final Object getValue(View view) {
        return ViewSupport.TagApi.getTag(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewSupport.TagApi.setTag(view, (CharSequence) value);
    }
}
