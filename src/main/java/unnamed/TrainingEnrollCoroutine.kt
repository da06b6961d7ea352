package unnamed

import android.net.Uri

/**
 * Fetch training info and while fetching, show the progress UI.
 * Then publish where the deep link navigates: if the fetched flag is not set, the deep link URI is kept;
 * otherwise the training is launched when the network is available or the training is available offline,
 * and it is reported as unavailable else.
 */

internal suspend fun MainActivityViewModel.enrollTraining(trainingId: String, uri: Uri) {
    // Every path below clears isLaunching before it returns.
    isLaunching.value = true
    val trainingMobileInfo = fetchTrainingMobileInfo(trainingId)
    // Actions are fetched only when the info is non-null, and before the destination is chosen.
    trainingMobileInfo.second?.let { fetchTrainingActions(it) }

    // With the flag unset the link redirects and carries the original URI.
    if (!trainingMobileInfo.first) {
        isLaunching.value = false
        val navigation = DeeplinkNavigationModel(trainingId, TrainingDeepLinkType.Redirect, trainingMobileInfo.second)
        navigation.deeplinkUri = uri
        navigationState.value = navigation
        return
    }
    if (networkUtilWrapper.isNetworkAvailable) {
        navigationState.value = DeeplinkNavigationModel(trainingId, TrainingDeepLinkType.Launch, trainingMobileInfo.second)
        isLaunching.value = false
    } else if (checkTrainingAvailable(trainingId)) {
        navigationState.value = DeeplinkNavigationModel(trainingId, TrainingDeepLinkType.Launch, trainingMobileInfo.second)
        isLaunching.value = false
    } else {
        navigationState.value = DeeplinkNavigationModel(trainingId, TrainingDeepLinkType.Unavailable, trainingMobileInfo.second)
        isLaunching.value = false
    }
    return
}
