package unnamed;

import com.zalnovik.learning.R$string;
import com.zalnovik.learning.models.PinAuthenticationState;
import com.zalnovik.learning.observationChecklist.CompetencyListFragment;
import com.zalnovik.learning.settings.SettingsFragment;

import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class FragmentChangeObserver implements Observer {
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public FragmentChangeObserver(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj) != null) {
                    ((CompetencyListFragment) this.fragment).submitBtnVisibility();
                    return;
                }
                return;
            default:
                PinAuthenticationState pinAuthenticationState = (PinAuthenticationState) obj;
                if (pinAuthenticationState != null &&
                        (pinAuthenticationState instanceof PinAuthenticationState.SetupSuccessful)) {
                    SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                    settingsFragment.getViewModel().user.getBiometricInfo().setHasCancelledBiometric(true);
                    settingsFragment.getViewModel().user.getBiometricInfo().setHasBiometricAuthenticated(false);
                    settingsFragment.getViewModel().user.getPinInfo().setPin(
                            ((PinAuthenticationState.SetupSuccessful) pinAuthenticationState)
                                    .getUser().getPinInfo().getPin());
                    settingsFragment.getViewModel().user.getPinInfo().setHasCancelledPIN(false);
                    TwoStatePreference twoStatePreference = (SwitchPreferenceCompat) settingsFragment.c.a(
                            settingsFragment.getString(R$string.preferences_key_biometric));
                    if (twoStatePreference != null) {
                        twoStatePreference.F(false);
                    }
                    TwoStatePreference twoStatePreference2 = (SwitchPreferenceCompat) settingsFragment.c.a(
                            settingsFragment.getString(R$string.preferences_key_pin));
                    if (twoStatePreference2 != null) {
                        twoStatePreference2.F(
                                true ^ settingsFragment.getViewModel().user.getPinInfo().getHasCancelledPIN());
                    }
                    SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat)
                            settingsFragment.c.a(settingsFragment.getString(R$string.preferences_key_pin));
                    if (switchPreferenceCompat != null) {
                        switchPreferenceCompat.g =
                                new BiometricSwitchChangeListener(switchPreferenceCompat, settingsFragment);
                    }
                    settingsFragment.getViewModel().userRepository.updateUser(settingsFragment.getViewModel().user);
                    return;
                }
                return;
        }
    }
}
