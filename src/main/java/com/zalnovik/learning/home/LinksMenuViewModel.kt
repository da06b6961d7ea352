package com.zalnovik.learning.home

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.LoginBridgeService
import javax.inject.Inject
import unnamed.AppAnalytics
import unnamed.ExternalLinkOpener

/**
 * The links menu's state: the signed-in user (whose portal gives the links), the opener of a link
 * (portal links signed in through the login bridge) and the analytics of the taps.
 */
class LinksMenuViewModel @Inject constructor(
    val user: User,
    val linkNavigator: ExternalLinkOpener,
    val navigationSource: LoginBridgeService,
    val appAnalytics: AppAnalytics
) : ViewModel()
