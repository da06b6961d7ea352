package com.zalnovik.learning.lxp.providerDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.LearningProvidersViewModel;
import unnamed.MutableSession;
import unnamed.NavArgsLazy;
import unnamed.NavigationUtils;
import unnamed.ItemRenderer;
import unnamed.ProviderComposablesKt;
import unnamed.ProviderDetailFragmentArgs;

/**
 * Provider detail screen content. Each pass takes the view model, the nav controller and four nav
 * args from the fragment.
 */
public final class ProviderDetailLambda implements Function2 {
    public final ProviderDetailFragment fragment;

    public ProviderDetailLambda(ProviderDetailFragment providerDetailFragment) {
        this.fragment = providerDetailFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        MutableSession mutableSession = (MutableSession) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            ProviderDetailFragment providerDetailFragment = this.fragment;
            LearningProvidersViewModel providersViewModel = (LearningProvidersViewModel) providerDetailFragment.viewModel.getValue();

            // A new ItemRenderer around the fragment's nav controller is created on every pass
            // that runs the body.
            ItemRenderer itemRenderEventsBus = new ItemRenderer(NavigationUtils.findNavController(providerDetailFragment));
            NavArgsLazy navArgsLazy = providerDetailFragment.args;
            String providerId = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).providerId;
            String providerTitle = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).providerTitle;
            String providerImageUrl = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).providerImageUrl;
            String providerType = ((ProviderDetailFragmentArgs) navArgsLazy.getValue()).providerType;

            // providerType can be null in the args; in that case the screen receives an empty
            // string.
            ProviderComposablesKt.ProviderScreen(providersViewModel, itemRenderEventsBus, providerId, providerTitle, providerImageUrl, providerType == null ? "" : providerType, mutableSession, 0);
        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
