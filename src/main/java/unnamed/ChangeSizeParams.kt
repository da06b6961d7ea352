package unnamed

internal data class ChangeSizeParams(
    val alignment: Alignment4,
    val size: (IntSizeUtils) -> IntSizeUtils,
    val animationSpec: AnimationSpec3
) {
    // Clipping is always on, so it only shows up in the hash and the text form.
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + animationSpec.hashCode()
        // The constant true is folded in like a fourth field. Equality uses only the three
        // properties, so equal objects still hash alike.
        return result * 31 + true.hashCode()
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}
