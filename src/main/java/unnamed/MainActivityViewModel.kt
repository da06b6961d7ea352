package unnamed

/**
 * MainActivity's activity-scoped view model: the same class that fragments fetch from the
 * activity's store as MainViewModel.
 */
typealias MainActivityViewModel = MainViewModel
