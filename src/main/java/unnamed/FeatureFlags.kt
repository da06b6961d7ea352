package unnamed

/**
 * TEST_TAGS_AS_RESOURCE_ID reads as false until a value is supplied.
 */
object FeatureFlags {

    // Merging keeps the first of the two values.
    val TEST_TAGS_AS_RESOURCE_ID = PropertyKey(
        name = "TestTagsAsResourceId",
        defaultValue = false,
        merge = { a, b -> a }
    )
}
