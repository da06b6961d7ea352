/*
 * Observer that reacts by kind: kind 0 asks its fragment to refresh the submit button, and any
 * other kind handles a PIN authentication state, turning biometric off, storing the new PIN,
 * syncing both preference switches and saving the user on successful setup. The fragment must suit
 * the kind, or the casts in onChanged fail.
 */
package unnamed;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.PinAuthenticationState;
import com.zalnovik.learning.settings.SettingsFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class FragmentChangeObserver implements Observer {
    /** Case 0's fragment (observationChecklist.CompetencyListFragment, not in the build yet) implements this. */
    public interface SubmitButtonHost { void submitBtnVisibility(); }

    /**
     * Any value other than 0 falls to the default branch, so 1 and 7 behave the same.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentChangeObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Both true and false trigger the call; only null is ignored.
                if (((Boolean) obj) != null) {
                    ((SubmitButtonHost) this.fragment).submitBtnVisibility();
                    return;
                }
                return;
            default:
                PinAuthenticationState pinAuthenticationState = (PinAuthenticationState) obj;
                if (pinAuthenticationState != null &&
                        (pinAuthenticationState instanceof PinAuthenticationState.SetupSuccessful)) {
                    SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                    // Biometric is marked cancelled and not authenticated before the new PIN from
                    // the state's user is copied onto the view model's user and the PIN is marked
                    // not cancelled.
                    settingsFragment.getViewModel().getUser().getBiometricInfo().setHasCancelledBiometric(true);
                    settingsFragment.getViewModel().getUser().getBiometricInfo().setHasBiometricAuthenticated(false);
                    settingsFragment.getViewModel().getUser().getPinInfo().setPin(
                            ((PinAuthenticationState.SetupSuccessful) pinAuthenticationState)
                                    .getUser().getPinInfo().getPin());
                    settingsFragment.getViewModel().getUser().getPinInfo().setHasCancelledPIN(false);
                    TwoStatePreference twoStatePreference = settingsFragment.getPreferenceManager().findPreference(
                            settingsFragment.getString(R.string.preferences_key_biometric));
                    if (twoStatePreference != null) {
                        twoStatePreference.setChecked(false);
                    }
                    TwoStatePreference twoStatePreference2 = settingsFragment.getPreferenceManager().findPreference(
                            settingsFragment.getString(R.string.preferences_key_pin));
                    if (twoStatePreference2 != null) {
                        // hasCancelledPIN was just set to false above, so this checks the PIN
                        // switch: true ^ false = true.
                        twoStatePreference2.setChecked(
                                true ^ settingsFragment.getViewModel().getUser().getPinInfo().getHasCancelledPIN());
                    }
                    // The same PIN key is looked up again, this time as a SwitchPreferenceCompat,
                    // to attach BiometricSwitchChangeListener after both checked states are set.
                    SwitchPreferenceCompat switchPreferenceCompat = settingsFragment.getPreferenceManager().findPreference(settingsFragment.getString(R.string.preferences_key_pin));
                    if (switchPreferenceCompat != null) {
                        switchPreferenceCompat.setOnPreferenceChangeListener(
                                new BiometricSwitchChangeListener(switchPreferenceCompat, settingsFragment));
                    }
                    // Persisting comes last so the saved user carries every change made above.
                    settingsFragment.getViewModel().getUserRepository().updateUser(settingsFragment.getViewModel().getUser());
                    return;
                }
                return;
        }
    }
}
