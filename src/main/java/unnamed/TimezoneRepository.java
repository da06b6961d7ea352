package unnamed;

import com.zalnovik.learning.models.checkIns.TimezoneModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Timezone lists keyed by URL. save receives both the parsed list and its raw JSON, and suspends
 * through the given continuation.
 */
public interface TimezoneRepository {
    Unit remove(String url);

    Object save(List<TimezoneModel> list, String jsonString, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    List<TimezoneModel> get(String url);
}
