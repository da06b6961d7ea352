/*
 * Dismiss callback that hides the dialog by setting its state to false, then pops the fragment's
 * navigation back stack.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.fragment.NavHostFragment;
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizDetailDismissAction implements Function0 {
    public final LxpQuizDetailFragment fragment;
    public final MutableState dialogVisible;

    public QuizDetailDismissAction(LxpQuizDetailFragment fragment, MutableState dialogVisible) {
        this.fragment = fragment;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        // The dialog state is cleared before navigating away, so it is already false when the
        // fragment leaves.
        dialogVisible.setValue(false);
        NavHostFragment.Companion.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
