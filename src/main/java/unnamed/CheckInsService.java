/*
 * Check-in configuration access written as Kotlin suspend functions seen from Java: each
 * suspending call takes a Continuation and returns Object. observeStatus instead gives a Flow of
 * configuration models for a string key.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CheckInsService {
    Object updateTitle(String s, Continuation<? super Unit> continuation);

    Flow<CheckInsConfigurationModel> observeStatus(String str);

    Object saveConfiguration(CheckInsConfigurationModel checkInsConfigurationModel, String str, Continuation<? super Unit> continuation);
}
