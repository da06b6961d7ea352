/*
 * Click listener that sends every click, whatever view it came from, to onPrevious on the listener
 * of the given AssessmentScreen.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.assessment.AssessmentScreen;

public final class PreviousClickListener implements View.OnClickListener {
    public final AssessmentScreen assessment;

    public PreviousClickListener(AssessmentScreen assessment) {
        this.assessment = assessment;
    }

    @Override
    public final void onClick(View view) {
        this.assessment.listener.onPrevious();
    }
}
