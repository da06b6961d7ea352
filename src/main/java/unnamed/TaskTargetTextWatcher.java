/*
 * Text watcher that calls CreateUpdateTaskTargetFragment.onInputChanged for its fragment on every
 * text change. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment;

public final class TaskTargetTextWatcher implements TextWatcher {
    public final CreateUpdateTaskTargetFragment fragment;

    public TaskTargetTextWatcher(CreateUpdateTaskTargetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs once per edit, such as each typed or deleted character.
        CreateUpdateTaskTargetFragment.onInputChanged(this.fragment);
    }
}
