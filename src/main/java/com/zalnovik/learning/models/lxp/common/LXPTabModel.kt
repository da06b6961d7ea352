/*
 * Builds the ordered tab list for a smart card, choosing the tabs by smartCardType. Each branch
 * creates a fresh mutable list whose tabIndex values run from 0 in display order. Every branch
 * includes a details tab, and it comes last whenever another tab comes first. Tab titles come from
 * string resources through the given context, and some take a count argument.
 */
package com.zalnovik.learning.models.lxp.common

import android.content.Context

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.TabKey.TAB_DETAILS
import com.zalnovik.learning.models.lxp.common.TabKey.TAB_JOURNEY_SMART_CARD
import com.zalnovik.learning.models.lxp.common.TabKey.TAB_PATHWAY_SMART_CARD
import com.zalnovik.learning.models.lxp.common.TabKey.TAB_SUBMISSIONS
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType

import unnamed.GalaxyConfigHelper
import unnamed.hasExistingSubmission

/**
 * multiCardState matters only for ProjectCard, where its isAssigned flag can add the submissions
 * tab.
 */
fun SmartCardModel.getTabScreenList(context: Context, multiCardState: SmartCardModel? = null): List<LXPTabItem> {


    val list: MutableList<LXPTabItem> = when (this.smartCardType) {
        SmartCardType.PathwayCard -> {
            mutableListOf(
                LXPTabItem(0, TAB_DETAILS, context.getString(R.string.res_details))
            ).apply {
                // A null or empty packSmartCards list leaves details as the only tab. For example,
                // 3 cards adds a smart-cards tab labelled with "3".
                if ((packSmartCards?.size ?: 0) > 0) {
                    // Inserting at 0 pushes details to position 1. Without the rewrite below, both
                    // tabs would carry tabIndex 0.
                    add(
                        0,
                        LXPTabItem(
                            0,
                            TAB_PATHWAY_SMART_CARD,
                            context.getString(
                                R.string.res_smart_cards,
                                packSmartCards?.size.toString()
                            )
                        )
                    )
                    // The details tab moves to the second position
                    set(1, get(1).copy(tabIndex = 1))
                }
            }
        }

        // Journey cards always show a sections tab first, then details. The sections count is 0
        // when journeySectionList is null.
        SmartCardType.JourneyCard -> {
            mutableListOf(
                LXPTabItem(
                    0,
                    TAB_JOURNEY_SMART_CARD,
                    context.getString(R.string.res_sections, (journeySectionList?.size ?: 0).toString())
                ),
                LXPTabItem(1, TAB_DETAILS, context.getString(R.string.res_details))
            )
        }

        SmartCardType.ProjectCard -> {
            when {
                // Submissions come first if a submission exists, or if the viewer isn't the author
                // and any anyone-may-submit (case-insensitive), assigned, or
                // multiCardState-assigned condition holds. A null projectDetails makes the
                // submitterType test false.
                hasExistingSubmission(this) || (!GalaxyConfigHelper.isCurrentUser(authorID) && (projectDetails?.submitterType.equals("anyone", true) || isAssigned || multiCardState?.isAssigned == true)) -> {
                    mutableListOf(
                        LXPTabItem(
                            0,
                            TAB_SUBMISSIONS,
                            context.getString(R.string.res_submissions)
                        ),
                        LXPTabItem(1, TAB_DETAILS, context.getString(R.string.res_details))
                    )
                }
                else -> {
                    // If none of those hold, for example for the author with no submission, only
                    // details is shown.
                    mutableListOf(
                        LXPTabItem(
                            0,
                            TAB_DETAILS,
                            context.getString(R.string.res_details)
                        ),
                    )
                }
            }
        }

        else -> {
            // Every other card type gets a single details tab.
            mutableListOf(
                LXPTabItem(0, TAB_DETAILS, context.getString(R.string.res_details))
            )
        }
    }


    return list
}
