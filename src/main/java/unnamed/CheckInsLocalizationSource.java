package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsLocalization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CheckInsLocalizationSource {
    Unit deleteItem(String key);

    CheckInsLocalization getLocalization(String key);

    FirstItemFlow3 loadItem(String key);

    Object saveLocalization(CheckInsLocalization checkInsLocalization, String key, Continuation<? super Unit> continuation);
}
