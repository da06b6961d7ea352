/*
 * Function object that passes each search string to MyLearningViewModel.setSearchQuery.
 */
package unnamed

class MyLearningSearchQueryCallback(val target: MyLearningViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        target.setSearchQuery(p1)
    }

}
