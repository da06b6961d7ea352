/*
 * Callback run with a Throwable when a skill delete finishes. It sends the skill id, the list
 * item's action id and the skill type to the host's SkillRateArgsBuilder. It then hides the delete
 * modal, but only when the sync repository reports not synced.
 */
package unnamed;

import com.zalnovik.learning.models.skills.SkillGQL;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkillDeleteCallback implements Function1 {
    public final NavHolder host;
    public final SkillGQL skill;
    public final GenericBottomSheetListCompose listItem;
    public final SkillDetailsFragmentArgs args;
    public final ScreenSyncRepository syncRepository;
    public final MutableState showDeleteModal;

    public SkillDeleteCallback(NavHolder host, SkillGQL skill, GenericBottomSheetListCompose listItem, SkillDetailsFragmentArgs args, ScreenSyncRepository syncRepository, MutableState showDeleteModal) {
        this.host = host;
        this.skill = skill;
        this.listItem = listItem;
        this.args = args;
        this.syncRepository = syncRepository;
        this.showDeleteModal = showDeleteModal;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        SkillRateArgsBuilder skillRateArgsBuilder = this.host.getSkillRateArgsBuilder();
        String id = "";
        SkillGQL data = this.skill;
        // The id falls back to an empty string both when no skill is held and when the skill's id
        // is null, so invoke always receives a non-null string.
        if (data != null) {
            String id2 = data.getId();
            if (id2 == null) {
                id2 = "";
            }
            id = id2;
        }
        skillRateArgsBuilder.invoke(id, this.listItem.getActionId(), this.args.getSkillType());
        // When the repository reports synced, showDeleteModal is left unchanged here.
        if (!this.syncRepository.isSynced()) {
            this.showDeleteModal.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
