/*
 * Routes text entering a TextView through EmojiCompat according to its load state. In state 1,
 * filter returns the processed inserted range. In states 0 and 3 it returns the input unchanged
 * and registers an EmojiTextRefresher. Once EmojiCompat initializes, the refresher reprocesses the
 * view's whole text if this same filter is still installed and the view is attached.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    /**
     * Created on first need and then reused, so each registration passes the same callback object.
     */
    public EmojiTextRefresher compatCallback;
    public final TextView textView;

    public static final class EmojiTextRefresher extends androidx.emoji2.text.EmojiCompat.InitCallback {
        /**
         * Weak references keep a pending init callback from holding the view or the filter in
         * memory.
         */
        public final WeakReference filterRef;
        public final WeakReference viewRef;

        public EmojiTextRefresher(TextView view, EmojiInputFilter emojiInputFilter) {
            viewRef = new WeakReference(view);
            filterRef = new WeakReference(emojiInputFilter);
        }

        @Override
        public final void onInitialized() {
            TextView textView = (TextView) viewRef.get();
            InputFilter inputFilter = (InputFilter) filterRef.get();
            if (inputFilter == null || textView == null) {
                return;
            }
            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.length; i++) {
                // Matched by identity; the method returns after the first match whether or not it
                // refreshed, and does nothing if the filter has been removed.
                if (filters[i] == inputFilter) {
                    if (textView.isAttachedToWindow()) {
                        CharSequence charSequence = textView.getText();
                        android.text.Spannable spannable = null;
                        androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                        int length = charSequence == null ? 0 : charSequence.length();
                        CharSequence processed = emojiCompat.f(0, length, 0, charSequence);
                        // Getting the same instance back means nothing was replaced, so setText
                        // and the selection handling are skipped.
                        if (charSequence == processed) {
                            return;
                        }
                        // Read before setText so the caret or range can be reapplied to the new
                        // text.
                        int selectionStart = Selection.getSelectionStart(processed);
                        int selectionEnd = Selection.getSelectionEnd(processed);
                        textView.setText(processed);
                        if (processed instanceof android.text.Spannable) {
                            spannable = (Spannable) processed;
                            // With only one non-negative bound a caret is placed there; with both
                            // negative no selection is set.
                            if (selectionStart < 0 || selectionEnd < 0) {
                                if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                }
                            } else {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    public EmojiInputFilter(TextView textView) {
        super();
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView view = textView;
        if (view.isInEditMode()) {
            return source;
        }
        int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();
        // Load states other than 0, 1 and 3 return the input unchanged without registering a
        // callback.
        if (loadState != 0) {
            CharSequence text = source;
            if (loadState != 1) {
                if (loadState != 3) {
                    return source;
                } else {

                    androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                    if (compatCallback == null) {
                        compatCallback = new EmojiTextRefresher(view, this);
                    }
                    emojiCompat.registerInitCallback(compatCallback);
                    return source;
                }
            } else {

                // By operator precedence this returns early either when source is null or when the
                // view's whole current text is being set into an empty field at offset 0.
                if (dstart == 0 && dend == 0 && dest.length() == 0 && source == view.getText() || source == null) {
                    return source;
                }
                // Only the [start, end) range is processed; for start 2 and end 5 over "abcdefg"
                // the text becomes "cde".
                if (!(start == 0 && end == source.length())) {
                    text = source.subSequence(start, end);
                }
                return androidx.emoji2.text.EmojiCompat.get().f(0, text.length(), 0, text);
            }
        }
        androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
        if (compatCallback == null) {
            compatCallback = new EmojiTextRefresher(view, this);
        }
        emojiCompat.registerInitCallback(compatCallback);
        return source;
    }
}
