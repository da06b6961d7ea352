/*
 * Renders the attendee list by reading the fragment's lazily built view model, flags and image
 * loader, and passing them with the scaffold padding to StatusFilterList.
 */
package com.zalnovik.learning.lxp.attendees

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.AttendeeActionHandler
import unnamed.StatusFilterList

@Composable
fun AttendeesContent(fragment: LXPAttendeesFragment, padding: PaddingValues) {
    val uiState = fragment.attendeesState.value
    val isExpanded = fragment.isExpanded
    val isSelectable = fragment.isSelectable
    // Keyed on the fragment, so the same handler survives recompositions until the fragment
    // instance changes.
    val handler = remember(fragment) { AttendeeActionHandler(fragment) }
    val imageLoader = fragment.coil

    StatusFilterList(uiState, isExpanded, isSelectable, handler, imageLoader, padding)
}
