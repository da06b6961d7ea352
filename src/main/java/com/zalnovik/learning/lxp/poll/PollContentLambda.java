/*
 * Builds the poll screen's top bar: it picks a title string by review mode, remembers a
 * PollDetailInvoker as the navigation click action and passes both to PollTopBar.
 */
package com.zalnovik.learning.lxp.poll;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import unnamed.PollDetailInvoker;
import unnamed.LxpPollPlayerUiState;
import unnamed.PollUiKt;
import androidx.compose.ui.res.StringResources_androidKt;
public final class PollContentLambda implements Function2 {
    public final LxpPollPlayerUiState reviewState;
    public final LxpPollDetailFragment fragment;
    /**
     * PollDetailComposable passes its leave-dialog flag here, not the confirm-dialog flag; it is
     * handed unchanged to PollDetailInvoker.
     */
    public final MutableState<Boolean> confirmVisible;

    public PollContentLambda(LxpPollPlayerUiState pollPlayerUiState, LxpPollDetailFragment lxpPollDetailFragment, MutableState<Boolean> mutableState3) {
        this.reviewState = pollPlayerUiState;
        this.fragment = lxpPollDetailFragment;
        this.confirmVisible = mutableState3;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            // Review mode uses the assessment review title and any other mode the poll title; the
            // string is resolved through the composition.
            int titleRes = this.reviewState.isInReviewMode() ? R.string.assessment_review : R.string.res_poll_title;

            String title = StringResources_androidKt.stringResource(titleRes, mutableSession, 0);
            mutableSession.startReplaceGroup(20340805);
            LxpPollDetailFragment lxpPollDetailFragment = this.fragment;
            Object current;
            // The invoker is rebuilt only when a different fragment instance is passed. The flag
            // is not part of the key, which holds because the parent remembers one flag object for
            // the life of its slot.
            boolean isChanged = mutableSession.changedInstance(lxpPollDetailFragment);
            current = mutableSession.rememberedValue();

            if (isChanged || current == Composer.Companion.getEmpty()) {
                current = new PollDetailInvoker(lxpPollDetailFragment, confirmVisible);
                mutableSession.updateRememberedValue(current);
            }

            Function0 onNavClick = (Function0) current;
            mutableSession.endReplaceGroup();
            PollUiKt.PollTopBar(title, onNavClick, mutableSession, 0);
        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
