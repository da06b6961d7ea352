/*
 * Compose content that shows the label for the learning menu entry. It walks the view model's
 * configuration down to the top-menu learning item and uses that item's localized label. If any
 * step is null, it falls back to a string resource instead. It then draws the text bold at 20sp,
 * with a modifier built from 16.0f. When the changed bits allow skipping and the session is
 * active, it calls invalidate instead of drawing.
 */
package unnamed;

import com.zalnovik.learning.R$string;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.ConfigDataModel;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.ConfigItem;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.TopMenuWeb;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.WebConfigDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class MyLearningLabelLambda
implements Function2 {
    public final MyLearningViewModel viewModel;

    public MyLearningLabelLambda(MyLearningViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableSession modifierA = (MutableSession)p1;
        // Low two bits equal to 2, together with an active session, take the skip branch. Any
        // other combination redraws.
        if ((((Number)p2).intValue() & 3) == 2 && modifierA.isActive()) {
            modifierA.invalidate();
        } else {
            String myLearningLabel;
            androidx.compose.ui.d padding = androidx.compose.foundation.layout.e.j(androidx.compose.ui.d.a.a, 16.0f, 0.0f, 0.0f, 0.0f, 14);
            GalaxyConfiguration configuration = this.viewModel.galaxyConfiguration;
            ConfigDataModel config;
            WebConfigDataModel webConfigDataModel;
            TopMenuWeb topMenuWeb;
            ConfigItem myLearning;
            // Each link in the chain may be null, and any null leaves the label null.
            if (configuration != null && (config = configuration.getConfig()) != null && (webConfigDataModel = config.getWebConfigDataModel()) != null && (topMenuWeb = webConfigDataModel.getTopMenuWeb()) != null && (myLearning = topMenuWeb.getMyLearning()) != null) {
                myLearningLabel = myLearning.getLocalizedLabel();
            }
            else {
                myLearningLabel = null;
            }
            // This fixed index is set before the string resource lookup and reset right after it,
            // so it brackets that call.
            int i = -698139015;
            modifierA.setIndex(i);

            myLearningLabel = myLearningLabel == null ? StringResources_androidKt.stringResource(R$string.nav_menu_learnings, modifierA, 0) : myLearningLabel;
            modifierA.reset();
            SharedTextKt.SharedText(myLearningLabel, padding, TextUnitKt.getSp(20), TextWeights.BOLD, null, 0L, 0, 0, 0L, 0, modifierA, 3504, 1008);
        }
        return Unit.INSTANCE;
    }
}
