package com.zalnovik.learning.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.ContentCloseResultListener
import unnamed.HomeMenuProvider
import unnamed.TrainingViewModel4
import unnamed.UnreadCountObserver

/**
 * The LMS home (homeFragment, start of navHome): the bottom-nav home of a user without the LXP
 * experience. Its toolbar menu (HomeMenuProvider) opens the links menu and the notification center,
 * whose badge shows the unread count that [notificationCountObserver] keeps in [viewModel].
 */
class HomeFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The activity's view model, shared with MainActivity and its other fragments.
     */
    val viewModel: TrainingViewModel4 by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[TrainingViewModel4::class.java]
    }

    /**
     * Set while a tap on the links item is being handled; HomeMenuProvider clears it 2 s later.
     */
    var isLinksMenuOpening = false

    val notificationCountObserver = UnreadCountObserver(this)

    fun homeViewModel(): TrainingViewModel4 = viewModel

    fun notificationViewModel(): TrainingViewModel4 = viewModel

    override fun onAttach(context: Context) {
        LearningApp.component?.run {
            inject(this@HomeFragment)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(HomeMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        setFragmentResultListener("key_content_close_action", ContentCloseResultListener(this))
    }
}
