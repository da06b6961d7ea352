package unnamed

/**
 * A factory for creating [NavOptions] instances.
 */
class ServiceOptionsFactory : PairConsumer {

    // Not supported; always throws.
    override fun accept(first: Any?, second: Any?) {
        // Always throws NullPointerException, whatever the arguments.
        throw NullPointerException()
    }

    companion object {
        /**
         * Create a [NavOptions] with the given builder configuration.
         */
        @JvmStatic
        fun create(
            optionsBuilder: NavOptionsBuilder.() -> Unit
        ): NavOptions {
            // Each call applies the block to a fresh builder, so calls share no state.
            val builder = NavOptionsBuilder()
                .apply(optionsBuilder)
            return builder.build()
        }
    }

}
