/*
 * Deferred call that, when invoked, builds the section at a fixed position of a
 * LearningAssessmentSectionFragment.
 */
package unnamed;

import com.zalnovik.learning.assessment.LearningAssessmentSectionFragment;

import kotlin.jvm.functions.Function0;

public final class SectionFragmentInvoker implements Function0 {
    public final LearningAssessmentSectionFragment fragment;
    public final int position;

    public SectionFragmentInvoker(LearningAssessmentSectionFragment learningAssessmentSectionFragment, int i) {
        this.fragment = learningAssessmentSectionFragment;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        // Fragment and position are captured at construction. Each invoke calls the static
        // buildSection again and returns its result unchanged.
        return LearningAssessmentSectionFragment.buildSection(this.fragment, this.position);
    }
}
