package unnamed

/**
 * Creates custom accessibility action.
 *
 * @param label Custom action label
 * @param action Custom action block
 */
class CustomAccessibilityAction(
    val label: String,
    val action: () -> Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false
        if (label != other.label) return false
        // Actions match only when they hold the very same lambda instance; separately created
        // lambdas with equal labels differ.
        return action === other.action
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomAccessibilityAction(label=$label, action=$action)"
    }
}
