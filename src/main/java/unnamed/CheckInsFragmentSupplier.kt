/*
 * Returns one of three objects for the wrapped fragment, chosen by mode: for 0 an AddTopicAdapter
 * for the check-in review screen, for 1 the activity-scoped MainActivityViewModel, and for any
 * other value the MeetingEditViewModel scoped to the settings fragment's parent fragment. Both
 * view-model branches run the same sequence: owner store, creation extras from the same owner, a
 * provider, the model class, a key from the class's qualified name, then the lookup. The
 * fragment's real type must match the mode, or the cast throws ClassCastException. The result is
 * typed Any, so callers cast it.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment

class CheckInsFragmentSupplier(
    val fragment: Fragment,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // A missing localization, items map or key gives the adapter an empty title rather
            // than null.
            val textSummaryBlankTopic = (this.fragment as CheckInsReviewFragment).getViewModel().localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.conversationSummary.blankTopicsTitleLabel") ?: ""
            AddTopicAdapter(textSummaryBlankTopic,
                TopicRemoveHandler((this.fragment as CheckInsReviewFragment)))
        }

        1 -> {
            val step3Fragment = fragment as CreateCheckInsStep3Fragment
            val activity = step3Fragment.requireActivity()
            val factory = step3Fragment.viewModelFactory
            // The store is scoped to the activity, so this step shares one MainActivityViewModel with
            // other fragments of the same activity that use the default key.
            val store = ViewModelStoreProvider.provideViewModelStore(activity, "owner", factory, "factory")
            // The extras come from the same activity that owns the store, so the store and extras
            // describe one owner.
            val extras = FragmentViewModelUtils.getDefaultViewModelCreationExtras(activity, "owner", store, "store")
            val provider = ViewModelProviderFactory.create(
                store, factory, extras, MainActivityViewModel::class.java, "modelClass"
            )
            val modelClass = KClassResolver.resolve(MainActivityViewModel::class.java, "modelClass", "modelClass")
            // Local and anonymous classes have no qualified name, so this branch throws before any
            // view model is fetched.
            val qualifiedName = WhitePoints.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the fixed prefix plus the qualified name, so every lookup of this class
            // in this store uses one key.
            provider.getViewModel(
                modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as MainActivityViewModel
        }

        else -> {
            val settingsFragment = this.fragment as GeneralSettingsFragment
            // requireParentFragment throws IllegalStateException when the fragment has no parent,
            // so this branch needs a nested fragment.
            val parentFragment = settingsFragment.requireParentFragment()
            val factory = settingsFragment.viewModelFactory
            // Store and extras come from the parent, so the settings fragment shares its
            // MeetingEditViewModel with the parent and its other children.
            val store = ViewModelStoreHelper.resolveViewModelStore(parentFragment, "owner", factory, "factory")
            val extras = FragmentExtrasResolver.resolveCreationExtras(parentFragment, "owner", store, "store")
            val provider = ViewModelProviderFactory.create(
                store, factory, extras, MeetingEditViewModel::class.java, "modelClass"
            )
            val modelClass = KClassResolver.resolve(MeetingEditViewModel::class.java, "modelClass", "modelClass")
            val qualifiedName = WhitePoints.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(
                modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as MeetingEditViewModel
        }
    }
}
