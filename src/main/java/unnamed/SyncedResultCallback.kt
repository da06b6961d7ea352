/*
 * Callback whose behaviour is chosen by idx. With 0 it takes a ResultState and, while holding the
 * registry's state lock, either passes the result to listeners under the key on success or clears
 * the key otherwise. Any other idx returns null.
 */
package unnamed

class SyncedResultCallback(private val idx:Int,private val arg0:Any?,private val arg1:Any?): Function1<Any?, Any?> {
    override operator fun invoke(value:Any?): Any? {
        when (idx) {
            0 -> {
                val result = value as ResultState<*>
                with(arg0 as ComponentRegistry) {
                    val lock = state
                    val key = arg1 as ComponentKey
                    // Locking on state orders these notifications against any other code that
                    // synchronizes on the same object.
                    synchronized(lock){
                        if (result.isSuccess()){
                            listeners.notifyResult(key, result)
                        }else{
                            listeners.notifyCleared(key)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // only looks up the item and checks the owner; yields no value
                val index = (value as Number).toInt()
                (arg1 as List<*>)[index]
                arg0 as ItemListOwner
                return null
            }
        }
    }
}
