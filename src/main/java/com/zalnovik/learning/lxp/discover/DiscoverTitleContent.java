/*
 * Draws the discover dashboard title as a bold 20 sp text. It walks the view model's galaxy
 * configuration down through config, mobile config and top menu to the discover item, and uses
 * that item's localized label. When any link is null or the label is blank, it falls back to the
 * R.string.discover resource.
 */
package com.zalnovik.learning.lxp.discover;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.ConfigDataModel;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.ConfigItem;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.MobileConfigDataModel;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.TopMenuMobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.ComposeJava;
import unnamed.SharedTextKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DiscoverTitleContent implements Function2 {
    public final DiscoverDashboardFragment fragment;

    public DiscoverTitleContent(DiscoverDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        DiscoverDashboardFragment fragment = this.fragment;
        GalaxyConfiguration galaxyConfiguration = fragment.getViewModel().getGalaxyConfiguration();
        // Stays null when any step of the chain below is null.
        String localizedLabel = null;
        ConfigDataModel config = galaxyConfiguration == null ? null : galaxyConfiguration.getConfig();
        MobileConfigDataModel mobileConfigDataModel = config == null ? null : config.getMobileConfigDataModel();
        TopMenuMobile topMenu = mobileConfigDataModel == null ? null : mobileConfigDataModel.getTopMenu();
        ConfigItem discover = topMenu == null ? null : topMenu.getDiscover();
        if (discover != null) {
            localizedLabel = discover.getLocalizedLabel();
        }
        // Padding is 16 for the first and third ComposeJava.padding values and 0 for the others.
        Modifier modifier = ComposeJava.padding(Modifier.Companion, 16F, 0.0F, 16F, 0.0F);
        // The group brackets the stringResource call, which runs only in the fallback branch, so
        // switching between branches changes slots only inside this group.
        composer.startReplaceGroup(862283610);
        // Examples: a label of "Explore" is used as is; a label of spaces only is blank and gives
        // the resource; null skips isBlank and gives the resource.
        String title = localizedLabel == null || StringsKt.isBlank(localizedLabel) ? StringResources_androidKt.stringResource(R.string.discover, composer, 0) : localizedLabel;
        composer.endReplaceGroup();
        SharedTextKt.SharedText(title, modifier, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, 0L, 1, 0, 0L, 0, composer, 1576368, 944);
        return Unit.INSTANCE;
    }
}
