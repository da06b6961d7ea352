package unnamed

/**
 * Implemented by the Application: hands out the injector that [InjectionHelper] uses to fill an
 * activity's or service's fields. Null while the application has no component yet.
 */
interface InjectorProvider {
    fun androidInjector(): Injector?

    fun interface Injector {
        fun inject(target: Any?)
    }
}
