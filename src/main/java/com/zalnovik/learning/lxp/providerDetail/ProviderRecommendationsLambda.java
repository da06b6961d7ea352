package com.zalnovik.learning.lxp.providerDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ItemRenderer;
import unnamed.MutableSession;
import unnamed.NavArgsLazy;
import unnamed.NavigationUtils;
import unnamed.ProviderViewAllArgs;
import unnamed.ProviderViewAllScreen;
import unnamed.SmartCardViewModel;

/**
 * "View all" list of a provider's recommendations. Its arguments come from the fragment's nav
 * args.
 */
public final class ProviderRecommendationsLambda implements Function2 {
    public final ProviderRecommendationsViewAllFragment fragment;

    public ProviderRecommendationsLambda(ProviderRecommendationsViewAllFragment providerRecommendationsViewAllFragment) {
        this.fragment = providerRecommendationsViewAllFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        MutableSession mutableSession = (MutableSession) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            ProviderRecommendationsViewAllFragment providerRecommendationsViewAllFragment = this.fragment;
            SmartCardViewModel smartCardViewModel = (SmartCardViewModel) providerRecommendationsViewAllFragment.viewModel.getValue();

            // Built fresh on every pass that runs the body, as on the provider detail screen.
            ItemRenderer itemRenderEventsBus = new ItemRenderer(NavigationUtils.findNavController(providerRecommendationsViewAllFragment));
            NavArgsLazy navArgsLazy = providerRecommendationsViewAllFragment.args;

            // All four values are read through the same NavArgsLazy and passed on unchanged.
            ProviderViewAllScreen.ProviderContent(smartCardViewModel, itemRenderEventsBus, ((ProviderViewAllArgs) navArgsLazy.getValue()).providerId,
                    ((ProviderViewAllArgs) navArgsLazy.getValue()).providerTitle, ((ProviderViewAllArgs) navArgsLazy.getValue()).providerType,
                    ((ProviderViewAllArgs) navArgsLazy.getValue()).providerItemCount, mutableSession, 0);
        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
