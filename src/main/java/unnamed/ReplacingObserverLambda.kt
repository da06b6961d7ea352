/*
 * Keeps subscriber fed by a single source. Each value is mapped by transform, and only when the
 * result is a different object is the old source removed and the new one, if not null, added with
 * a ValueSetterLambda observer.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ReplacingObserverLambda(val transform: (Any?) -> ObservableData<Any?>?,
                              val current: Ref.ObjectRef<ObservableData<Any?>?>,
                              val subscriber: ActiveAwareLiveData<Any?>
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		val next = transform.invoke(value)
		if (current.element !== next) {
			val activeLiveData = current.element
			if (activeLiveData != null) {
				subscriber.removeSource(activeLiveData)
			}
			current.element = next

			next?.let {
				subscriber.addSource(it, DataTransforms.FunctionObserver(ValueSetterLambda(subscriber)))
			}
		}
	}
}
