/*
 * Kotlin one-argument callback bound to a fragment: invoking it casts the argument to a string,
 * registers the fragment's stateObserver on its view model's state with the fragment's view
 * lifecycle owner as the owner, and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckInsStep3Observer implements Function1 {
    public final CreateCheckInsStep3Fragment fragment;

    public CheckInsStep3Observer(CreateCheckInsStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String fromUsername = (String) obj;
        CreateCheckInsStep3Fragment fragment = this.fragment;
        fragment.getViewModel().getState().observe(fragment.getViewLifecycleOwner(), fragment.stateObserver);
        return Unit.INSTANCE;
    }
}
