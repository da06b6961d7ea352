package unnamed

// Builds a converter for the given color space.
object BindingMapper : Function1<ColorSpace, TypeConverter<Color3, AnimationVector3D>> {
    override fun invoke(cs: ColorSpace): TypeConverter<Color3, AnimationVector3D> {
        // A new converter is built on each call, and the color space goes only to the
        // vector-to-color side.
        return TypeConverter(ColorToVector, VectorToColor(cs))
    }
}
