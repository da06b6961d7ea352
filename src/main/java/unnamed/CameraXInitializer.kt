/*
 * Sets cameraXConfig to the given value, null included, and the app's application context on the
 * shared CameraProviderHolder.appInstance, then returns that holder.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class CameraXInitializer(
    private val app: LearningApp,
) : Function1<YE?, CameraProviderHolder?> {
    override fun invoke(cameraX: YE?): CameraProviderHolder =
        CameraProviderHolder.appInstance.apply {
            cameraXConfig = cameraX
            appContext = ContextUtils.getApplicationContext(app)
        }
}
