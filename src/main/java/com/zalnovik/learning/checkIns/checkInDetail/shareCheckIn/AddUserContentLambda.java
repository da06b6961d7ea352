package com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.CheckInsSearchViewModel;
import unnamed.ShareCheckInScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import unnamed.ViewSupplier;

/**
 * Draws ShareCheckInScreen for the fragment, using the given ViewRootState as content.
 */
public final class AddUserContentLambda implements Function2 {
    public final AddUserFragment addUserFragment;
    public final NestedScrollConnection content;

    public AddUserContentLambda(AddUserFragment addUserFragment, NestedScrollConnection viewRootState) {
        this.addUserFragment = addUserFragment;
        this.content = viewRootState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer mutableSession = (Composer) obj;
        // Draws unless the low two bits of the flags equal 2 while the session is active. In that
        // case it only invalidates.
        if ((((Number) obj2).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            AddUserFragment addUserFragment = this.addUserFragment;
            CheckInsSearchViewModel checkInsSearchViewModel = addUserFragment.getViewModel();
            // The index passed on is the first element of the fragment's selectionPair.
            int intValue = ((Number) addUserFragment.getColors().getFirst()).intValue();
            mutableSession.startReplaceGroup(-993546314);
            // A new ViewSupplier is stored when containsItem reports the fragment or the slot
            // holds EMPTY. Otherwise the stored supplier is reused on later calls.
            boolean containsItem = mutableSession.changed(addUserFragment);
            Object nextValue = mutableSession.rememberedValue();
            if (containsItem || nextValue == Composer.Companion.getEmpty()) {
                nextValue = new ViewSupplier(addUserFragment, 0);
                mutableSession.updateRememberedValue(nextValue);
            }
            Function0 function0 = (Function0) nextValue;
            // reset() comes after the slot is read or written, so the supplier is settled before
            // the screen receives it.
            mutableSession.endReplaceGroup();
            ShareCheckInScreens.ShareCheckInScreen(checkInsSearchViewModel, intValue, this.content, function0, mutableSession, 0);
        } else {
            mutableSession.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
