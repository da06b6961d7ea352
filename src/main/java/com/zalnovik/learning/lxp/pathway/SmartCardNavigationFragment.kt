/*
 * Hosts a ViewPager2 with one detail page per card from SmartCardPagerViewModel, and keeps the
 * pager position and the view model's card index in step. The pager view model is scoped to the
 * navigation back stack entry of the graph id passed in the arguments. MultiNavViewModel is scoped
 * to the activity and is shared with the unified LO pages. onViewCreated builds one page fragment
 * per card, chosen by card type. It then observes the card index to scroll the pager, writes
 * swipes back to the index after a quiz leap check, and observes completion results posted by LO
 * pages. onAttach must set viewModelFactory before either lazy view model is read.
 */
package com.zalnovik.learning.lxp.pathway

import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.isCSODCard
import com.google.android.material.color.MaterialColors
import javax.inject.Inject
import unnamed.FragmentItems
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import unnamed.SmartCardPagerViewModel
import unnamed.MultiNavViewModel
import unnamed.NextCardClickListener
import unnamed.PreviousCardClickListener
import unnamed.PathwayNavBinding
import unnamed.SmartCardNavigationArgs
import unnamed.TabPagerAdapter
import androidx.databinding.DataBindingUtil

class SmartCardNavigationFragment : Fragment() {

    /**
     * Assigned in onAttach only when LearningApp.component is non-null; if it is never assigned,
     * the first read of either view model throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below is valid only
     * while the view exists.
     */
    private var binding: PathwayNavBinding? = null

    private val argsHolder by navArgs<SmartCardNavigationArgs>()

    private val multiNavParentGraphId: Int by lazy {
        argsHolder.multiNavParentGraphId
    }

    /**
     * Resolved through the back stack entry of graphIdProvider, so this fragment and anything else
     * using that entry share one instance for as long as the entry lives. getBackStackEntry throws
     * if that graph is not on the back stack.
     */
    val viewModel: SmartCardPagerViewModel by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(graphIdProvider), viewModelFactory).get(SmartCardPagerViewModel::class.java)
    }

    /**
     * The unified LO pages' shared state (UnifiedLoDetailFragment reads it from the activity): the page shown, as its
     * index and its card's LMS training, and the card of each training, so that a page's LO can mark its card complete.
     */
    private val multiNavViewModel: MultiNavViewModel by lazy {
        // Reading it with the activity as owner gives the same instance to the pages and to this
        // fragment, and the instance outlives the pager.
        ViewModelProvider(requireActivity(), viewModelFactory)[MultiNavViewModel::class.java]
    }

    private val graphIdProvider: Int by lazy {
        argsHolder.graphId
    }

    // ========== UI Color Tinting ==========

    private val tintColor: Int by lazy {
        // Resolves the theme's colorOnSurface; if the theme does not define that attribute, black
        // is used.
        MaterialColors.getColor(
            requireContext(),
            com.google.android.material.R.attr.colorOnSurface,
            Color.BLACK
        )
    }

    /**
     * Copied into every page's arguments.
     */
    private val navigationSource: String by lazy {
        argsHolder.navigationSource
    }

    // ==================== Lifecycle Methods ====================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_smartcard_navigation,
            container,
            false,
            null
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            previousButton.setImageTintList(ColorStateList.valueOf(tintColor))

            nextButton.setImageTintList(ColorStateList.valueOf(tintColor))
        }

        // The card list is read once, when the view is created. If it is null at that moment, no
        // adapter is set, and later changes to the list do not rebuild the pages.
        viewModel.cardsView.value?.let { cards ->

            cards.forEach { card -> card.externalId?.let { multiNavViewModel.cardOfTraining[it] = card.smartCardId } }

            // Pages keep the card order, so pager position n is always card index n.
            val pages = cards.map { card ->

                val fragment: Fragment = if (card.isCSODCard) {

                    // For CSOD cards the LMS LO type picks the page: Event, Curriculum, Session,
                    // or a unified LO page for any other type. Non-CSOD cards always get an
                    // LXPDetailFragment.
                    when (card.lmsLoType) {
                        TrainingType.Event -> {
                            Timber.v("Pathway > UnifiedEventDetailFragment")
                            UnifiedEventDetailFragment().apply {
                                // Every page gets graph_smartcard_navigation as both graphId and
                                // sourceGraphId, plus isFromMultiNav true, along with the parent
                                // graph id passed to this fragment.
                                val bundle = Bundle().apply {
                                    putString("cardId", card.smartCardId)
                                    putInt("graphId", R.id.graph_smartcard_navigation)
                                    putInt("multiNavParentGraphId", multiNavParentGraphId)
                                    putInt("sourceGraphId", R.id.graph_smartcard_navigation)
                                    putBoolean("isFromMultiNav", true)
                                    putString("trainingLoId", card.externalId)
                                    putString("navigationSource", navigationSource)
                                }
                                arguments = bundle
                                Timber.v("Pathway > UnifiedEventDetailFragment fragment created")
                            }
                        }
                        TrainingType.Curriculum -> {
                            Timber.v("Pathway > UnifiedCurriculumDetailFragment")
                            UnifiedCurriculumDetailFragment().apply {
                                val bundle = Bundle().apply {
                                    putString("cardId", card.smartCardId)
                                    putInt("graphId", R.id.graph_smartcard_navigation)
                                    putInt("multiNavParentGraphId", multiNavParentGraphId)
                                    putInt("sourceGraphId", R.id.graph_smartcard_navigation)
                                    putBoolean("isFromMultiNav", true)
                                    putString("trainingLoId", card.externalId)
                                    putString("navigationSource", navigationSource)
                                }
                                arguments = bundle
                                Timber.v("Pathway > UnifiedCurriculumDetailFragment fragment created")
                            }
                        }
                        TrainingType.Session -> {
                            Timber.v("Pathway > LXPDetailFragment")
                            // Session pages and non-CSOD pages get no trainingLoId, unlike the
                            // three unified page types.
                            LXPDetailFragment().apply {
                                val bundle = Bundle().apply {
                                    putString("cardId", card.smartCardId)
                                    putInt("graphId", R.id.graph_smartcard_navigation)
                                    putInt("multiNavParentGraphId", multiNavParentGraphId)
                                    putInt("sourceGraphId", R.id.graph_smartcard_navigation)
                                    putBoolean("isFromMultiNav", true)
                                    putString("navigationSource", this@SmartCardNavigationFragment.navigationSource)
                                }
                                arguments = bundle
                            }
                        }
                        else -> {
                            Timber.v("Pathway > UnifiedLoDetailFragment")
                            UnifiedLoDetailFragment().apply {
                                val bundle = Bundle().apply{
                                    putString("cardId", card.smartCardId)
                                    putInt("graphId", R.id.graph_smartcard_navigation)
                                    putInt("multiNavParentGraphId", multiNavParentGraphId)
                                    putInt("sourceGraphId", R.id.graph_smartcard_navigation)
                                    putBoolean("isFromMultiNav", true)
                                    putString("trainingLoId", card.externalId)
                                    // The training type is passed as its enum constant name.
                                    putString("trainingType", card.lmsLoType.name)
                                    putBoolean("isFromIntermediatePage", false)
                                    putString("navigationSource", this@SmartCardNavigationFragment.navigationSource)
                                }
                                arguments = bundle
                                Timber.v("Pathway > UnifiedLoDetailFragment fragment created")
                            }
                        }
                    }

                } else {
                    Timber.v("Pathway > LXPDetailFragment")
                    LXPDetailFragment().apply {
                        val bundle = Bundle().apply {
                            putString("cardId", card.smartCardId)
                            putInt("graphId", R.id.graph_smartcard_navigation)
                            putInt("multiNavParentGraphId", multiNavParentGraphId)
                            putInt("sourceGraphId", R.id.graph_smartcard_navigation)
                            putBoolean("isFromMultiNav", true)
                            putString("navigationSource", this@SmartCardNavigationFragment.navigationSource)
                        }
                        arguments = bundle
                    }
                }

                // Each page is given an empty title.
                FragmentItems(fragment, "")
            }

            // The child fragment manager and the view's lifecycle tie the pages to this fragment's
            // view, not to the activity.
            val adapter = TabPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                pages
            )

            binding!!.viewPager.adapter = adapter
        }

        // An LO page's card marked complete (MultiNavViewModel): the pager's cards take it, as a smart card's page
        // marks its card, so that the pathway or journey that opened the pager loads its progress again. A card the
        // pager holds completed already (an answer seen again by a new pager) is left.
        multiNavViewModel.markCompleteResultView.observe(viewLifecycleOwner) { result ->
            val card = viewModel.getCardAt(viewModel.indexOfCard(result.cardId))
            if (result.returnCompleted && card != null && !card.isCompleted) {
                viewModel.markCardCompleted(result.cardId, true, result.response)
            }
        }

        // A null index means there is nothing to show yet, so the pager is left where it is.
        viewModel.cardIndexView.observe(viewLifecycleOwner) { index ->
            if (index == null) {
                return@observe
            }

            // Publishes the shown page to the LO pages, for example (2, externalId of card 2). The
            // second value is null when no card exists at that index or the card has no
            // externalId.
            multiNavViewModel.cardCount.value = index to viewModel.getCardAt(index)?.externalId

            val current = binding!!.viewPager.currentItem

            // Scrolls only when the pager is not already on that index, so an index that came from
            // the pager is not applied again.
            // The first index (the card tapped) comes before the pager's first layout, when a smooth scroll does
            // nothing (the pager showed the first card while its index was the tapped one's): it jumps there.
            if (current != index) {
                // The scroll is animated only once the pager has been laid out. Before that, the
                // pager jumps straight to the index.
                binding!!.viewPager.setCurrentItem(index, binding!!.viewPager.isLaidOut)
            }
        }

        // A swipe, or a scroll started by the index observer, arrives here. Its position is
        // written back to cardIndex, after a possible quiz redirect.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                // When no index is stored yet, the last page is taken to be 0.
                val current = viewModel.cardIndexView.value ?: 0

                // Check quiz redirect only when moving forward
                if (position > current) {

                    // A forward move may be replaced by a leap target. In that case the target is
                    // stored through setCurrentPage, and the index observer then scrolls the pager
                    // to it. The return skips storing the swiped position.
                    val redirected = resolveQuizRedirect(current, position)

                    if (redirected != position) {
                        setCurrentPage(redirected)
                        return
                    }
                }

                // Backward moves, and forward moves with no redirect, store the pager position as
                // the card index.
                viewModel.cardIndex.value = position
            }
        })

        binding!!.nextButton.setOnClickListener(NextCardClickListener(this))

        binding!!.previousButton.setOnClickListener(PreviousCardClickListener(this))
    }

    /**
     * Returns the page a move from index from to index to should end on. An out-of-range target
     * gives from, so the pager stays put. A backward move or a move to the same page gives to. A
     * forward move off an attempted quiz card gives the index of that quiz's leap target. For
     * example, a move from 3 to 4 off a passed quiz whose leap correctId is the card at index 7
     * returns 7. If that quiz was failed and wrongId's card is at index 4, the result equals to,
     * so 4 is returned.
     */
    fun resolveQuizRedirect(from: Int, to: Int): Int {

        // When the card count is not yet known, total is 0, every target is out of range, and from
        // is returned.
        val total = viewModel.cardCountView.value ?: 0

        if (to < 0 || to >= total) return from
        if (to <= from) return to

        val sourceCard = viewModel.getCardAt(from)

        if (sourceCard?.smartCardType == SmartCardType.QuizCard &&
            sourceCard.quizDetails?.hasAttempted == true
        ) {

            // A quiz counts as passed only if its details report both attempted and passed; a
            // missing passed flag counts as failed.
            val passed = sourceCard.quizDetails?.hasAttempted == true &&
                    sourceCard.quizDetails?.passed == true

            // Follow the leap of the selected quiz card to its correct or wrong target card
            val redirectIndex = run {
                // The leap is looked up for the card at cardIndex's current value, which must
                // itself be a quiz card, or no redirect is made.
                val selectedCard = viewModel.cardIndex.value?.let { viewModel.getCardAt(it) }
                if (selectedCard == null || selectedCard.smartCardType != SmartCardType.QuizCard) return@run -1
                val leapsList = viewModel.leaps?.leapsList
                if (leapsList.isNullOrEmpty()) return@run -1
                // Leaps are matched by the card id as an Int, so a smartCardId that does not parse
                // to an Int never redirects.
                val cardId = selectedCard.smartCardId.toIntOrNull() ?: return@run -1
                val leap = leapsList.firstOrNull { it.cardId == cardId } ?: return@run -1
                if (passed) {
                    viewModel.indexOfCard(leap.correctId.toString())
                } else {
                    viewModel.indexOfCard(leap.wrongId.toString())
                }
            }

            // A negative result from any step above, or a target equal to to, falls through and
            // returns to unchanged.
            if (redirectIndex > -1 && redirectIndex != to) {
                return redirectIndex
            }
        }

        return to
    }

    // ========== Helper Methods ==========

    /**
     * Sets the current page based on the provided index.
     */
    fun setCurrentPage(index: Int) {
        // An unknown card count counts as 0, so no index is in range.
        val count = viewModel.cardCountView.value ?: 0

        // Indexes outside the card list are ignored, leaving cardIndex, and so the pager,
        // unchanged.
        if (index in 0 until count) {
            viewModel.cardIndex.value = index
        }
    }
}
