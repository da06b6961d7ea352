package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.courseplayer.APIChromeClient
import com.zalnovik.learning.courseplayer.APIChromeClient_MembersInjector
import com.zalnovik.learning.courseplayer.CourseLauncher
import com.zalnovik.learning.courseplayer.CourseLauncher_MembersInjector
import com.zalnovik.learning.courseplayer.CoursePlayerActivity
import com.zalnovik.learning.courseplayer.CoursePlayerActivity_MembersInjector
import com.zalnovik.learning.courseplayer.CoursePlayerViewModel
import com.zalnovik.learning.services.content.StateService
import javax.inject.Provider
import unnamed.CoroutineScopeFactory
import unnamed.OfflineManifestResolver
import unnamed.WebViewCleaner
import unnamed.WebViewCleanerProvider

/**
 * The course player in the object graph: its view model (CoursePlayerViewModel over the state service)
 * for [AppComponent.viewModelFactory], and member injection of the player, its chrome client and the course launcher
 * through their generated injectors. Joined to [AppComponent] as `val coursePlayerScreens = CoursePlayerScreens(this)`
 * with the branch `in coursePlayerScreens -> coursePlayerScreens.inject(target)`.
 */
class CoursePlayerScreens(private val app: AppComponent) {

    private val webViewCleanerProvider = WebViewCleanerProvider(app.module)

    private val webViewCleaner = Provider { webViewCleanerProvider.get() as WebViewCleaner }

    init {
        app.viewModelProviders[CoursePlayerViewModel::class.java] = Provider<ViewModel> {
            CoursePlayerViewModel(StateService(app.networkClient.get()))
        }
    }

    operator fun contains(target: Any?): Boolean =
        target is CoursePlayerActivity || target is APIChromeClient || target is CourseLauncher

    fun inject(target: Any?) {
        when (target) {
            is CoursePlayerActivity ->
                CoursePlayerActivity_MembersInjector.create(webViewCleaner, app.viewModelFactory).injectMembers(target)
            is APIChromeClient -> APIChromeClient_MembersInjector.create(
                app.networkUtilWrapper, app.appAnalytics, app.dialogLauncher, Provider { CoroutineScopeFactory }
            ).injectMembers(target)
            is CourseLauncher ->
                CourseLauncher_MembersInjector.create(webViewCleaner, Provider { OfflineManifestResolver }).injectMembers(target)
        }
    }
}
