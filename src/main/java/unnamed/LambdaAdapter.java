/*
 * Runs one of three deferred actions chosen by the source code set at construction, with id
 * holding the object that action needs. Source 0 sends an UNFOLLOW event to a callback, source 1
 * reads a training section title from the fragment arguments, and any other value builds a
 * competency adapter.
 */
package unnamed;

import android.os.BaseBundle;

import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment;
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function0
{
    public final Object id;
    public final int source;
    
    public LambdaAdapter(final Object id, final int source) {
        this.source = source;
        this.id = id;
    }
    
    @Override
    public final Object invoke() {
        // id is cast separately in each branch, so an id whose type does not match the source
        // throws ClassCastException.
        switch (this.source) {
            default: {
                final ManageCompetencyNoteFragment manageCompetencyNoteFragment = (ManageCompetencyNoteFragment)this.id;
                return new CompetencyAdapter(new CompetencyToggleHandler(manageCompetencyNoteFragment), manageCompetencyNoteFragment.getThemeColors());
            }
            case 1: {
                final BaseBundle arguments = ((CurriculumItemsModernFragment)this.id).getArguments();
                String string;
                // The fragment may have no arguments; in that case the title is null instead of
                // causing a crash.
                if (arguments != null) {
                    string = arguments.getString("trainingSectionTitle");
                }
                else {
                    string = null;
                }
                return string;
            }
            case 0: {
                ((Function1)this.id).invoke((Object)TrackingEvent.UNFOLLOW);
                return Unit.INSTANCE;
            }
        }
    }
}
