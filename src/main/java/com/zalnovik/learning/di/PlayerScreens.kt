package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.VideoPlayerViewModel

/**
 * The LXP players: the full-screen video's view model for [AppComponent.viewModelFactory]
 * (LxpVideoFullScreenFragment takes the factory itself). Joined to [AppComponent] as `val playerScreens =
 * PlayerScreens(this)`.
 */
class PlayerScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[VideoPlayerViewModel::class.java] = Provider<ViewModel> { VideoPlayerViewModel() }
    }
}
