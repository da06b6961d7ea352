/*
 * Shows the comment actions sheet as a bottom sheet dialog whose view is a ComposeView rendering
 * CommentActionsLayout. The comment's id, text, author id and reported flag come from navigation
 * arguments. The sheet content reads them lazily when it composes.
 */
package com.zalnovik.learning.lxp.socialactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.LxpCommentActionsFragmentArgs

class LxpCommentActionsFragment : BottomSheetDialogFragment() {

    /**
     * This is assigned in onAttach only when the app component exists, and reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var user: User
    private val args by navArgs<LxpCommentActionsFragmentArgs>()
    val commentId: String by lazy {
        args.commentId
    }

    val commentMsg: String by lazy {
        args.commentMessage
    }

    val ownerId: String by lazy {
        args.commentUserId
    }

    // A comment the user has reported already offers no report again (the comments list shows its
    // menu only for the user's own comments and the ones not reported).
    val isReadOnly: Boolean by lazy {
        args.isReported
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LearningApp.component?.let {
            user = it.userProvider.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CommentActionsLayout()
            }
        }
        return view
    }
}
