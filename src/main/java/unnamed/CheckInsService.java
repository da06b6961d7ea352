package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CheckInsService {
    Unit updateTitle(String s);

    FirstItemFlow observeStatus(String str);

    Object saveConfiguration(CheckInsConfigurationModel checkInsConfigurationModel, String str, Continuation<? super Unit> continuation);
}
