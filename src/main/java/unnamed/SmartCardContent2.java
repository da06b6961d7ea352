/*
 * Compose content lambda that draws a CardLayout filling its space with a padding of 8 on every
 * side. When the low changed bits give zero and the composer reports active, it calls invalidate
 * instead of drawing. Otherwise it reuses a remembered LazyColumnContent5 item builder. That
 * builder is rebuilt only when a check on the paging items, actions, renderer or enabled flag is
 * true, or when nothing has been remembered yet.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.paging.compose.LazyPagingItems;

public final class SmartCardContent2 implements Function2 {

    public final ListStateHolder scaffoldState;
    public final LazyPagingItems<SmartCardModel> smartCards;
    public final SmartCardViewModel cardActions;
    public final ItemRenderer listState;
    public final boolean isEnabled;
    public final MutableState3<Boolean> visibleFlag;

    public SmartCardContent2(
            ListStateHolder scaffoldState,
            LazyPagingItems<SmartCardModel> smartCards,
            SmartCardViewModel cardActions,
            ItemRenderer listState,
            boolean isEnabled,
            MutableState3<Boolean> visibleFlag) {
        this.scaffoldState = scaffoldState;
        this.smartCards = smartCards;
        this.cardActions = cardActions;
        this.listState = listState;
        this.isEnabled = isEnabled;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MutableSession composer2 = (MutableSession) composer;
        // Keeps the low two bits and flips bit 1, so the result is 0 only when those bits equal 2,
        // e.g. changed 6 gives 6 & 3 = 2, then 2 ^ 2 = 0.
        int changed2 = (((Number) changed).intValue() & 3) ^ 2;
        if (changed2 == 0 && composer2.isActive()) {
            composer2.invalidate();
        } else {
            FillElement fillModifier = androidx.compose.foundation.layout.f.c;
            float padding = 8;
            PaddingValues2 paddingValues =
                    new PaddingValues2(padding, padding, padding, padding);
            composer2.setIndex(-842373442);
            LazyPagingItems<SmartCardModel> smartCards = this.smartCards;
            // Each check's true result is OR-ed into one value, so any single one of them is
            // enough to force the rebuild below.
            int invalidCount =
                    (composer2.containsItem(smartCards) ? 1 : 0)
                            | (composer2.containsItem(cardActions) ? 1 : 0);
            ItemRenderer listState = this.listState;
            int invalidCount2 =
                    invalidCount | (composer2.containsItem(listState) ? 1 : 0);
            int invalidCount3 = invalidCount2 | (composer2.setEnabled(isEnabled) ? 1 : 0);
            Object value$iv = composer2.getCurrent();
            // The new builder is stored with setValue, so a later pass whose checks are all false
            // gets it back from getCurrent instead of building another.
            if ((invalidCount3 != 0) || (value$iv == MutableSession.EmptyHolder.EMPTY)) {
                value$iv =
                        new LazyColumnContent5(
                                smartCards,
                                isEnabled,
                                cardActions,
                                listState,
                                visibleFlag);
                composer2.setValue(value$iv);
            }
            composer2.reset();
            CardLayout.render(
                    fillModifier,
                    scaffoldState,
                    paddingValues,
                    null,
                    null,
                    null,
                    false,
                    (Function1) value$iv,
                    composer2,
                    390,
                    248);
        }
        return Unit.INSTANCE;
    }
}
