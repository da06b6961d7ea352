/*
 * Storage contract for check-in localizations keyed by string: read one directly, observe it as a
 * Flow, delete it, or save it through a suspending call.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsLocalization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CheckInsLocalizationSource {
    Unit deleteItem(String key);

    CheckInsLocalization getLocalization(String key);

    Flow<CheckInsLocalization> loadItem(String key);

    Object saveLocalization(CheckInsLocalization checkInsLocalization, String key, Continuation<? super Unit> continuation);
}
