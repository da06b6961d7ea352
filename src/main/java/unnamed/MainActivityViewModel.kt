package unnamed

/**
 * MainActivity's activity-scoped view model: the same class that fragments fetch from the
 * activity's store as TrainingViewModel4.
 */
typealias MainActivityViewModel = TrainingViewModel4
