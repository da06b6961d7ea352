/*
 * Dispatches on method: 0 passes a ListScope argument to the wrapped ForwardBackEventLambda, then
 * calls subListIndexFinder on that scope and returns Unit; any other value ignores the argument
 * and returns the wrapped CourseRecordHolder's dateLoIds.
 */
package unnamed

class ActionLambda3(private val participantPresenterClass: Any, private val method: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (method) {
            0 -> {
                val scope = p1 as ListScope
                val participantPresenter = (participantPresenterClass as ForwardBackEventLambda)
                participantPresenter.invoke(scope)
                scope.subListIndexFinder()
                Unit
            }

            else -> {
                val courseRecord = participantPresenterClass as CourseRecordHolder
                val dateLoIds = courseRecord.dateLoIds
                dateLoIds
            }

        }
    }
}
