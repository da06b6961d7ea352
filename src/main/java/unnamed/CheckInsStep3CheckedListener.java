/*
 * Listener for a compound button on the third step of check-in creation; when the button becomes
 * checked it stores option 2 in the view model's monthly frequency selection.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment;

public final class CheckInsStep3CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateCheckInsStep3Fragment fragment;

    public CheckInsStep3CheckedListener(CreateCheckInsStep3Fragment createCheckInsStep3Fragment) {
        this.fragment = createCheckInsStep3Fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking leaves the stored selection unchanged.
        if (z) {
            this.fragment.getViewModel().getMonthlyFrequencySelectedOption().setValue(2);
        }
    }
}
