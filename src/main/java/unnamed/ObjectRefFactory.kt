package unnamed

import kotlin.jvm.internal.Ref

class ObjectRefFactory : ChangeNotifier.CheckedChangeListener<Dispatcher2> {

    /**
     * This listener callback does nothing.
     */
    override fun invoke(obj: Dispatcher2) {
    }

    companion object {
        @JvmStatic
        fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
            // Rethrows the exception when the raw result holds a failure
            Result.success(result).getOrThrow()
            // The returned ref always starts with a null element. `result` is only checked and
            // never stored.
            return Ref.ObjectRef()
        }
    }

}
