/*
 * Supplies a CourseLauncher with its WebViewCleaner and OfflineManifestResolver: injectMembers
 * takes one value from each stored provider and assigns it through the static inject methods. The
 * second create overload wraps javax.inject Providers with InjectedProviders.asInjectedProvider
 * before reaching the same constructor.
 */
package com.zalnovik.learning.courseplayer;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import dagger.MembersInjector;
import unnamed.OfflineManifestResolver;
import unnamed.InjectedProviders;
import unnamed.WebViewCleaner;

public final class CourseLauncher_MembersInjector implements MembersInjector<CourseLauncher> {
    private final InjectedProvider<OfflineManifestResolver> manifestUtilsProvider;
    private final InjectedProvider<WebViewCleaner> webviewUtilsProvider;

    public static MembersInjector<CourseLauncher> create(InjectedProvider<WebViewCleaner> webviewUtilsProvider, InjectedProvider<OfflineManifestResolver> manifestUtilsProvider) {
        return new CourseLauncher_MembersInjector(webviewUtilsProvider, manifestUtilsProvider);
    }

    public static MembersInjector<CourseLauncher> create(Provider<WebViewCleaner> provider, Provider<OfflineManifestResolver> provider2) {
        return new CourseLauncher_MembersInjector(InjectedProviders.asInjectedProvider(provider), InjectedProviders.asInjectedProvider(provider2));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CourseLauncher courseLauncher) {
        // webviewUtils is set before manifestUtils, so if the first get() throws, manifestUtils is
        // left as it was.
        injectWebviewUtils(courseLauncher, this.webviewUtilsProvider.get());
        injectManifestUtils(courseLauncher, this.manifestUtilsProvider.get());
    }

    /**
     * The argument order, cleaner first and then resolver, matches both create overloads.
     */
    public CourseLauncher_MembersInjector(InjectedProvider<WebViewCleaner> webviewUtilsProvider, InjectedProvider<OfflineManifestResolver> manifestUtilsProvider) {
        this.webviewUtilsProvider = webviewUtilsProvider;
        this.manifestUtilsProvider = manifestUtilsProvider;
    }

    /**
     * Assigns the field directly, so it can be set without building an injector, as long as the
     * field is visible from this package.
     */
    public static void injectManifestUtils(CourseLauncher courseLauncher, OfflineManifestResolver offlineManifestResolver) {
        courseLauncher.manifestUtils = offlineManifestResolver;
    }

    /**
     * Called from injectMembers with whatever the webview provider returns; the value is stored
     * without checks.
     */
    public static void injectWebviewUtils(CourseLauncher courseLauncher, WebViewCleaner webViewCleaner) {
        courseLauncher.webviewUtils = webViewCleaner;
    }
}
