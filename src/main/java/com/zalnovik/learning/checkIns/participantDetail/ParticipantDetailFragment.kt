/*
 * Shows one participant's detail screen: name, avatar, a three-page tab pager of check-in lists
 * and a button that starts the create flow. The nav-graph-scoped CheckInsViewModel supplies the
 * user theme, portal, image loader and localization, and is asked to load the participant's active
 * and archived check-ins once the view exists. It is built from a factory set in onAttach. Tab
 * titles and other view state are filled in later by collectors that are launched on the view
 * lifecycle and each handed this fragment. Views are reached through binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.zalnovik.learning.checkIns.participantDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ArchivedCheckInsFragment
import unnamed.AvatarDrawables
import unnamed.FragmentParticipantDetailBinding
import unnamed.CheckInsViewModel
import unnamed.ComposeHostFragment
import unnamed.NavigateToCreateCheckInFlowAction
import unnamed.FragmentItems
import unnamed.ParticipantDetailToCheckInAction
import unnamed.GraphParticipantDetailArgs
import unnamed.FragmentResultListener
import unnamed.GuidelineUtil
import unnamed.ParticipantCheckInsFragment
import unnamed.ParticipantDetailCollector
import unnamed.SharedWithMeTabTitleCollector
import unnamed.ParticipantDetailStartedCollector
import unnamed.ParticipantDetailTabConfigurator
import unnamed.PictureUrlUtils
import unnamed.adjustTabMargins
import unnamed.TabPagerAdapter
import unnamed.TextFormatUtils
import unnamed.applyButtonColors

class ParticipantDetailFragment : Fragment() {

    /**
     * Set by hand in onAttach from LearningApp.component; if that component is null, this stays
     * uninitialised and the first access to viewModel throws.
     */
    @Inject
    lateinit var checkInsFactory: ViewModelProvider.Factory

    /**
     * Scoped to the graphParticipantDetail navigation graph, so every destination in that graph
     * shares one instance; the factory lambda runs only when the instance is first created.
     */
    val viewModel: CheckInsViewModel by navGraphViewModels(R.id.graphParticipantDetail) {
        checkInsFactory
    }

    private val args by navArgs<GraphParticipantDetailArgs>()

    /**
     * Computed once, on first use in onViewCreated, as the first colour of the user's theme pair;
     * it needs an attached context at that moment.
     */
    private val indicatorColor: Int by lazy { getThemeColors(viewModel.user.theme.target, requireContext()).first }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called in that window.
     */
    var binding: FragmentParticipantDetailBinding? = null
    lateinit var adapter: TabPagerAdapter

    /**
     * The factory is assigned before super.onAttach so it is in place before anything can reach
     * viewModel.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            checkInsFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Reapplies the guideline percents when the configuration changes without the fragment being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParticipantDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(
            resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        )

        binding!!.tabsForCheckins.setSelectedTabIndicatorColor(indicatorColor)
        applyButtonColors(binding!!.createCheckInsButton, indicatorColor, true)

        // List order fixes the tab positions: active, archived, then the compose page. Each page
        // gets the participant id under "participantId", and the empty titles are left for the tab
        // configurator and collectors.
        val fragments = arrayListOf(
            FragmentItems(
                ParticipantCheckInsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("participantId", args.participant.id)
                    }
                },
                ""
            ),
            FragmentItems(
                ArchivedCheckInsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("participantId", args.participant.id)
                    }
                },
                ""
            ),
            FragmentItems(
                ComposeHostFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("participantId", args.participant.id)
                    }
                },
                ""
            )
        )

        adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
        binding!!.viewPager.adapter = adapter

        // TabLayoutMediator.attach requires the pager adapter to be set already, which is why this
        // follows the adapter assignment.
        TabLayoutMediator(
            binding!!.tabsForCheckins,
            binding!!.viewPager,
            ParticipantDetailTabConfigurator(this)
        ).attach()

        val context: Context =  requireContext()
        adjustTabMargins(context, binding!!.tabsForCheckins)

        // Missing names become empty strings, so a first name of "Ana" with no last name shows as
        // "Ana " with a trailing space.
        val firstName = args.participant.firstName ?: ""
        val lastName = args.participant.lastName ?: ""
        val fullName = "$firstName $lastName"
        binding!!.nameText.text = fullName

        // Treated as false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false

        val avatarView = binding!!.avatarImage
        // The initials avatar is set at once, so it stays visible when there is no picture URL,
        // the URL cannot be built, or the image loader returns no request.
        avatarView.setImageDrawable(AvatarDrawables.createInitialsAvatar(firstName, lastName, isTablet))

        args.participant.pictureUrl?.let { pictureUrl ->
            val baseUrl = viewModel.user.portal
            val url = PictureUrlUtils.buildPictureUrl(pictureUrl, baseUrl)
            url?.let {
                val imageLoader = viewModel.glide
                val requestContext = requireContext()
                val request = imageLoader.loadDrawable(requestContext, it)
                if (request != null) {
                    val firstName1 = args.participant.firstName ?: ""
                    val lastName1 = args.participant.lastName ?: ""
                    val placeholder = AvatarDrawables.createInitialsAvatar(firstName1, lastName1, isTablet)
                    val firstName2 = args.participant.firstName ?: ""
                    val lastName2 = args.participant.lastName ?: ""
                    val errorAvatar = AvatarDrawables.createInitialsAvatar(firstName2, lastName2, isTablet)
                    // Glide crops to a circle, skips the fade, shows the initials while loading
                    // and again on failure, and loads at 300 by 300 pixels with automatic disk
                    // caching.
                    val requestBuilder = request.circleCrop()
                        .dontAnimate()
                        .placeholder(placeholder)
                        .error(errorAvatar)
                        .override(300, 300)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    requestBuilder.into(binding!!.avatarImage)
                }
            }
        }

        // Both lists are requested for the same participant id; their results reach the pages
        // through the shared view model.
        viewModel.loadParticipantCheckIns(args.participant.id)

        viewModel.loadArchivedCheckIns(args.participant.id)


        val localization = viewModel.localization
        // When localization is null, the subtitle and button text keep their current values.
        localization?.let { localizationModel ->
            // The sub-heading is shown lower-cased with only its first letter capitalised
            (activity as MainActivity).supportActionBar?.setSubtitle(
                TextFormatUtils.run {
                    (localizationModel.items["Perf.Check-Ins.ParticipantPage.subHeading"] as String?)
                        ?.lowercase(Locale.getDefault())
                        ?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }.toTitleCaseForLocale()
                } ?: ""
            )
            // A missing key sets the button text to null.
            binding!!.createCheckInsButton.text =
                localizationModel.items["Perf.Check-Ins.LandingPage.createNewConversationButtonLabel"] as CharSequence?
        }

        // Collectors run on the view's lifecycleScope, so they are cancelled in onDestroyView and
        // relaunched with the next view.
        // The tab titles: active count, archived count, shared count.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs in its own coroutine, so one collection that never ends does not
            // stop the others from starting.
            ParticipantDetailCollector.collect(this@ParticipantDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ParticipantDetailStartedCollector(this@ParticipantDetailFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            SharedWithMeTabTitleCollector(this@ParticipantDetailFragment).collect()
        }

        binding!!.createCheckInsButton.setOnClickListener {
            // The whole participant is passed to the create flow, not just its id.
            findNavController().navigate(NavigateToCreateCheckInFlowAction(args.participant))
        }

        // Registered through the parent fragment manager with this fragment as lifecycle owner, so
        // a result is delivered only while this fragment is at least started; registering again
        // with the same key replaces the old listener.
        setFragmentResultListener(
            "NAVIGATED_FROM_CREATE_CHECKIN_FRAGMENT",
            FragmentResultListener(this, 1)
        )
    }

    /**
     * Reads both tablet flags as false when there is no activity, and needs binding to be non-null
     * because it sets both guidelines directly.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) == true
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) == true
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }
}
