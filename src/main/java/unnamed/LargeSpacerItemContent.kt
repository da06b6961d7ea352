/*
 * Item content that adds a spacer with 16 dp of top padding; SpacerItemContent is the same with 12
 * dp.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer

object LargeSpacerItemContent : Function3<ItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: ItemScope,
        composer: Composer,
        changed: Int
    ) {
        // With changed = 16 and a skipping composer the group is skipped; any other masked value
        // draws it.
        if (changed and 0b0001_0001 != 0b0001_0000 || !composer.skipping) {
            SpacerHelper.spacer(composer, Modifier.padding(top = 16.dp));
        }
        else {
            composer.skipToGroupEnd();
        }
    }
}
