/*
 * Exposes two playlist API handles of one type, one for recommended and one for created or
 * followed playlists.
 */
package com.zalnovik.learning.services

interface IPlaylistService {
    val recommendedApi: PlaylistService.API
    val createdFollowedApi: PlaylistService.API

}
