/*
 * Each invoke builds a new mutable set holding the same seven resource ids, so a caller can change
 * its set without affecting others.
 */
package unnamed;

import com.zalnovik.learning.R;
import com.zalnovik.learning.main.MainActivity;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ModernIdsProvider implements Function0 {

    @Override
    public final Object invoke() {
        int flags = MainActivity.flags;
        return SetsKt.mutableSetOf(new Integer[]{R.id.downloads_fragment_modern, R.id.saveForLaterList, R.id.pastDueList, R.id.dueSoonList, R.id.noDueList, R.id.followUpsDashboardFragment, R.id.galaxyDownload});
    }
}
