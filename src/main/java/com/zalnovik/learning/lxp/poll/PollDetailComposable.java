/*
 * Composes the poll detail screen and its two confirmation dialogs. It remembers one
 * SnackbarHostState and two boolean flags, one for a leave-page dialog and one for a submit
 * confirmation dialog, then builds the top bar, snackbar host and content blocks for
 * ModalScaffold.Scaffold. The top bar receives the leave flag, and the content receives the
 * confirm flag and the SnackbarHostState. Setting either flag to true recomposes this block and
 * shows the matching dialog after the scaffold. A back handler is enabled only while an answer is
 * selected, and then it opens the leave dialog instead of leaving.
 */
package com.zalnovik.learning.lxp.poll;

import com.zalnovik.learning.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.ConfirmationDialogKt;
import unnamed.ModalScaffold;
import unnamed.PollCardViewModel;
import unnamed.LxpPollPlayerUiState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PollDetailComposable implements Function2 {
    public final LxpPollDetailFragment fragment;

    public PollDetailComposable(LxpPollDetailFragment lxpPollDetailFragment) {
        this.fragment = lxpPollDetailFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        String dialogTitle;
        String dialogMessage;
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            // Each remember step sits in its own replace group with a fixed key, so the slots line
            // up in the same order on every recomposition. Reordering them or making any of them
            // conditional would hand one slot's stored value to another.
            mutableSession.startReplaceGroup(1129721912);
            Object current;
            Object stored = mutableSession.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // The first run finds the slot empty and stores a new SnackbarHostState; later runs
            // return that same object.
            if (stored == emptyValue) {
                current = new SnackbarHostState();
                mutableSession.updateRememberedValue(current);
                stored = current;
            }
            SnackbarHostState singleFlightLock = (SnackbarHostState) stored;
            mutableSession.endReplaceGroup();
            mutableSession.startReplaceGroup(1129724282);
            current = mutableSession.rememberedValue();
            if (current == emptyValue) {
                // structuralEqualityPolicy means setting the same Boolean again does not trigger a
                // recomposition.
                current = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                mutableSession.updateRememberedValue(current);
            }

            MutableState leaveDialogVisible = (MutableState) current;
            mutableSession.endReplaceGroup();
            mutableSession.startReplaceGroup(1129726650);
            current = mutableSession.rememberedValue();
            if (current == emptyValue) {
                current = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                mutableSession.updateRememberedValue(current);
            }

            MutableState confirmDialogVisible = (MutableState) current;
            mutableSession.endReplaceGroup();
            LxpPollDetailFragment lxpPollDetailFragment = this.fragment;
            PollCardViewModel pollViewModel = lxpPollDetailFragment.getViewModel();
            Object state = SnapshotStateKt.collectAsState(pollViewModel.getCombinedState(), null, mutableSession, 0, 1).getValue();

            // Read directly from the view model on each run rather than remembered, so the back
            // handler's enabled flag follows whatever the view model reports when this block
            // recomposes.
            boolean hasAnyAnswerSelected = pollViewModel.hasAnyAnswerSelected();

            mutableSession.startReplaceGroup(1129735324);
            current = mutableSession.rememberedValue();
            if (current == emptyValue) {
                current = (Function0) () -> { leaveDialogVisible.setValue(Boolean.TRUE); return Unit.INSTANCE; };
                mutableSession.updateRememberedValue(current);
            }
            Function0 onBackPressed = (Function0) current;
            mutableSession.endReplaceGroup();
            // With no answer selected the handler is disabled and back falls through to normal
            // navigation; with an answer selected, back only shows the leave dialog.
            BackHandlerKt.BackHandler(hasAnyAnswerSelected, onBackPressed, mutableSession, 48, 0);
            Function2 topBarLambda = new PollContentLambda((LxpPollPlayerUiState) state, lxpPollDetailFragment, leaveDialogVisible);
            ComposableLambda cachedTopBar = ComposableLambdaKt.rememberComposableLambda(253369535, true, topBarLambda, mutableSession, 54);
            Function2 contentLambda = new PollHostLambda(singleFlightLock);
            ComposableLambda cachedHost = ComposableLambdaKt.rememberComposableLambda(1679765373, true, contentLambda, mutableSession, 54);
            PollDetailContent detailContent = new PollDetailContent(lxpPollDetailFragment, singleFlightLock, confirmDialogVisible);
            ComposableLambda cachedContent = ComposableLambdaKt.rememberComposableLambda(-281344236, true, detailContent, mutableSession, 54);
            ModalScaffold.Scaffold(null, cachedTopBar, null, cachedHost, null, 0, 0L, 0L, null, cachedContent, mutableSession, 805309488, 501);
            mutableSession.startReplaceGroup(1129799848);
            // The leave dialog and its remembered actions exist only while the flag is true. When
            // it turns false the group's slots are dropped, so the actions are recreated the next
            // time the dialog opens.
            if (((Boolean) leaveDialogVisible.getValue()).booleanValue()) {
                dialogTitle = StringResources_androidKt.stringResource(R.string.do_you_want_to_leave_this_page, mutableSession, 0);
                dialogMessage = StringResources_androidKt.stringResource(R.string.changes_you_made_will_not_be_saved, mutableSession, 0);
                String leaveLabel = StringResources_androidKt.stringResource(R.string.leave, mutableSession, 0);
                String cancelLabel = StringResources_androidKt.stringResource(R.string.cancel, mutableSession, 0);
                mutableSession.startReplaceGroup(1129811888);

                boolean leaveChanged = mutableSession.changedInstance(lxpPollDetailFragment);
                Object leavePageAction = mutableSession.rememberedValue();
                // Leave clears the flag before navigating up, so the dialog is not left showing if
                // the screen stays in composition; the lambda is rebuilt only for a new fragment
                // instance.
                if (leaveChanged || leavePageAction == emptyValue) {
                    leavePageAction = (Function0) () -> { leaveDialogVisible.setValue(Boolean.FALSE); NavHostFragment.Companion.findNavController(lxpPollDetailFragment).navigateUp(); return Unit.INSTANCE; };
                    mutableSession.updateRememberedValue(leavePageAction);
                }

                Function0 onLeave = (Function0) leavePageAction;
                mutableSession.endReplaceGroup();
                mutableSession.startReplaceGroup(1129820941);
                Object dismissAction = mutableSession.rememberedValue();
                // Cancel needs no key because it only touches the remembered flag, which keeps its
                // identity for the life of the slot.
                if (dismissAction == emptyValue) {
                    dismissAction = (Function0) () -> { leaveDialogVisible.setValue(Boolean.FALSE); return Unit.INSTANCE; };
                    mutableSession.updateRememberedValue(dismissAction);
                }

                Function0 onCancel = (Function0) dismissAction;
                mutableSession.endReplaceGroup();
                ConfirmationDialogKt.ConfirmationDialog(dialogTitle, dialogMessage, leaveLabel, cancelLabel, onLeave, onCancel, mutableSession, 196608, 0);
            }

            mutableSession.endReplaceGroup();
            // The confirm dialog uses the app name as its title and yes/no labels, and is composed
            // only while its flag is true.
            if (((Boolean) confirmDialogVisible.getValue()).booleanValue()) {
                dialogTitle = StringResources_androidKt.stringResource(R.string.app_name, mutableSession, 0);
                dialogMessage = StringResources_androidKt.stringResource(R.string.res_confirm_desc, mutableSession, 0);
                String yesLabel = StringResources_androidKt.stringResource(R.string.yes, mutableSession, 0);
                String noLabel = StringResources_androidKt.stringResource(R.string.no, mutableSession, 0);
                mutableSession.startReplaceGroup(1129837296);
                boolean confirmChanged = mutableSession.changedInstance(lxpPollDetailFragment);
                Object confirmAction = mutableSession.rememberedValue();
                if (confirmChanged || confirmAction == emptyValue) {
                    // Yes hands the flag object itself to submitPollAnswer and does not clear it
                    // here, so hiding the dialog after submission depends on the fragment.
                    confirmAction = (Function0) () -> { lxpPollDetailFragment.submitPollAnswer(confirmDialogVisible); return Unit.INSTANCE; };
                    mutableSession.updateRememberedValue(confirmAction);
                }

                Function0 onYes = (Function0) confirmAction;
                mutableSession.endReplaceGroup();
                mutableSession.startReplaceGroup(1129846219);
                // The confirmAction variable is reused for the No action, which reads its own slot
                // in the next group.
                confirmAction = mutableSession.rememberedValue();
                if (confirmAction == emptyValue) {
                    // No only hides the dialog; nothing is submitted.
                    confirmAction = (Function0) () -> { confirmDialogVisible.setValue(Boolean.FALSE); return Unit.INSTANCE; };
                    mutableSession.updateRememberedValue(confirmAction);
                }
                Function0 onNo = (Function0) confirmAction;
                mutableSession.endReplaceGroup();
                ConfirmationDialogKt.ConfirmationDialog(dialogTitle, dialogMessage, yesLabel, noLabel, onYes, onNo, mutableSession, 196608, 0);
            }

        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
