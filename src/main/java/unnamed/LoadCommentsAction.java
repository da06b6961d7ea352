/*
 * Loads data for one comment when invoked. It builds a LiveData whose coroutine block runs on the
 * IO dispatcher with the view model and the comment's id. It then observes that LiveData with the
 * fragment's view lifecycle owner, so a fragment handler receives results only while that view's
 * lifecycle is active.
 */
package unnamed;

import com.zalnovik.learning.models.goals.GoalCommentsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class LoadCommentsAction implements Function0 {
    public final GoalCommentsResponse.CommentObj comment;
    public final CommentsFragment fragment;

    public LoadCommentsAction(final CommentsFragment fragment, final GoalCommentsResponse.CommentObj comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final CommentsFragment fragment = this.fragment;
        AttachmentViewModel viewModel = fragment.getViewModel();
        int commentId = this.comment.getCommentId();
        // Serves as a null check on the view model.
        viewModel.getClass();
        LiveData f1 = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new CommentsLoadFunction(viewModel, commentId, null));
        // Must run while the fragment has a view, because getViewLifecycleOwner throws otherwise.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ActionHandler3 handler = new ActionHandler3(fragment, 2);
        f1.observe(viewLifecycleOwner, new FunctionObserver(handler));
        return Unit.INSTANCE;
    }
}
