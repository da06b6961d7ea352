/*
 * Shows the check-ins landing dashboard: it inflates a data-binding layout, takes its view model
 * from the check-ins navigation graph's back-stack entry, tints icons and buttons with one accent
 * color, and fills text from the view model's localization map and first-time content. Section
 * states arrive through four coroutines tied to the view lifecycle, while listener and collector
 * objects receive the fragment and call back into its public members. The nullable binding exists
 * only between onCreateView and onDestroyView, so every method that uses binding!! must run inside
 * that window. Injection in onAttach must come before the first read of the view model or the
 * adapter, because both read the injected fields.
 */
package com.zalnovik.learning.checkIns.dashboard

import unnamed.BackStackViewModelStoreProvider
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStore
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.setButtonRole
import unnamed.setHeading
import unnamed.AvatarDrawables
import unnamed.CheckInParticipantClickListener
import unnamed.CheckInsClickListener
import unnamed.CheckInsSearchMenuAction
import unnamed.CheckInsDashboardViewModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.PictureUrlUtils
import unnamed.ConversationIdHandler
import unnamed.DashboardBinding
import unnamed.DashboardClickForwarder
import unnamed.DashboardEmptyStateClickListener
import androidx.fragment.app.setFragmentResultListener
import unnamed.GuidelineUtil
import unnamed.ImageRequestFactory
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavBackStackEntry
import unnamed.ParticipantClickListener
import unnamed.ToolbarNavigationClickListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.Observer
import com.zalnovik.learning.models.getThemeColors
import unnamed.MeetingsSummaryAdapter
import unnamed.MeetingSummaryClickHandler
import unnamed.clear
import unnamed.hide
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import unnamed.setVisible
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import unnamed.applyButtonColors
import unnamed.CheckInsValueProvider

class CheckInsDashboardFragment : Fragment() {
    // Back stack entry of the check-ins graph that scopes the view model
    private val navControllerLazy = lazy {
        // Resolved on first read, which is when the view model or its creation extras are first
        // needed; getBackStackEntry throws IllegalArgumentException if R.id.navigationCheckIns is
        // not on the back stack at that moment.
        findNavController().getBackStackEntry(R.id.navigationCheckIns)
    }

    /**
     * Created on first access and then cached. The factory lambda reads viewModelFactory only at
     * creation, so it must run after onAttach has assigned that field. The store producer and the
     * extras producer share navControllerLazy, so both resolve the same back-stack entry a single
     * time.
     */
    val viewModel: CheckInsDashboardViewModel by ViewModelLazy(
        CheckInsDashboardViewModel::class,
        BackStackViewModelStoreProvider(navControllerLazy),
        { viewModelFactory },
        CreationExtrasProvider(navControllerLazy)
    )

    // The theme's first color, or color_primary when the theme or its color is missing.
    private val accentColor = lazy(CheckInsValueProvider(this, 0))

    // The adapter of the upcoming meetings shown on the dashboard.
    val adapter = lazy {
        // Built on first access and kept for the fragment's whole life, so the same adapter is
        // attached again to each new RecyclerView after the view is recreated. Building it reads
        // the accent color, glide and the view model's user.
        MeetingsSummaryAdapter(MeetingSummaryClickHandler(this), getAccentColor(), glide, getViewModel().user)
    }

    /**
     * Assigned in onCreateView and nulled in onDestroyView, so it never holds a destroyed view
     * hierarchy.
     */
    var binding: DashboardBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glide: ImageRequestFactory
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        // When the component is null nothing is assigned, and the first read of either lateinit
        // field then throws UninitializedPropertyAccessException.
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
            glide = component.imageRequestFactory.get()
        }
        // The fields are assigned before super.onAttach, so they are already set by the time any
        // later lifecycle callback runs.
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the guideline split when the fragment handles a configuration change itself;
        // like every caller of applyTabletLayout, it needs a live binding.
        applyTabletLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_check_ins_dashboard, container, false, null
        ) as DashboardBinding
        // Layout expressions that observe LiveData then follow the view's lifecycle rather than
        // the fragment's, which outlives the view.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter lets the RecyclerView it is registered with, and so the
        // old view tree, be released.
        binding?.recyclerViewUpcomingMeetings?.adapter = null
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onConfigurationChanged fires only on later changes, so the layout for the current
        // orientation is applied here once.
        applyTabletLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Starts with the first-time views hidden, every other section hidden, and isLoading
        // posted as true; the collectors below then decide what to show.
        setFirstTimeExperienceVisible(false)

        binding!!.run {
            recyclerViewUpcomingMeetings.adapter = adapter.value

            toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this@CheckInsDashboardFragment))

            // A new CheckInsSearchMenuAction is made for each isLoading change and invoked with
            // the new value.
            getViewModel().isLoading.observe(
                viewLifecycleOwner,
                Observer { CheckInsSearchMenuAction(toolbar, this@CheckInsDashboardFragment).invoke(it) }
            )

            imageViewUpcomingMeetingsIcon.setColorFilter(getAccentColor())
            imageViewFollowUpsIcon.setColorFilter(getAccentColor())
            imageViewSharedIcon.setColorFilter(getAccentColor())
            buttonSharedWithMeViewAll.setTextColor(getAccentColor())
            buttonUpcomingMeetingViewAll.setTextColor(getAccentColor())
            buttonFollowUpsViewAll.setTextColor(getAccentColor())
            applyButtonColors(buttonCreate, getAccentColor(), true)
            applyButtonColors(
                buttonGetStarted, getAccentColor(), true)
            applyButtonColors(
                buttonGetStartedNewCheckIn, getAccentColor(), true)

            setAccentColor(getAccentColor())

            // Resolved on the fragment, not the binding. Results sent under this key on the parent
            // fragment manager reach ConversationIdHandler, and they are delivered only while this
            // fragment is at least STARTED.
            setFragmentResultListener(
                "NAVIGATED_FROM_CREATE_CHECKIN_FRAGMENT",
                ConversationIdHandler(this@CheckInsDashboardFragment)
            )

            // The map is read once through .value, so if localization has not loaded yet these
            // texts keep their layout defaults and are not refreshed later. A missing key yields
            // null, and only the toolbar title falls back to an empty string.
            getViewModel().localization.value?.items?.run {
                toolbar.title =
                    this["Perf.Check-Ins.ParticipantPage.subHeading"].toTitleCaseForLocale() ?: ""
                // The whole header is lowercased and then its first letter uppercased before the
                // title-case helper runs, so "RECENT Conversations" becomes "Recent conversations"
                // first.
                textViewRecentConversations.text =
                    this["Perf.Check-Ins.LandingPage.recentConversationsHeader"]?.lowercase(
                        Locale.getDefault()
                    )
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                        .toTitleCaseForLocale()
                textViewRecentConversations.setHeading()
                textViewUpcomingMeetingTitle.text =
                    this["Perf.Check-Ins.UpcomingMeetings.upcomingMeetingsTitle"].toTitleCaseForLocale()
                textViewUpcomingMeetingTitle.setHeading()
                textViewFollowUps.text =
                    this["Perf.Check-Ins.FollowUpsPanel.headerTitle"].toTitleCaseForLocale()
                textViewFollowUps.setHeading()
                textViewOverdueLabel.text =
                    this["Perf.Check-Ins.FollowUps.overdueLabel"].toTitleCaseForLocale()
                textViewDueSoonLabel.text =
                    this["Perf.Check-Ins.FollowUps.dueSoonLabel"].toTitleCaseForLocale()
                textViewDueLaterLabel.text =
                    this["Perf.Check-Ins.FollowUps.dueLaterLabel"].toTitleCaseForLocale()

                buttonCreate.text =
                    this["Perf.Check-Ins.LandingPage.createNewConversationButtonLabel"]
                // Uses the same key as buttonCreate, so both create buttons always show the same
                // label.
                buttonGetStartedNewCheckIn.text = this["Perf.Check-Ins.LandingPage.createNewConversationButtonLabel"]

                textViewNoUpcomingMeetings.text =
                    this["Perf.Check-Ins.UpcomingMeetings.noUpcomingMeetings"].toTitleCaseForLocale()
                textViewNoFollowUpsTitle.text =
                    this["Perf.Check-Ins.FollowUps.noFollowUpsTitle"].toTitleCaseForLocale()
                textViewNoFollowUpsBody.text =
                    this["Perf.Check-Ins.FollowUps.noFollowUpsBody"]
            }

            // Also read once; when the configuration is null, the greeting, the first-time title
            // and the steps keep their layout defaults.
            getViewModel().landingPageConfiguration.value
                ?.apply {
                    textViewFirstStepName.text =
                        getString(R.string.welcome_hi, getViewModel().user.firstName)

                    val content = firstTimeExperienceContent
                    textViewFirstStepTitle.text = content?.textTitle

                    buttonGetStarted.text = content?.createConversationActionLabel
                    buttonGetStarted.setButtonRole()

                    // Steps are matched by their order field, not by list position, after null
                    // entries are dropped; for [order 3, null, order 1], step 1 shows the order-1
                    // item. When two steps share an order, the first one wins, and a missing order
                    // leaves that step's views untouched.
                    content?.getStartedSteps
                        ?.filterNotNull()
                        ?.firstOrNull { it.order == 1 }
                        ?.let { step ->
                            textViewStep1Heading.text = step.heading
                            textViewStep1Title.apply {
                                text = step.title
                                // Screen readers hear the two resource strings joined with the
                                // step's heading and title, instead of the title alone.
                                contentDescription =
                                    "${getString(R.string.acs_description_for)} ${step.heading} ${
                                        getString(
                                            R.string.acs_is
                                        )
                                    } ${step.title}"
                            }
                        }
                    content?.getStartedSteps
                        ?.filterNotNull()
                        ?.firstOrNull { it.order == 2 }
                        ?.let { step ->
                            textViewStep2Heading.text = step.heading
                            textViewStep2Title.apply {
                                text = step.title
                                contentDescription =
                                    "${getString(R.string.acs_description_for)} ${step.heading} ${
                                        getString(
                                            R.string.acs_is
                                        )
                                    } ${step.title}"
                            }
                        }
                    content?.getStartedSteps
                        ?.filterNotNull()
                        ?.firstOrNull { it.order == 3 }
                        ?.let { step ->
                            textViewStep3Heading.text = step.heading
                            textViewStep3Title.apply {
                                text = step.title
                                contentDescription =
                                    "${getString(R.string.acs_description_for)} ${step.heading} ${
                                        getString(
                                            R.string.acs_is
                                        )
                                    } ${step.title}"
                            }
                        }
                }

            // The section states are collected only while the view is at least STARTED.
            // repeatOnLifecycle cancels collection on stop and restarts it on the next start.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    FirstTimeUserStateCollector(this@CheckInsDashboardFragment).collect()
                }
            }

            // Each section has its own launch, so a collector that suspends until it is cancelled
            // cannot keep the sections after it from starting.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    UpcomingMeetingsFlowCollector(this@CheckInsDashboardFragment).collect()
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CheckInsDashboardRecentLauncher(this@CheckInsDashboardFragment).launch()
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CheckInsDashboardFollowUpsLauncher(this@CheckInsDashboardFragment).launch()
                }
            }
            // Both create buttons are wired once per view; the get-started button is wired
            // separately in setFirstTimeExperienceVisible.
            buttonGetStartedNewCheckIn.setOnClickListener(DashboardClickForwarder(this@CheckInsDashboardFragment))
            buttonCreate.setOnClickListener(CheckInsClickListener(this@CheckInsDashboardFragment))
        }
    }

    /**
     * Resets the avatar and name views, wires both of them to participant listeners for this user,
     * and then shows either a remote picture or an initials drawable.
     */
    fun bindCheckInUser(
        imgAvatar: AppCompatImageView, txtName: AppCompatTextView, user: CheckInsUserModel
    ) {
        imgAvatar.clear()
        txtName.clear()
        imgAvatar.setOnClickListener(CheckInParticipantClickListener(this@CheckInsDashboardFragment, user))
        txtName.setOnClickListener(ParticipantClickListener(this@CheckInsDashboardFragment, user))
        // Null name parts become empty strings, so a user with neither name shows a single space.
        txtName.text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}"
        // Falls back to false when the fragment has no activity; the flag goes to the initials
        // drawable.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false

        val pictureUrl = user.pictureUrl
        if (!pictureUrl.isNullOrBlank()) {
            // A relative or partial picture URL is combined with the current user's portal before
            // it is loaded.
            val resolvedUrl = PictureUrlUtils.buildPictureUrl(
                pictureUrl,
                getViewModel().user.portal
            )

            val requestBuilder = glide.loadBitmap(imgAvatar.context, resolvedUrl)
            // The initials drawable is used both while loading and on failure, and the image is
            // requested at 300 by 300 and cropped to a circle. If loadBitmap returns null, nothing
            // is loaded and the view stays cleared.
            requestBuilder?.centerCrop()?.placeholder(
                AvatarDrawables.createInitialsAvatar(
                    user.firstName, user.lastName, isTablet
                )
            )?.error(
                AvatarDrawables.createInitialsAvatar(
                    user.firstName, user.lastName, isTablet
                )
            )?.override(300, 300)?.transform(CircleCrop())?.into(imgAvatar)
            // Returning here keeps the initials fallback below from replacing the pending request.
            return
        }
        imgAvatar.setImageDrawable(
            AvatarDrawables.createInitialsAvatar(
                user.firstName, user.lastName, isTablet
            )
        )
    }

    // Java callers get the property's getter; this JVM name keeps the two apart.
    @JvmName("viewModelValue")
    fun getViewModel(): CheckInsDashboardViewModel = viewModel

    /**
     * The flag controls only the three first-time views; every other section is hidden whatever
     * the flag is, so callers must show the sections they need afterwards. isLoading is posted as
     * the inverse, so for visible = true observers later receive false on the main thread, and a
     * later post made before dispatch replaces it.
     */
    fun setFirstTimeExperienceVisible(visible: Boolean) {
        binding!!.apply {
            textViewFirstStepName.setVisible(visible)
            textViewFirstStepTitle.setVisible(visible)
            constraintLayoutFirstTimeExperienceSteps.setVisible(visible)
            getViewModel().isLoading.postValue(!visible)
            constraintLayoutRecentCheckIns.hide()
            textViewUpcomingMeetingTitle.hide()
            buttonUpcomingMeetingViewAll.hide()
            constraintLayoutUpcomingMeetingsEmpty.hide()
            recyclerViewUpcomingMeetings.hide()
            textViewFollowUps.hide()
            buttonFollowUpsViewAll.hide()
            constraintLayoutFollowUpsEmpty.hide()
            constraintLayoutFollowUps.hide()
            layoutBottom.hide()
            constraintLayoutSharedWithMe.hide()

            // The listener is reassigned on each call, replacing the one set before.
            buttonGetStarted.setOnClickListener(DashboardEmptyStateClickListener(this@CheckInsDashboardFragment))
        }
    }

    fun applyTabletLayout(isLandscape: Boolean) {
        // Both resource flags fall back to false without an activity, which gives the phone
        // guideline percentages.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        binding!!.let {
            GuidelineUtil.applyGuidelinePercents(
                it.guidelineLeft, it.guidelineRight, isLandscape, isTablet, is600Tablet
            )
        }
    }

    /**
     * Computed once per fragment instance, so the color read here is the one every view and the
     * adapter received.
     */
    fun getAccentColor(): Int = accentColor.value as Int

    /**
     * Gives ViewModelLazy the back-stack entry's default creation extras, which carry that entry's
     * arguments and saved-state owner to the factory.
     */
    class CreationExtrasProvider(private val lazy: Lazy<NavBackStackEntry>) : () -> CreationExtras {
        override fun invoke(): CreationExtras = lazy.value.defaultViewModelCreationExtras
    }
}
