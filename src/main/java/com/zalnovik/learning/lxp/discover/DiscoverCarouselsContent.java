/*
 * Draws the title of a CarousalsViewAllFragment: the title from the fragment's navigation
 * arguments, as a single bold 20 sp text with 16 as the first ComposeJava.padding value and 0 for
 * the rest.
 */
package com.zalnovik.learning.lxp.discover;

import kotlin.Lazy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CarousalsViewAllFragmentArgs;
import unnamed.ComposeJava;
import unnamed.SharedTextKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class DiscoverCarouselsContent implements Function2 {
    public final CarousalsViewAllFragment fragment;

    public DiscoverCarouselsContent(CarousalsViewAllFragment carousalsViewAllFragment) {
        this.fragment = carousalsViewAllFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = ComposeJava.padding(Modifier.Companion, 16F, 0.0F, 0.0F, 0.0F);
        // getNavArgs is cast to Lazy, and its getValue resolves the arguments before the title is
        // read; a result that is not a Lazy fails with ClassCastException.
        String title = ((CarousalsViewAllFragmentArgs) ((Lazy) this.fragment.getNavArgs()).getValue()).getTitle();
        SharedTextKt.SharedText(title, modifier, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, 0L, 1, 0, 0L, 0, session, 1576368, 944);
        return Unit.INSTANCE;
    }
}
