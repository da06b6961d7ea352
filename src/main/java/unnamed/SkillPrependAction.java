/*
 * Puts a chosen skill at the front of the view model's skill list by copying the current list,
 * inserting at index 0 and publishing the copy to the state flow.
 */
package unnamed;

import com.zalnovik.learning.models.skills.SkillGQL;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkillPrependAction implements Function0 {
    public final SkillSearchViewModel viewModel;
    public final SkillGQL skill;

    public SkillPrependAction(SkillSearchViewModel skillSearchViewModel, SkillGQL skillGQL) {
        this.viewModel = skillSearchViewModel;
        this.skill = skillGQL;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SkillSearchViewModel skillSearchViewModel = this.viewModel;
        // A mutable copy is made because the flow's value is replaced, not edited. There is no
        // duplicate check, so a skill already in the list appears twice.
        List list = CollectionsKt.toMutableList(skillSearchViewModel.getSkills().getValue());
        list.add(0, skill);
        MutableStateFlow selectedSkills;
        Object previous;
        // Retries until compare-and-set succeeds, storing the same copy made above on each try.
        do {
            selectedSkills = skillSearchViewModel.getSkills();
            previous = selectedSkills.getValue();
        } while (!selectedSkills.compareAndSet(previous, list));
        return Unit.INSTANCE;
    }
}
