/*
 * Injects a CoursePlayerActivity with a WebViewCleaner and a ViewModelProvider.Factory: each
 * injectMembers call fetches one value per provider and assigns it through the matching static
 * method. Both create overloads build the same injector, the second after adapting javax.inject
 * Providers through InjectedProviders.asInjectedProvider.
 */
package com.zalnovik.learning.courseplayer;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import dagger.MembersInjector;
import unnamed.InjectedProviders;
import unnamed.WebViewCleaner;
import androidx.lifecycle.ViewModelProvider;

public final class CoursePlayerActivity_MembersInjector implements MembersInjector<CoursePlayerActivity> {
    /**
     * Supplies the factory that the activity holds in viewModelFactory; androidx uses a
     * ViewModelProvider.Factory to construct view models.
     */
    private final InjectedProvider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final InjectedProvider<WebViewCleaner> webviewUtilsProvider;

    public static MembersInjector<CoursePlayerActivity> create(InjectedProvider<WebViewCleaner> webviewUtilsProvider, InjectedProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CoursePlayerActivity_MembersInjector(webviewUtilsProvider, viewModelFactoryProvider);
    }

    public static MembersInjector<CoursePlayerActivity> create(Provider<WebViewCleaner> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new CoursePlayerActivity_MembersInjector(InjectedProviders.asInjectedProvider(provider), InjectedProviders.asInjectedProvider(provider2));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CoursePlayerActivity coursePlayerActivity) {
        // webviewUtils is assigned first, so a failing get() there leaves viewModelFactory unset.
        injectWebviewUtils(coursePlayerActivity, this.webviewUtilsProvider.get());
        injectViewModelFactory(coursePlayerActivity, this.viewModelFactoryProvider.get());
    }

    public CoursePlayerActivity_MembersInjector(InjectedProvider<WebViewCleaner> webviewUtilsProvider, InjectedProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.webviewUtilsProvider = webviewUtilsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * A direct field assignment, which compiles only if the field is accessible from this package.
     */
    public static void injectViewModelFactory(CoursePlayerActivity coursePlayerActivity, ViewModelProvider.Factory viewModelFactory) {
        coursePlayerActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectWebviewUtils(CoursePlayerActivity coursePlayerActivity, WebViewCleaner webViewCleaner) {
        coursePlayerActivity.webviewUtils = webViewCleaner;
    }
}
