package unnamed;

import com.zalnovik.learning.models.checkIns.TimezoneModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Timezone lists keyed by portal user key. saveTimezones replaces the list and suspends
 * through the given continuation.
 */
public interface TimezoneRepository {
    Object clearTimezones(String portalUserKey, Continuation<? super Unit> continuation);

    Object saveTimezones(List<TimezoneModel> list, String portalUserKey, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    List<TimezoneModel> get(String portalUserKey);
}
