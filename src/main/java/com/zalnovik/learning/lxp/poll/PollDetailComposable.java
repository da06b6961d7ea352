package com.zalnovik.learning.lxp.poll;

import com.zalnovik.learning.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.BackHandlerComposable;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ConfirmationDialogKt;
import unnamed.FragmentActionFunction;
import unnamed.LazyColorFactory;
import unnamed.LazyValueProvider;
import unnamed.LeavePageAction;
import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.MutableState3;
import unnamed.PollCardViewModel;
import unnamed.PollPlayerUiState;
import unnamed.SingleFlightLock;
import unnamed.SnapshotStateUtilKt;
import unnamed.StateCollector2;
import unnamed.ThemeLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Poll detail screen: a scaffold with top bar, host and content. A leave-page dialog and a
 * confirmation dialog are each driven by their own boolean state.
 */
public final class PollDetailComposable implements Function2 {
    public final LxpPollDetailFragment fragment;

    public PollDetailComposable(LxpPollDetailFragment lxpPollDetailFragment) {
        this.fragment = lxpPollDetailFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        String dialogTitle;
        String dialogMessage;
        MutableSession mutableSession = (MutableSession) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            // Created once per slot. The same lock goes to both host and content, so both see one
            // instance.
            mutableSession.setIndex(1129721912);
            Object current;
            Object stored = mutableSession.getCurrent();
            MutableSession.EmptyHolder.EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            if (stored == emptyValue) {
                current = new SingleFlightLock();
                mutableSession.setValue(current);
                stored = current;
            }
            SingleFlightLock singleFlightLock = (SingleFlightLock) stored;
            mutableSession.reset();
            // Both dialog flags start false. Having no key, they keep their values across every
            // later pass.
            mutableSession.setIndex(1129724282);
            current = mutableSession.getCurrent();
            if (current == emptyValue) {
                current = SnapshotStateUtilKt.mutableStateOf(Boolean.FALSE);
                mutableSession.setValue(current);
            }

            MutableState3 leaveDialogVisible = (MutableState3) current;
            mutableSession.reset();
            mutableSession.setIndex(1129726650);
            current = mutableSession.getCurrent();
            if (current == emptyValue) {
                current = SnapshotStateUtilKt.mutableStateOf(Boolean.FALSE);
                mutableSession.setValue(current);
            }

            MutableState3 confirmDialogVisible = (MutableState3) current;
            mutableSession.reset();
            LxpPollDetailFragment lxpPollDetailFragment = this.fragment;
            Lazy lazy = lxpPollDetailFragment.viewModel;
            Object state = (PollPlayerUiState) StateCollector2.collectState(((PollCardViewModel) lazy.getValue()).combinedState, mutableSession, 0).getValue();

            // Read from the view model on each pass, not from the collected state, so it reflects
            // the answers at the moment this body runs.
            boolean hasAnyAnswerSelected = ((PollCardViewModel) lazy.getValue()).hasAnyAnswerSelected();

            // The back callback has no key and is built once; it only needs the leave flag.
            mutableSession.setIndex(1129735324);
            current = mutableSession.getCurrent();
            if (current == emptyValue) {
                current = new ThemeLambda(leaveDialogVisible, 1);
                mutableSession.setValue(current);
            }
            Function0 onBackPressed = (Function0) current;
            mutableSession.reset();
            // hasAnyAnswerSelected is the handler's first argument, which ties the leave prompt to
            // whether any answer is selected.
            BackHandlerComposable.BackHandler(hasAnyAnswerSelected, onBackPressed, mutableSession, 48);
            // The top bar gets the leave-dialog flag, so its navigation action and the back
            // callback act on the same state.
            Function2 topBarLambda = new PollContentLambda((PollPlayerUiState) state, lxpPollDetailFragment, leaveDialogVisible);
            ComposableLambda cachedTopBar = ComposableLambdaKt.composableLambda(mutableSession, 253369535, true, topBarLambda);
            Function2 contentLambda = new PollHostLambda(singleFlightLock);
            ComposableLambda cachedHost = ComposableLambdaKt.composableLambda(mutableSession, 1679765373, true, contentLambda);
            PollDetailContent detailContent = new PollDetailContent(lxpPollDetailFragment, singleFlightLock, confirmDialogVisible);
            ComposableLambda cachedContent = ComposableLambdaKt.composableLambda(mutableSession, -281344236, true, detailContent);
            ModalScaffold.Scaffold(null, cachedTopBar, null, cachedHost, null, 0, 0L, 0L, null, cachedContent, mutableSession, 805309488, 501);
            mutableSession.setIndex(1129799848);
            // Shown only while the leave flag is true. If both flags are true, both dialogs are
            // composed in the same pass.
            if (((Boolean) leaveDialogVisible.getValue()).booleanValue()) {
                dialogTitle = StringResources_androidKt.stringResource(R.string.do_you_want_to_leave_this_page, mutableSession, 0);
                dialogMessage = StringResources_androidKt.stringResource(R.string.changes_you_made_will_not_be_saved, mutableSession, 0);
                String leaveLabel = StringResources_androidKt.stringResource(R.string.leave, mutableSession, 0);
                String cancelLabel = StringResources_androidKt.stringResource(R.string.cancel, mutableSession, 0);
                mutableSession.setIndex(1129811888);

                // The leave action is keyed on the fragment and is rebuilt when containsItem
                // reports a change. The cancel action has no key and is built once.
                boolean leaveChanged = mutableSession.containsItem(lxpPollDetailFragment);
                Object leavePageAction = mutableSession.getCurrent();
                if (leaveChanged || leavePageAction == emptyValue) {
                    leavePageAction = new LeavePageAction(lxpPollDetailFragment, leaveDialogVisible);
                    mutableSession.setValue(leavePageAction);
                }

                Function0 onLeave = (Function0) leavePageAction;
                mutableSession.reset();
                mutableSession.setIndex(1129820941);
                Object dismissAction = mutableSession.getCurrent();
                if (dismissAction == emptyValue) {
                    dismissAction = new LazyColorFactory(leaveDialogVisible, 1);
                    mutableSession.setValue(dismissAction);
                }

                Function0 onCancel = (Function0) dismissAction;
                mutableSession.reset();
                ConfirmationDialogKt.ConfirmationDialog(dialogTitle, dialogMessage, leaveLabel, cancelLabel, onLeave, onCancel, mutableSession, 196608, 0);
            }

            mutableSession.reset();
            // Of the sections built here, only PollDetailContent receives this flag, so it is the
            // only one that can open the confirmation dialog.
            if (((Boolean) confirmDialogVisible.getValue()).booleanValue()) {
                dialogTitle = StringResources_androidKt.stringResource(R.string.app_name, mutableSession, 0);
                dialogMessage = StringResources_androidKt.stringResource(R.string.res_confirm_desc, mutableSession, 0);
                String yesLabel = StringResources_androidKt.stringResource(R.string.yes, mutableSession, 0);
                String noLabel = StringResources_androidKt.stringResource(R.string.no, mutableSession, 0);
                mutableSession.setIndex(1129837296);
                // Same caching split as the leave dialog: yes is keyed on the fragment, and no is
                // built once.
                boolean confirmChanged = mutableSession.containsItem(lxpPollDetailFragment);
                Object confirmAction = mutableSession.getCurrent();
                if (confirmChanged || confirmAction == emptyValue) {
                    confirmAction = new FragmentActionFunction(lxpPollDetailFragment, confirmDialogVisible, 1);
                    mutableSession.setValue(confirmAction);
                }

                Function0 onYes = (Function0) confirmAction;
                mutableSession.reset();
                mutableSession.setIndex(1129846219);
                confirmAction = mutableSession.getCurrent();
                if (confirmAction == emptyValue) {
                    confirmAction = new LazyValueProvider(confirmDialogVisible, 1);
                    mutableSession.setValue(confirmAction);
                }
                Function0 onNo = (Function0) confirmAction;
                mutableSession.reset();
                ConfirmationDialogKt.ConfirmationDialog(dialogTitle, dialogMessage, yesLabel, noLabel, onYes, onNo, mutableSession, 196608, 0);
            }

        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
