package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.User
import unnamed.Resource

/** The user's stored playlists: each one's details page and its lists of trainings. */
interface IPlaylistDetailsRepository {
    /** The stored list of the given type of the user's playlist, or null when none is stored. */
    fun fetchLocalPlaylistItem(user: User, playlistId: String, playlistItemsType: PlaylistItemsType): PlaylistItemsList?

    /** The user's playlist details as stored, updated whenever they change. */
    fun fetchDetails(user: User, playlistId: String): LiveData<Resource<PlaylistDetails>>

    /** Removes every stored playlist of the user (details and lists). */
    fun delete(user: User)
}
