package com.zalnovik.learning.lxp.userList

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.PageConfig
import javax.inject.Inject
import unnamed.Color2
import unnamed.GlobalToastManager
import unnamed.LocalLmsColorScheme
import unnamed.LxpUserListFragmentArgs
import unnamed.NetworkUtilWrapper
import unnamed.SmartCardViewModel
import unnamed.UnifiedThemedSurface
import unnamed.UserListViewModel
import unnamed.ViewModelProviderHelper
import unnamed.ViewModelProviderHelper.ViewModelFactory
import unnamed.color

class LxpUserListFragment : Fragment() {

    /**
     * Resolved once; when null, the primary and accent colors fall back to R.color.color_primary
     * and R.color.color_accent.
     */
    val colorPair: Triple<Int, Int, Int>? by lazy { resolveThemeColors(this) }

    val args: LxpUserListFragmentArgs by navArgs()

    @Inject
    lateinit var user: User

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so viewModelFactory is read only after onAttach has assigned it.
     */
    val listViewModel: UserListViewModel by lazy {
        ViewModelProviderHelper(this, viewModelFactory)[UserListViewModel::class.java]
    }
    /**
     * Scoped to the parent fragment so it gets the parent's SmartCardViewModel instance; null when
     * there is no parent fragment.
     */
    val smartCardViewModel: SmartCardViewModel? by lazy {
        parentFragment?.let { ViewModelProviderHelper(it, viewModelFactory)[SmartCardViewModel::class.java] }
    }
    /**
     * Compact only when LXP compact is on and single callout is off; fixed at first read.
     */
    val isCompact by lazy {
        user.isLxpCompact && !user.isLxpSingleCalloutEnabled
    }

    /**
     * The injected fields are set before super.onAttach. If appComponent is null they stay
     * unassigned, and the first read throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            user = it.userProvider.get()
            networkUtilWrapper = it.coreComponent.networkUtilWrapperProvider.get()
            viewModelFactory = it.viewModelFactoryProvider.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UnifiedThemedSurface(
                    colorScheme = LocalLmsColorScheme.current.copy(
                        colorPrimary = (colorPair?.first ?: R.color.color_primary).color,
                        colorSecondary = Color2.white,
                        colorAccent = (colorPair?.second ?: R.color.color_accent).color,
                        colorOnPrimary = Color2.white,
                        colorOnSecondary = Color2.white,
                        colorOnAccent = Color2.black
                    )
                ) {
                    UserListScreenContent(fragment = this@LxpUserListFragment)
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        listViewModel.setEntityId(args.entityId, args.listType)
        listViewModel.dataPageConfig.value = PageConfig(10)
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method.
         */
        @JvmStatic
        fun navigateToChannelDetail(fragment: LxpUserListFragment, channelId: Int) {
            // When offline, this shows a toast and does not navigate.
            if (fragment.networkUtilWrapper.isNetworkAvailable()) {
                fragment.findNavController().navigate(
                    R.id.graph_channel_detail,
                    bundleOf("channelId" to channelId),
                    null
                )
            } else {
                GlobalToastManager.showToastRes(
                    fragment,
                    R.string.you_re_currently_offline
                )
            }
        }
    }
}
