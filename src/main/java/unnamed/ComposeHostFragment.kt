package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.LearningApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** Fragment that hosts a Compose UI. */
class ComposeHostFragment : androidx.fragment.app.f() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: CheckInsViewModel by lazy(DeferredViewModelInit(this, 1))
    val argumentId: Long? by lazy(ThemeColorProvider7(this, 2))

    /**
     * The factory is injected before super.onAttach. Without an app component it stays unset, and
     * reading it throws.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactory = component.viewModelFactoryProvider.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
        composeView.setContent {
            ThemedSurface({ ComposableContentLambda3(this@ComposeHostFragment) })
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = argumentId
        // Without an argument id no conversations are collected.
        if (id != null) {
            val conversationId = id.toLong()
            val vm = viewModel
            // Collection runs in the view model's scope rather than in a view-bound scope.
            vm.viewModelScope.launch {
                ConversationsCollector(vm, conversationId)
            }
        }
    }
}
