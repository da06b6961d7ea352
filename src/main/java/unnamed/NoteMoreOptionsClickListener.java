/*
 * Forwards every click to the bottom sheet fragment's onMoreOptionsClick.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteMoreOptionsBottomSheetFragment;

public final class NoteMoreOptionsClickListener implements View.OnClickListener {
    public final ObservationNoteMoreOptionsBottomSheetFragment fragment;

    public NoteMoreOptionsClickListener(ObservationNoteMoreOptionsBottomSheetFragment observationNoteMoreOptionsBottomSheetFragment) {
        this.fragment = observationNoteMoreOptionsBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so any view with this listener triggers the same fragment
        // action.
        fragment.onMoreOptionsClick();
    }
}
