package com.zalnovik.learning

import android.app.Application
import androidx.work.Configuration
import com.zalnovik.learning.di.AppComponent
import unnamed.AnalyticsTracker
import unnamed.AppAnalytics
import unnamed.InjectorProvider
import unnamed.LoginInfoManager

/**
 * The Application. It owns the [AppComponent] that fragments, views, services and workers reach
 * through [component], and hands the same graph to [unnamed.InjectionHelper] as its injector.
 */
open class LearningApp : Application(), InjectorProvider, Configuration.Provider {

    val appAnalytics: AppAnalytics
        get() = checkNotNull(component).appAnalytics.get()

    val loginInfoManager: LoginInfoManager
        get() = checkNotNull(component).loginInfoManager.get()

    val amplitudeTrackerUtil: AnalyticsTracker
        get() = checkNotNull(component).analyticsTracker.get()

    override fun onCreate() {
        super.onCreate()
        app = this
        component = AppComponent(this)
    }

    /**
     * WorkManager starts on first use with the default set-up (the library's own start-up entry is not
     * in the manifest).
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun androidInjector(): InjectorProvider.Injector? =
        component?.let { graph -> InjectorProvider.Injector { target -> graph.inject(target) } }

    companion object {
        private lateinit var app: LearningApp

        /**
         * The object graph; null until [onCreate] has run.
         */
        @JvmStatic
        var component: AppComponent? = null
            private set

        /**
         * The application itself, for code that has no context of its own.
         */
        @JvmStatic
        fun appContext(): LearningApp = app
    }
}
