/*
 * Gives a DocumentOpener its CheckRemoteFileService and FeatureFlagProvider: injectMembers calls
 * get() on both stored providers and passes each result to a static inject method that writes the
 * field. The create overloads differ only in taking an InjectedProvider or a javax.inject
 * Provider, and the latter is wrapped by InjectedProviders.asInjectedProvider.
 */
package com.zalnovik.learning.courseplayer;

import com.zalnovik.learning.services.CheckRemoteFileService;

import javax.inject.Provider;

import unnamed.FeatureFlagProvider;
import unnamed.InjectedProvider;
import dagger.MembersInjector;
import unnamed.InjectedProviders;

public final class DocumentOpener_MembersInjector implements MembersInjector<DocumentOpener> {
    private final InjectedProvider<CheckRemoteFileService> checkRemoteFileServiceProvider;
    /**
     * Provides the FeatureFlagProvider that is stored in the field named remoteConfig.
     */
    private final InjectedProvider<FeatureFlagProvider> remoteConfigProvider;

    public static MembersInjector<DocumentOpener> create(InjectedProvider<CheckRemoteFileService> checkRemoteFileServiceProvider, InjectedProvider<FeatureFlagProvider> remoteConfigProvider) {
        return new DocumentOpener_MembersInjector(checkRemoteFileServiceProvider, remoteConfigProvider);
    }

    public static MembersInjector<DocumentOpener> create(Provider<CheckRemoteFileService> provider, Provider<FeatureFlagProvider> provider2) {
        return new DocumentOpener_MembersInjector(InjectedProviders.asInjectedProvider(provider), InjectedProviders.asInjectedProvider(provider2));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DocumentOpener documentOpener) {
        // The service is set before remoteConfig, so if its provider throws, the flag provider is
        // never fetched.
        injectCheckRemoteFileService(documentOpener, this.checkRemoteFileServiceProvider.get());
        injectRemoteConfig(documentOpener, this.remoteConfigProvider.get());
    }

    public DocumentOpener_MembersInjector(InjectedProvider<CheckRemoteFileService> checkRemoteFileServiceProvider, InjectedProvider<FeatureFlagProvider> remoteConfigProvider) {
        this.checkRemoteFileServiceProvider = checkRemoteFileServiceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Writes the field directly, so the assignment needs package access to the DocumentOpener
     * field.
     */
    public static void injectCheckRemoteFileService(DocumentOpener documentOpener, CheckRemoteFileService checkRemoteFileService) {
        documentOpener.checkRemoteFileService = checkRemoteFileService;
    }

    public static void injectRemoteConfig(DocumentOpener documentOpener, FeatureFlagProvider featureFlagProvider) {
        documentOpener.remoteConfig = featureFlagProvider;
    }
}
