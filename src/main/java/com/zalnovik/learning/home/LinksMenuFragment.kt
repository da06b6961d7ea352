package com.zalnovik.learning.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.FragmentLinksMenuBinding
import unnamed.ItemCustomLinkBinding
import unnamed.LinkClickListener

/**
 * The links menu (showLinksMenu from the home toolbar's links action): the custom links of the
 * user's portal; a tap opens the link, portal links signed in through the login bridge.
 */
class LinksMenuFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LinksMenuViewModel

    private var binding: FragmentLinksMenuBinding? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLinksMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[LinksMenuViewModel::class.java]
        // One tap window for all rows: a second tap within two seconds of the last one is dropped.
        val lastClickTime = Ref.LongRef()
        val container = binding!!.linksContainer
        viewModel.user.customLinks.orEmpty().forEach { link ->
            val row = ItemCustomLinkBinding.inflate(layoutInflater, container, true)
            row.linkTitle.text = link.title ?: link.url
            row.linkTitle.setOnClickListener(LinkClickListener(lastClickTime, this, row.linkTitle, link))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
