/*
 * Composes the provider detail screen for ProviderDetailFragment. On each run it takes the
 * fragment's LearningProvidersViewModel, an ItemRenderer bound to the fragment's nav controller,
 * and four navigation arguments, and passes them to ProviderScreen.
 */
package com.zalnovik.learning.lxp.providerDetail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.LearningProvidersViewModel;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.ItemRenderer;
import unnamed.ProviderComposablesKt;
import unnamed.ProviderDetailFragmentArgs;

public final class ProviderDetailLambda implements Function2 {
    public final ProviderDetailFragment fragment;

    public ProviderDetailLambda(ProviderDetailFragment providerDetailFragment) {
        this.fragment = providerDetailFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            ProviderDetailFragment providerDetailFragment = this.fragment;
            LearningProvidersViewModel providersViewModel = providerDetailFragment.getViewModel().getValue();

            // A new ItemRenderer is built on every run that is not skipped; it is not remembered,
            // so ProviderScreen sees a new object each time.
            ItemRenderer itemRenderEventsBus = new ItemRenderer(NavHostFragment.findNavController(providerDetailFragment));
            NavArgsLazy navArgsLazy = providerDetailFragment.getArgs();
            String providerId = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).getProviderId();
            String providerTitle = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).getProviderTitle();
            String providerImageUrl = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).getProviderImageUrl();
            String providerType = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).getProviderType();

            // A null provider type becomes an empty string; the id, title and image URL are passed
            // as read, with no null check here.
            ProviderComposablesKt.ProviderScreen(providersViewModel, itemRenderEventsBus, providerId, providerTitle, providerImageUrl, providerType == null ? "" : providerType, mutableSession, 0);
        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
