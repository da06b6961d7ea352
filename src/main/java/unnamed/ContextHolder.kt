package unnamed

/**
 * Provides one instance the component was made with (the app, its BoxStore): the providers read it as instance or value.
 */
class ContextHolder(@JvmField val instance: Any) : InjectedProvider<Any> {
    @JvmField val value: Any = instance

    override fun get(): Any = instance
}
