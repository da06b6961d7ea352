/*
 * Composes the provider recommendations view-all screen for
 * ProviderRecommendationsViewAllFragment. On each run it takes the fragment's SmartCardViewModel,
 * an ItemRenderer bound to its nav controller, and the id, title, type and item count from
 * ProviderViewAllArgs. It passes them to ProviderViewAllScreen.ProviderContent.
 */
package com.zalnovik.learning.lxp.providerDetail;

import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ItemRenderer;
import androidx.navigation.NavArgsLazy;
import unnamed.ProviderViewAllArgs;
import unnamed.ProviderViewAllScreen;
import unnamed.SmartCardViewModel;

public final class ProviderRecommendationsLambda implements Function2 {
    public final ProviderRecommendationsViewAllFragment fragment;

    public ProviderRecommendationsLambda(ProviderRecommendationsViewAllFragment providerRecommendationsViewAllFragment) {
        this.fragment = providerRecommendationsViewAllFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        Composer mutableSession = (Composer) sessionObject;
        // When the low two bits of flags equal 2 and the composer can skip, the previous output is
        // kept and none of the arguments are read.
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            ProviderRecommendationsViewAllFragment providerRecommendationsViewAllFragment = this.fragment;
            SmartCardViewModel smartCardViewModel = providerRecommendationsViewAllFragment.getViewModel().getValue();

            // Built anew on every run that is not skipped, so the content receives a fresh
            // renderer after each recomposition.
            ItemRenderer itemRenderEventsBus = new ItemRenderer(NavHostFragment.findNavController(providerRecommendationsViewAllFragment));
            NavArgsLazy navArgsLazy = providerRecommendationsViewAllFragment.getArgs();

            // Unlike the provider detail screen, the provider type is passed through without an
            // empty-string fallback.
            ProviderViewAllScreen.ProviderContent(smartCardViewModel, itemRenderEventsBus, ((ProviderViewAllArgs) navArgsLazy.getValue()).getProviderId(),
                    ((ProviderViewAllArgs) navArgsLazy.getValue()).getProviderTitle(), ((ProviderViewAllArgs) navArgsLazy.getValue()).getProviderType(),
                    ((ProviderViewAllArgs) navArgsLazy.getValue()).getProviderItemCount(), mutableSession, 0);
        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
