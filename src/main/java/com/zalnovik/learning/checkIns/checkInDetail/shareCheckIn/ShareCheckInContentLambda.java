/*
 * Composes the check-in conversation screen from the fragment's view model and its navigation
 * controller, and skips the work when Compose reports no change.
 */
package com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CheckInConversationScreenKt;
import unnamed.CheckInsSearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.FragmentKt;

public final class ShareCheckInContentLambda implements Function2 {
    public final ShareCheckInFragment fragment;

    public ShareCheckInContentLambda(ShareCheckInFragment shareCheckInFragment) {
        this.fragment = shareCheckInFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer mutableSession = (Composer) sessionObject;
        // Low flag bits equal to 2 mean the inputs are unchanged; if the composer is also
        // skipping, the group is skipped and the screen is not called.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            ShareCheckInFragment shareCheckInFragment = this.fragment;
            // findNavController is looked up on every composition rather than stored.
            CheckInConversationScreenKt.ConversationScreen(shareCheckInFragment.getViewModel(), FragmentKt.findNavController(shareCheckInFragment), mutableSession, 0);
        } else {
            mutableSession.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
