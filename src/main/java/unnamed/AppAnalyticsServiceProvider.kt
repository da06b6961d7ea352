package unnamed

import com.zalnovik.learning.LearningApp

internal class AppAnalyticsServiceProvider(private val learningAppProvider: ContextHolder,
										   private val appAnalyticsProvider: InjectedProvider<AppAnalytics>, colorFactory: ServiceModule)
	: InjectedProvider<Any> {
	/**
	 * Every call builds a new CheckStorageUseCase. The held context must be the LearningApp, or the
	 * cast throws.
	 */
	override fun get(): Any {
		val app = learningAppProvider.instance as LearningApp
		val analytics = appAnalyticsProvider.get()
		return CheckStorageUseCase(app, analytics)
	}
}
