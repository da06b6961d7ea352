/*
 * Handles a fragment result that carries a period chooser selection. It reads the selected
 * GenericChooserBean from the bundle and maps its position to a language code from the current
 * smart card's supported languages. It then refreshes the details view model's language filter and
 * sets the curriculum language for the navigation structure ID.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment;
import com.zalnovik.learning.models.goals.GenericChooserBean;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail;

import java.util.List;

public final class UnifiedCurriculumResultListener implements FragmentResultListener {
    public final UnifiedCurriculumDetailFragment fragment;

    public UnifiedCurriculumResultListener(UnifiedCurriculumDetailFragment unifiedCurriculumDetailFragment) {
        this.fragment = unifiedCurriculumDetailFragment;
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        GenericChooserBean genericChooserBean;
        // Bundles that fail BundleKeyCheck.hasArgument for these names are ignored completely.
        if (BundleKeyCheck.hasArgument(bundle, str, "<unused var>", "result", "periodSelectedItem")) {
            // From API 33 the bean is read through ParcelUtils. Older versions read the key
            // directly and treat anything that is not a GenericChooserBean as null.
            if (Build.VERSION.SDK_INT >= 33) {
                genericChooserBean = (GenericChooserBean) ParcelUtils.getParcelable(bundle);
            } else {
                Parcelable parcelable2 = bundle.getParcelable("periodSelectedItem");
                if (!(parcelable2 instanceof GenericChooserBean)) {
                    parcelable2 = null;
                }
                genericChooserBean = (GenericChooserBean) parcelable2;
            }
            // A missing bean changes nothing: no refresh and no language update.
            if (genericChooserBean != null) {
                Number selectedPos = genericChooserBean.getSelectedPos();
                String code = null;
                UnifiedCurriculumDetailFragment unifiedCurriculumDetailFragment = this.fragment;
                // With no selected position, the code stays null.
                if (selectedPos != null) {
                    int iIntValue = selectedPos.intValue();
                    SmartCardModel smartCardModel = unifiedCurriculumDetailFragment.getCurriculumViewModel().curriculumState.getValue().smartCard;
                    List<LanguageDetail> supportedLanguageList = smartCardModel != null ? smartCardModel.getSupportedLanguageList() : null;
                    // The position indexes the list directly with no bounds check, so it must lie
                    // within the list. An out-of-range index throws IndexOutOfBoundsException.
                    LanguageDetail languageDetail = supportedLanguageList != null ? supportedLanguageList.get(iIntValue) : null;
                    if (languageDetail != null) {
                        code = languageDetail.getCode();
                    }
                }
                // The filter refresh runs before the language is set, and it runs even when no
                // code was found.
                unifiedCurriculumDetailFragment.getDetailsViewModel().refreshLanguageFilter();
                // A missing code is passed as an empty string, never as null.
                unifiedCurriculumDetailFragment.getCurriculumViewModel().setLanguage(unifiedCurriculumDetailFragment.navArgs.getValue().structureId, code == null ? "" : code);
            }
        }
    }
}
