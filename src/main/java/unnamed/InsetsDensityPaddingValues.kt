/*
 * Exposes insets through tk2 at a fixed density. Each override calls an insets method inside
 * with(density), then t(). The pairings cross: for example, a calls c.
 */
package unnamed

internal data class InsetsDensityPaddingValues(
    val insets: SD3,
    val density: Br0,

    ) : tk2 {


    override fun a() = with(density) {
        insets.c(this).t()
    }

    override fun b(layoutDirection: kw1) = with(density) {
        insets.d(this, layoutDirection).t()
    }

    override fun c(layoutDirection: kw1) = with(density) {
        insets.b(this, layoutDirection).t()
    }

    override fun d() = with(density) {
        insets.a(this).t()
    }

    override fun toString() = "InsetsPaddingValues(insets=$insets, density=$density)"
}
