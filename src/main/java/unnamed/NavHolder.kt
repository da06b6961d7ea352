package unnamed

// Holds the nav controller and the navigation helpers built on it
class NavHolder(val navController: NavController) {

    /**
     * Every helper gets this holder, so all of them navigate through the same navController.
     */
    val webViewLauncher = WebViewLauncher(this)

    val selectionDialogLauncher = SelectionDialogLauncher(this)

    val dispatchLambda = DispatchLambda2(this,1)

    val curriculumEventMapper = CurriculumEventMapper(this,1)

    val launchEventForwarder = LaunchEventForwarder(this)

    val launchSessionHandler = LaunchSessionHandler(this)

    val navigateToTrainingDetails = NavigateToTrainingDetails(this)

    val skillRateArgsBuilder = SkillRateArgsBuilder(this)

}
