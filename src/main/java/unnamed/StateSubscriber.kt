package unnamed

/*
A listener that updates a mutable state and also forwards the record's text to onResult.
*/

class StateSubscriber(private val stateHolder: MutableState3<in ResultRecord>, private val onResult: (String) -> Unit) :
    (ResultRecord) -> Unit {
    /**
     * The state is updated before onResult runs, so the callback sees the new record.
     */
    override operator fun invoke(mi: ResultRecord) {
        stateHolder.value = mi
        val text = mi.content.text
        onResult(text)
    }
}
