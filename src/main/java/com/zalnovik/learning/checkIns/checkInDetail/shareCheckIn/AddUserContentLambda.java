/*
 * Renders the share screen for adding users inside a Compose body. On each composition it reads
 * the fragment's view model and the first of its colors, remembers a ViewSupplier keyed on the
 * fragment, and passes these with the nested scroll connection to
 * ShareCheckInScreens.ShareCheckInScreen.
 */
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

public final class AddUserContentLambda implements Function2 {
    public final AddUserFragment addUserFragment;
    /**
     * Passed through unchanged as the third argument of ShareCheckInScreen.
     */
    public final NestedScrollConnection content;

    public AddUserContentLambda(AddUserFragment addUserFragment, NestedScrollConnection content) {
        this.addUserFragment = addUserFragment;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Runs the body unless the low two bits of the changed flags equal 2 and the composer is
        // skipping. For example, flags 2 while skipping jump to the group end, and flags 0 always
        // compose.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            AddUserFragment addUserFragment = this.addUserFragment;
            CheckInsSearchViewModel checkInsSearchViewModel = addUserFragment.getViewModel();
            // getColors() returns a pair whose first element is cast to Number, so only its int
            // value is used.
            int intValue = ((Number) addUserFragment.getColors().getFirst()).intValue();
            composer.startReplaceGroup(-993546314);
            // A new ViewSupplier is stored when fragmentChanged reports the fragment or the slot
            // holds EMPTY. Otherwise the stored supplier is reused on later calls.
            boolean fragmentChanged = composer.changed(addUserFragment);
            Object rememberedSupplier = composer.rememberedValue();
            if (fragmentChanged || rememberedSupplier == Composer.Companion.getEmpty()) {
                rememberedSupplier = new ViewSupplier(addUserFragment, 0);
                composer.updateRememberedValue(rememberedSupplier);
            }
            Function0 viewSupplier = (Function0) rememberedSupplier;
            composer.endReplaceGroup();
            ShareCheckInScreens.ShareCheckInScreen(checkInsSearchViewModel, intValue, this.content, viewSupplier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
