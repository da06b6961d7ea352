package com.zalnovik.learning.assessment.navbar

/**
 * The attempt's side navigation ([navigationView]) and who hears a question picked there ([listener]): a row's tap
 * (NavigationQuestionClickListener) marks its question selected in the navigation's attempt and hands on its section
 * and question number. Written from its callers.
 */
class AssessmentNavigationController(val navigationView: FilterView, var listener: Listener?) {

    interface Listener {
        fun onQuestionSelected(sectionNumber: Int, questionNumber: Int)
    }

    init {
        navigationView.controller = this
    }
}
