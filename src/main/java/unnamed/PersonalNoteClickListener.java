/*
 * Click handler that hands its stored PersonalNote to a PersonalNoteRenderer. The clicked view is
 * ignored, so each listener instance serves exactly one note.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.checkIns.PersonalNote;

public final class PersonalNoteClickListener implements View.OnClickListener {
    public final PersonalNoteRenderer action;
    public final PersonalNote note;

    public PersonalNoteClickListener(PersonalNoteRenderer personalNoteRenderer, PersonalNote personalNote) {
        this.action = personalNoteRenderer;
        this.note = personalNote;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonalNote personalNote = this.note;
        this.action.invoke(personalNote);
    }
}
