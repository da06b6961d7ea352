/*
 * Keeps the owner's ripple node in step with the ripple configuration read through attach. With no
 * configuration, any existing node is detached. With a configuration and no node yet, a new node
 * is built, attached and recorded. A flag chooses between the modern and legacy node kinds, and
 * both receive the same interaction source, bounds, radius, color producer and alpha source.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MapViewSetupAction(val owner: RippleHost) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val coordinateResult = owner.attach(RippleKeys.rippleKey)
        val rippleKey = coordinateResult as RippleConfig?
        if (rippleKey == null) {
            owner.rippleNode?.let { owner.detachNode(it) }
        } else if (owner.rippleNode == null) {
            val color = RippleColorProducer(owner)
            val config = TrainingHostAction(owner)
            val spec = RippleSpecs.spec
            val rippleNode: AbstractRippleNode = if (RippleFlags.useNewRipple) {
                RippleNodeModern(
                    interactionSource = owner.interactionSource,
                    bounded = owner.bounded,
                    radius = owner.radius,
                    color = color,
                    rippleAlpha = config
                )
            } else {
                RippleNodeLegacy(
                    interactionSource = owner.interactionSource,
                    bounded = owner.bounded,
                    radius = owner.radius,
                    color = color,
                    rippleAlpha = config
                )
            }
            owner.attachNode(rippleNode)
            // Recording the node makes later runs skip creation while a configuration stays
            // present.
            owner.rippleNode = rippleNode
        }
    }
}
