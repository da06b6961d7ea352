/*
 * Links a void future to a completer: success completes it with the preset course record, and
 * failure passes the exception on.
 */
package unnamed

class ResultCallbackAdapter(val callback: CallbackHost.CallbackCompleter<CourseRecord>, val result: CourseRecord) : FutureCallback<Void> {
    override fun onFailure(t: Throwable) {
        callback.setException(t)
    }

    override fun onSuccess(v: Void?) {
        callback.set(result)
    }
}
