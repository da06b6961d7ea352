/*
 * Adapts a Kotlin function to Transformer by casting its result to CameraProviderHolder.
 */
package unnamed

class ResultMapper2(val function: Function1<Any?, Any?>) : Transformer<Any?, CameraProviderHolder> {

    override fun apply(o: Any?): CameraProviderHolder {
        return function.invoke(o) as CameraProviderHolder
    }

}
