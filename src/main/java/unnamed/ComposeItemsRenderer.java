/*
 * Composable lambda that draws one titled clickable row for each string in groupList, in list
 * order. A row is marked selected when its position equals the state's selected index. Each row's
 * click handler is a ScopeLauncher built from the coroutine scope, the owner flag, the state and
 * the row index. The handler is cached in the composer and rebuilt only when one of those inputs
 * reports a change or nothing is cached yet.
 */
package unnamed;

import com.zalnovik.learning.R$color;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ComposeItemsRenderer implements Function2 {
    public final ArrayList groupList;
    public final CarouselItemState state;
    public final CoroutineScope coroutineScope;
    public final boolean isLoggedInUserOwner;

    public ComposeItemsRenderer(ArrayList groupList, CarouselItemState state, CoroutineScope coroutineScope, boolean isLoggedInUserOwner) {
        this.groupList = groupList;
        this.state = state;
        this.coroutineScope = coroutineScope;
        this.isLoggedInUserOwner = isLoggedInUserOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        // Rows are drawn unless the low two bits of the flag argument equal 2 and the composer is
        // active; in that case only invalidate is called. For example, a flag of 6 gives 6 & 3 =
        // 2, so drawing is skipped on an active composer, while a flag of 1 gives 1 and the rows
        // are drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isActive()) {
            Iterator iterator = this.groupList.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i2 = i + 1;
                // The counter goes negative only after overflowing past Integer.MAX_VALUE, and
                // that case throws rather than passing a negative index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String itemTitle = (String) next;
                int i3 = i;
                long white = Color2.WHITE;
                long grayText = ColorResources_androidKt.colorResource(R$color.gray_text, composer, 0);
                CarouselItemState carouselItemState = this.state;
                boolean z = carouselItemState.getSelectedIndex() == i3;
                composer.setIndex(-1871662150);
                CoroutineScope coroutineScope = this.coroutineScope;
                boolean containsScope = composer.containsItem(coroutineScope);
                boolean z2 = this.isLoggedInUserOwner;
                // The non-short-circuit | makes the composer record all four inputs even after one
                // has already reported a change; || would skip the later calls.
                boolean z3 = containsScope | composer.setEnabled(z2) | composer.contains(carouselItemState) | composer.setFlags(i3);
                Object current = composer.getCurrent();
                if (z3 || current == MutableSession.EmptyHolder.EMPTY) {
                    current = new ScopeLauncher(coroutineScope, z2, carouselItemState, i3);
                    composer.setValue(current);
                }
                composer.reset();
                // Each row gets its selection flag, the cached handler, its title, white as one
                // text color and the gray_text resource as the other.
                ScreenPagerKt.TitledClickableRow(z, (Function0) current, androidx.compose.ui.d.a.a, false, itemTitle, white, grayText, composer, 1572864, 296);
                i = i2;
            }
        } else {
            composer.invalidate();
        }
        return Unit.INSTANCE;
    }
}
