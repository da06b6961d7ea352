/*
 * Hosts the paged user list screen in a Compose view themed with the user's colors. When the app
 * component exists, onAttach fills the injected fields before any view is created. onViewCreated
 * then points the lazily created view model at the entity and list type from the navigation args
 * and gives it a PageConfig of 10. Tapping a user opens the channel detail graph, or shows an
 * offline toast when no network is available.
 */
package com.zalnovik.learning.lxp.userList

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.lxp.common.PageConfig
import javax.inject.Inject
import unnamed.FragmentUtils.showToastRes
import unnamed.LxpUserListFragmentArgs
import unnamed.NetworkUtilWrapper
import unnamed.UserListViewModel

class LxpUserListFragment : Fragment() {

    /**
     * Lazy, so user is read only when the theme is first built, after onAttach has set it. A null
     * theme target leaves this null, and the app's color resources are used instead.
     */
    val colorPair: Triple<Int, Int, Int>? by lazy { user.theme.target?.getThemeColors(requireContext()) }

    val args: LxpUserListFragmentArgs by navArgs()

    @Inject
    lateinit var user: User

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and created on first read, so viewModelFactory must already be set
     * by then.
     */
    val listViewModel: UserListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[UserListViewModel::class.java]
    }
    /**
     * Compact only when LXP compact is on and single callout is off (the smart card's own lists then show); this
     * version's user has neither setting, so the lists are always the paged users.
     */
    val isCompact = false

    override fun onAttach(context: Context) {
        // With no component the lateinit fields stay unset, and the first read of any of them
        // throws.
        LearningApp.component?.let {
            user = it.userProvider.get()
            networkUtilWrapper = it.networkUtilWrapper.get()
            viewModelFactory = it.viewModelFactory.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Primary and tertiary take the first and second theme colors, or the app's
                // primary and accent resources when colorPair is null. The text colors on them are
                // fixed.
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(colorPair?.first ?: ContextCompat.getColor(requireContext(), R.color.color_primary)),
                        secondary = Color.White,
                        tertiary = Color(colorPair?.second ?: ContextCompat.getColor(requireContext(), R.color.color_accent)),
                        onPrimary = Color.White,
                        onSecondary = Color.White,
                        onTertiary = Color.Black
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
        // The entity and list type come from the navigation args on every view creation, followed
        // by a fresh PageConfig of 10.
        listViewModel.setEntityId(args.entityId, args.listType)
        listViewModel.dataPageConfig.value = PageConfig(10)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method on the class.
         */
        @JvmStatic
        fun navigateToChannelDetail(fragment: LxpUserListFragment, channelId: Int) {
            // Checks the network first. An offline tap shows a toast and does not navigate, while
            // an online tap passes the channel id in the bundle under "channelId".
            if (fragment.networkUtilWrapper.isNetworkAvailable()) {
                fragment.findNavController().navigate(
                    R.id.graph_channel_detail,
                    bundleOf("channelId" to channelId),
                    null
                )
            } else {
                fragment.showToastRes(R.string.you_re_currently_offline)
            }
        }
    }
}
