/*
 * Keyed storage contract for check-in landing page configurations. Save suspends through a Kotlin
 * continuation, while get, getBanner and delete act directly by key.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CheckInsLandingPageStore {

    Object save(CheckInsLandingPageConfiguration configuration, String key, Continuation<? super Unit> continuation);

    CheckInsLandingPageConfiguration get(String key);

    FirstLandingPageConfigurationFlow getBanner(String key);

    Unit delete(String key);
}
