/*
 * Color space connector whose convert hands packed colour values back unchanged, for any source,
 * destination and intent.
 */
package unnamed;

public final class IdentityMapper extends ColorSpaceConnector
{
    @Override
    public final long convert(long v)
    {
        return v;
    }

    public IdentityMapper(ColorSpace3 source, ColorSpace3 destination, int intent)
    {
        super(source, destination, intent);
    }
}
