/*
 * Renders observed data into one of three fragments, chosen by the integer type given at
 * construction. Type 0 shows goal details in GoalDetailsFragment, type 1 passes a Boolean? to
 * LearningAssessmentSectionFragment, and any other type passes a past-due count to
 * PastDueFragment. For type 0, the Resource status decides the path: LOADING turns the refresh
 * indicators on, ERROR turns them off and may show a toast, and SUCCESS binds the first goal item
 * into the fragment's binding and view model and then clears the indicators. The SUCCESS path
 * reads goalPreferences() many times to choose which sections, tabs and labels appear. The only
 * state kept between calls is the menu provider added most recently.
 */
package unnamed

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.LearningAssessmentSectionFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment
import com.google.android.material.tabs.TabLayoutMediator

// Shared observer: the type selects which fragment and payload are handled.
class GoalDetailsObserver(val fragment: Fragment, val type: Int) : Observer<Any?> {
    /**
     * Holds the provider added by the previous SUCCESS so the next SUCCESS can remove it before
     * adding a new one. It starts null, so on the first SUCCESS nothing is removed.
     */
    private var addedMenuProvider: GoalDetailsMenuProvider? = null
    /**
     * Each branch casts t to the payload its type expects. A payload of any other class throws
     * ClassCastException at the cast. For type 0, binding is dereferenced with !! on every status,
     * so the fragment's view binding must exist whenever an update arrives.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Unlike the else branch, this one does not check for null first, so a null t
                // makes this non-null cast throw.
                val tg = t as Resource<*>
                val goalDetailsFragment = fragment as GoalDetailsFragment
                when (tg.status) {
                    Status.SUCCESS -> {
                        // Inside with, unqualified names such as binding, navArgs() and
                        // requireActivity() resolve on the fragment. That is why the observer's
                        // own field is reached through this@GoalDetailsObserver.
                        with(goalDetailsFragment) {
                            // Only the first element of item is bound. An empty list, a null
                            // response or a null list skips all binding, but the
                            // refresh indicators are still cleared after the let block.
                            binding!!.coordinatorLayout.hideIt()
                            (tg.data as GoalDetailsResponseBean?)?.item?.firstOrNull()?.let { gdr ->
                                goalDetailsViewModel.goalDetailsState.value = gdr
                                // isLocked and canEditGoal are read once here and handed to the
                                // menu provider. If actions is null, canEditGoal falls back to
                                // false.
                                val isLocked = gdr.isLocked
                                val canEditGoal = gdr.actions?.canEdit ?: false

                                // This runs on every SUCCESS that has an item and replaces the
                                // previous provider. The provider is active only while the view
                                // is at least RESUMED, and it is removed when viewLifecycleOwner
                                // is destroyed.
                                this@GoalDetailsObserver.addedMenuProvider?.let {
                                    requireActivity().removeMenuProvider(it)
                                }
                                // The provider gets the current value of isSubmitting at
                                // construction. It does not follow later changes; only the next
                                // SUCCESS rebuilds it.
                                val newMenuProvider = GoalDetailsMenuProvider(
                                    this,
                                    canEditGoal,
                                    goalDetailsViewModel.isSubmitting,
                                    isLocked
                                )
                                this@GoalDetailsObserver.addedMenuProvider = newMenuProvider
                                // Tying the provider to viewLifecycleOwner rather than the
                                // fragment means a recreated view registers its own provider on
                                // the next SUCCESS.
                                requireActivity().addMenuProvider(
                                    newMenuProvider,
                                    viewLifecycleOwner,
                                    Lifecycle.State.RESUMED
                                )

                                goalDetailsViewModel.hasMoreComments = gdr.actions?.canEdit ?: false

                                goalDetailsViewModel.isRefreshing =
                                    (gdr.actions?.canUpdateProgress ?: false) &&
                                            (gdr.actions?.canEdit ?: false) &&
                                            (!goalDetailsViewModel.isSubmitting)

                                goalDetailsViewModel.hasMoreComments = gdr.actions?.canEdit ?: false

                                // Set the title
                                title = if (navArgs().isOwner) {
                                    "* ${gdr.title}"
                                } else {
                                    gdr.title
                                }
                                // The owner row is visible only for the owner. Its text is filled
                                // further down, and only when gdr.owner is not null.
                                binding!!.goalOwner.showIfConditionTrue(navArgs().isOwner)
                                binding!!.title = title

                                // Only set up the ViewPager adapter once
                                if (binding!!.viewPager.adapter == null) {
                                    // Tabs are added in a fixed order: tasks and targets,
                                    // attachments, success, comments. The pager is built from this
                                    // list once and is not rebuilt on later updates, so a
                                    // preference or flag that changes afterwards does not add or
                                    // remove tabs.
                                    val fragmentList = mutableListOf<FragmentItems>()

                                    // Show tasks and targets section
                                    val includeTasks = goalPreferences()?.localizations?.tasks?.included == true
                                    // Tasks and targets share one tab. It is added when either one
                                    // is included, and its title comes from tasksTargetsTitle.
                                    val includeTargets = goalPreferences()?.localizations?.targets?.included == true
                                    if (includeTasks || includeTargets) {
                                        val tasks = getString(R.string.res_task)
                                        val targets = getString(R.string.res_target)
                                        val message =
                                            goalDetailsViewModel.tasksTargetsTitle(
                                                includeTasks,
                                                includeTargets,
                                                tasks,
                                                targets,
                                                goalPreferences()
                                            )
                                        // sourceId falls back to -1 when the goal has no source
                                        // type. The same fallback is used for
                                        // isReadOnlyForSourceType below.
                                        val goalId = navArgs().goalId.toString()
                                        val sourceId = gdr.sourceTypeId ?: -1

                                        fragmentList.add(
                                            FragmentItems(
                                                GoalTaskTargetListFragment().apply {
                                                    // hasChildGoal is read back from goalDetailsState,
                                                    // which was set to gdr at the start of this block.
                                                    // It therefore reflects this item, or false when the
                                                    // value is null.
                                                    arguments = createBundle(
                                                        "goalId" to goalId,
                                                        "sourceId" to sourceId,
                                                        "hasChildGoal" to (goalDetailsViewModel.goalDetailsState.value?.hasChildGoal
                                                            ?: false),
                                                        "isFromCheckIn" to navArgs().isFromCheckIn
                                                    )
                                                }, message
                                            )
                                        )
                                    }


                                    // Show attachments section
                                    val includeAttachments = goalPreferences()?.localizations?.attachments?.included == true
                                    if (includeAttachments) {
                                        // Attachments need both the preference and a state that is
                                        // neither submitting nor opened from a check-in. For
                                        // example, if attachments are included but isSubmitting is
                                        // true, only the other tabs are added.
                                        if (!goalDetailsViewModel.isSubmitting && !navArgs().isFromCheckIn) {
                                            // The tab title prefers the localized label from
                                            // preferences and otherwise falls back to the resource
                                            // string. The same title is passed both in the bundle
                                            // and as the tab label.
                                            val attachmentTitle =
                                                goalPreferences()?.localizations?.attachments?.localization
                                                    ?: getString(R.string.res_attachments)
                                            val themeColor = userThemeColor()
                                            // maxAttachment and maxAttachmentFileSize may be null
                                            // when preferences are missing, and they go into the
                                            // bundle as they are.
                                            val maxAttachment = goalPreferences()?.maxAttachment
                                            val maxAttachmentFileSize =
                                                goalPreferences()?.maxAttachmentFileSize
                                            fragmentList.add(
                                                FragmentItems(
                                                    GoalAttachmentsFragment().apply {
                                                        arguments = createBundle(
                                                            "attachmentTitle" to attachmentTitle,
                                                            "userThemeColor" to themeColor,
                                                            "maxAttachment" to maxAttachment,
                                                            "maxAttachmentFileSize" to maxAttachmentFileSize
                                                        )
                                                    }, attachmentTitle
                                                )
                                                // Add the attachment section fragment
                                            )
                                        }
                                    }

                                    // Show success section
                                    val includeSuccess =
                                        goalPreferences()?.localizations?.success?.included == true
                                    if (includeSuccess) {
                                        // Success descriptors are skipped when the screen was
                                        // opened from a check-in, but unlike attachments and
                                        // comments they are not gated on isSubmitting.
                                        if (!navArgs().isFromCheckIn) {
                                            val localization =
                                                goalPreferences()?.localizations?.success?.localization
                                                    ?: getString(R.string.success_descriptors)
                                            fragmentList.add(
                                                FragmentItems(
                                                    SuccessDescriptorsFragment().apply {
                                                        arguments = createBundle(Pair("successDescriptorTitle", localization))
                                                    }, localization
                                                )
                                            )
                                        }

                                    }

                                    // Show comments section
                                    val includeComments =
                                        goalPreferences()?.localizations?.comments?.included == true
                                    if (includeComments) {
                                        // Comments use the same gating as attachments: preference
                                        // included, not submitting, not from check-in.
                                        if (!goalDetailsViewModel.isSubmitting && !navArgs().isFromCheckIn) {
                                            val commentTitle =
                                                goalPreferences()?.localizations?.comments?.localization
                                                    ?: getString(R.string.res_comments)
                                            val themeColour = userThemeColor()
                                            // The lighter colour is read from
                                            // userLighterThemeColor at this moment, so the bundle
                                            // gets whatever value it holds now.
                                            val lightColour =
                                                userLighterThemeColor.value
                                            fragmentList.add(
                                                FragmentItems(
                                                    CommentsFragment().apply {
                                                        arguments = createBundle(
                                                            "commentTitle" to commentTitle,
                                                            "userThemeColor" to themeColour,
                                                            "userLighterThemeColor" to lightColour
                                                        )
                                                    }, commentTitle
                                                )
                                            )
                                        }
                                    }

                                    // Visibility follows only the preference flags, not whether
                                    // each tab was actually added. For example, if only comments
                                    // are included and isFromCheckIn is true, the tab strip is
                                    // visible while fragmentList is empty.
                                    binding!!.isTabsVisible =
                                        (includeTasks || includeTargets || includeAttachments || includeSuccess || includeComments)
                                    // The adapter uses childFragmentManager and the fragment's
                                    // lifecycle, so the tab fragments belong to
                                    // GoalDetailsFragment.
                                    val adapter =
                                        TabPagerAdapter(
                                            childFragmentManager,
                                            lifecycle,
                                            fragmentList
                                        )
                                    binding!!.viewPager.adapter = adapter

                                    // attach() links the tab strip to the pager. It runs only
                                    // inside the adapter-null check, so the mediator is attached
                                    // once for each binding.
                                    TabLayoutMediator(
                                        binding!!.tabLayoutGoalDetails,
                                        binding!!.viewPager,
                                        GoalDetailsTabTitleConfigurator(adapter)
                                    ).attach()
                                }
                                val context = requireContext()
                                val tabs = binding!!.tabLayoutGoalDetails
                                // Margins are adjusted on every SUCCESS, even though the tabs
                                // themselves are created only once.
                                adjustTabMargins(context, tabs)

                                // Set description
                                val descriptionText = gdr.description
                                // With a null description, the view's visibility is left as it
                                // was. It is neither shown nor hidden here.
                                if (descriptionText != null) {
                                    val includeDescriptions =
                                        goalPreferences()?.localizations?.description?.included == true
                                    if (includeDescriptions) {
                                        binding!!.txtGoalDetailsGoalDescription.visibility =
                                            View.VISIBLE
                                        // Compact HTML parsing turns the markup into text.
                                        // Embedded objects such as images become U+FFFC, which is
                                        // stripped on the next line.
                                        val fullDescription =
                                            Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_COMPACT)
                                        val fullDescriptionString =
                                            fullDescription.toString().replace("\uFFFC", "")
                                        // Any run of two or more whitespace characters, newlines
                                        // included, becomes one space. Only single newlines
                                        // survive. For example, "Plan A\n\nPlan B" becomes "Plan A
                                        // Plan B", while "Plan A\nPlan B" keeps its newline.
                                        val cleanedDescription =
                                            fullDescriptionString.replace("\\s{2,}".toRegex(), " ")
                                        // Only the text before the first remaining newline is
                                        // shown inline. In the example "Plan A\nPlan B", the
                                        // preview is "Plan A".
                                        val firstLineDescription =
                                            if (cleanedDescription.indexOf("\n") != -1) {
                                                cleanedDescription.substring(
                                                    0,
                                                    cleanedDescription.indexOf("\n")
                                                )
                                            } else {
                                                cleanedDescription
                                            }
                                        binding!!.txtGoalDetailsGoalDescription.text =
                                            firstLineDescription

                                        // The expandable text gets the raw HTML descriptionText,
                                        // not the cleaned preview. Tapping the link calls
                                        // showFullDescription on the fragment.
                                        binding!!.txtGoalDetailsGoalDescription.setExpandableText(
                                            descriptionText,
                                            userThemeColor(),
                                            getString(R.string.res_view_full_description)
                                        ) {
                                            showFullDescription()
                                        }

                                    } else {
                                        binding!!.txtGoalDetailsGoalDescription.visibility =
                                            View.GONE
                                    }

                                }

                                // Set status
                                if (goalPreferences()?.localizations?.status?.included == true) {
                                    binding!!.isStatusProgressVisible = true
                                    binding!!.isStatusVisible = true
                                    // The localized label gets a colon appended. When the
                                    // localization is missing, the resource string is used as it
                                    // is, with no colon added here.
                                    binding!!.statusLabel =
                                        goalPreferences()?.localizations?.status?.localization?.plus(
                                            ":"
                                        ) ?: getString(
                                            R.string.details_status
                                        )
                                    binding!!.statusValue = gdr.progressStatus
                                }
                                // Set progress color
                                val progressColor = gdr.progressColor
                                // Color.parseColor accepts strings such as "#RRGGBB" and throws
                                // IllegalArgumentException on input it cannot parse. A null
                                // progressColor uses the user theme colour instead.
                                val colorInt = when {
                                    progressColor != null -> Color.parseColor(progressColor)
                                    else -> userThemeColor()
                                }
                                binding!!.progressColor = colorInt

                                // Set progress
                                val progressIsNotCapped =
                                    goalPreferences()?.canExceed100 == false
                                val hasLinkedItems = gdr.hasTasks || gdr.hasTargets
                                val progressIsIncluded =
                                    goalPreferences()?.localizations?.progress?.included == true
                                // The progress bar is shown only when progress is included,
                                // canExceed100 is false, and the goal has neither tasks nor
                                // targets. For example, a goal with hasTasks=true never shows the
                                // bar, whatever the preferences say.
                                val isProgressVisible =
                                    progressIsIncluded && (progressIsNotCapped && !hasLinkedItems)
                                binding!!.isProgressVisible = isProgressVisible
                                // A null preference chain counts as not read-only.
                                val isReadProgress =
                                    goalPreferences()?.localizations?.progress?.isReadOnlyForSourceType(
                                        gdr.sourceTypeId ?: -1
                                    ) ?: false
                                // Editing needs progress included, no linked items, a source type
                                // that is not read-only, and the isRefreshing value computed
                                // above. Opening from a check-in disables it in every case.
                                val conditions =
                                    progressIsIncluded && hasLinkedItems.not() && isReadProgress.not() && goalDetailsViewModel.isRefreshing
                                binding!!.isProgressEnabled = conditions && !navArgs().isFromCheckIn

                                if (isProgressVisible) {
                                    // toInt() truncates, so a progress of 67.9 puts the bar at 67.
                                    binding!!.progressBar.progress = gdr.progress.toInt()
                                }

                                if (goalPreferences()?.localizations?.progress?.included == true) {
                                    binding!!.isStatusProgressVisible = true
                                    binding!!.isProgressLabelVisible = true
                                    // The value is rounded through formatFloat and parsed back
                                    // with parseFloatOrZero. If either step throws, the raw
                                    // progress is used unrounded.
                                    val progressFormatted: Float = try {
                                        val progressRaw = gdr.progress.toFloat()
                                        val formatted =
                                            formatFloat(progressRaw, decimalPlaces())
                                        parseFloatOrZero(formatted)
                                    } catch (e: Exception) {
                                        gdr.progress.toFloat()
                                    }
                                    // With decimalPlaces() returning 1, the pattern is "%.1f", and
                                    // 33.333 is shown as "33.3". String.format uses the default
                                    // locale, so the decimal separator can be a comma.
                                    val decimalFormat = "%.${decimalPlaces()}f"
                                    val formattedString = decimalFormat.format(progressFormatted)
                                    binding!!.progressText = formattedString
                                    progressValue = progressFormatted
                                    // This mirrors isReadProgress negated. A null chain counts as
                                    // editable, so the result is true.
                                    val conditionProgress =
                                        goalPreferences()?.localizations?.progress?.isReadOnlyForSourceType(
                                            gdr.sourceTypeId ?: -1
                                        )?.not() ?: true
                                    // The bar's enabled state is set only when progress is
                                    // included. It does not check isProgressVisible or linked
                                    // items, unlike isProgressEnabled above.
                                    binding!!.progressBar.isEnabled =
                                        conditionProgress && goalDetailsViewModel.isRefreshing && !navArgs().isFromCheckIn
                                }

                                //Set categories
                                if (goalPreferences()?.localizations?.categories?.included == true) {
                                    // A null categories list hides the row. An empty list gives an
                                    // empty string, which is not null, so the row stays visible
                                    // with only the label.
                                    val categoryString = gdr.categories?.joinToString(", ")
                                    if (categoryString != null) {
                                        binding!!.isCategoriesVisible = true
                                        binding!!.categoriesText.text =
                                            goalDetailsViewModel.formatLabel(
                                                goalPreferences()?.localizations?.categories?.localization?.plus(
                                                    ":"
                                                ) ?: getString(R.string.res_categories), categoryString
                                            )
                                    } else {
                                        binding!!.isCategoriesVisible = false
                                    }
                                }
                                //Set perspective
                                if (goalPreferences()?.localizations?.perspective?.included == true) {

                                    // Perspective follows the same pattern as categories: a null
                                    // value hides the row, and any non-null string is shown with
                                    // its label.
                                    val perspectiveString = gdr.perspective
                                    if (perspectiveString != null) {
                                        binding!!.isPerspectiveVisible = true
                                        binding!!.perspectiveText.text =
                                            goalDetailsViewModel.formatLabel(
                                                goalPreferences()?.localizations?.perspective?.localization?.plus(
                                                    ":"
                                                ) ?: getString(R.string.perspective),
                                                perspectiveString
                                            )
                                    } else {
                                        binding!!.isPerspectiveVisible = false
                                    }
                                }
                                // The heading lists perspective first, then categories, joined
                                // with " & ". For example, with both included and localized as
                                // "Perspective" and "Categories", it reads "Perspective &
                                // Categories".
                                val titleBuilder = StringBuilder()

                                if (goalPreferences()?.localizations?.perspective?.included == true) {
                                    val perspectiveTitle =
                                        goalPreferences()?.localizations?.perspective?.localization
                                            ?: getString(R.string.perspective)
                                    titleBuilder.append(perspectiveTitle)
                                }

                                if (goalPreferences()?.localizations?.categories?.included == true) {
                                    if (titleBuilder.isNotEmpty()) {
                                        titleBuilder.append(" & ")
                                    }

                                    val categoryTitle =
                                        goalPreferences()?.localizations?.categories?.localization
                                            ?: getString(R.string.categories)
                                    titleBuilder.append(categoryTitle)
                                }
                                // When neither section is included, the builder stays empty, and
                                // ifBlank falls back to the owner-details string.
                                binding!!.ownerDetailsText.text =
                                    titleBuilder.toString().ifBlank { getString(R.string.owner_details) }

                                if (navArgs().isOwner) {
                                    val owner = gdr.owner
                                    if (owner != null) {
                                        val firstName = owner.firstName
                                        val lastName = owner.lastName
                                        // The owner's first and last names are joined with one
                                        // space and formatted with the owner label.
                                        binding!!.goalOwner.text = goalDetailsViewModel.formatLabel(
                                            getString(R.string.owner),
                                            "$firstName $lastName"
                                        )
                                    }
                                }
                                val goalPreferences = goalPreferences()
                                // mutableMapOf keeps insertion order, so rows appear as start
                                // date, due date, weight. Two titles with the same text share a
                                // key, so the later value replaces the earlier one and keeps the
                                // earlier position.
                                val summaryPropertyMap = mutableMapOf<String, String>()
                                // Old rows are cleared first, so repeated SUCCESS updates do not
                                // stack duplicate rows in the grid.
                                binding!!.detailRows.removeAllViews()
                                // Populate startDate if included
                                if (goalPreferences?.localizations?.startDate?.included == true) {
                                    val startDate = gdr.startDate
                                    val startDateTitle =
                                        goalPreferences?.localizations?.startDate?.localization
                                            ?: getString(R.string.res_start_date)
                                    // An included date with no value still adds a row, with an
                                    // empty string as its value.
                                    summaryPropertyMap[startDateTitle] = startDate ?: ""
                                }

                                if (goalPreferences?.localizations?.dueDate?.included == true) {
                                    val dueDate = gdr.dueDate
                                    val dueDateTitle =
                                        goalPreferences?.localizations?.dueDate?.localization
                                            ?: getString(R.string.res_dueDate)
                                    summaryPropertyMap[dueDateTitle] = dueDate ?: ""
                                }

                                if (goalPreferences?.localizations?.weight?.included == true) {
                                    val weight = gdr.weight
                                    val weightTitle =
                                        goalPreferences?.localizations?.weight?.localization
                                            ?: getString(R.string.res_weight)
                                    val decimalPlace = decimalPlaces()
                                    // With decimalPlaces() of 2 and a weight of 12.5, the value
                                    // becomes "12.50" followed by the percentage symbol.
                                    summaryPropertyMap[weightTitle] =
                                        "%.${decimalPlace}f".format(weight) + getString(R.string.percentage_sym)
                                }

                                // The details block is shown only when at least one of the three
                                // properties is included.
                                if (summaryPropertyMap.isNotEmpty()) {
                                    binding!!.isDetailsVisible = true
                                    binding!!.detailRows.populateSummaryGrid(
                                        summaryPropertyMap.toList()
                                    )
                                } else {
                                    // Keep them hidden
                                    binding!!.isDetailsVisible = false
                                }
                                // The parent id falls back to -1, so a goal with no parent is sent
                                // as "-1". This call runs on each SUCCESS that has an item.
                                goalDetailsViewModel.loadGoalDetails(
                                    gdr.id.toString(),
                                    (gdr.parentId ?: -1L).toString()
                                )

                            }
                            // postValue delivers on the main thread later, while the swipe
                            // indicator on the next line is cleared at once. Both run even when no
                            // item was bound.
                            mainActivityViewModel.shouldActivateRefresh.postValue(false)
                            binding!!.swipeRefresh.isRefreshing = false

                        }
                    }

                    // On an error the content stays hidden and the refresh indicators are cleared.
                    // The toast is shown only when isFragmentActive passes, but the binding is
                    // still dereferenced either way.
                    Status.ERROR -> {
                        goalDetailsFragment.binding!!.coordinatorLayout.hideIt()
                        if (isFragmentActive(goalDetailsFragment)) {
                            goalDetailsFragment.showToast(
                                goalDetailsFragment.getString(R.string.login_something_went_wrong)
                            )
                        }
                        goalDetailsFragment.mainActivityViewModel.shouldActivateRefresh.postValue(false)
                        goalDetailsFragment.binding!!.swipeRefresh.isRefreshing = false
                    }

                    Status.LOADING -> {
                        // LOADING only turns the refresh indicators on. The content layout is left
                        // as it is.
                        goalDetailsFragment.mainActivityViewModel.shouldActivateRefresh.postValue(true)
                        goalDetailsFragment.binding!!.swipeRefresh.isRefreshing = true
                    }
                }
            }

            1 -> {
                // Type 1 accepts null, and the nullable Boolean is passed to updateSectionState
                // unchanged.
                val tg = t as Boolean?
                LearningAssessmentSectionFragment.updateSectionState(fragment as LearningAssessmentSectionFragment, tg)
            }

            else -> {
                // Every type other than 0 and 1 ends up here. A null update or a Resource with no
                // data returns without touching the fragment.
                if (t == null) return
                val tg = t as Resource<*>
                if (tg.data == null) return
                // The data must be a UserMetrics. Its transcriptMetrics.pastDueCount is forwarded
                // to the PastDueFragment as is.
                val pastDueCount = (tg.data as UserMetrics).transcriptMetrics.pastDueCount
                (fragment as PastDueFragment).updatePastDueCount(pastDueCount)
            }
        }
    }
}
