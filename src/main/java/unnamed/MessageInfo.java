/*
 * Keeps a default message, an info string and an object array, and derives an int of flags from
 * the start of the info string. getCode and isAvailable each read bits of those flags.
 */
package unnamed;

public final class MessageInfo implements ExtraInfoProvider
{
    private final MessageLite defaultInstance;
    private final int flags;
    private final String info;
    private final Object[] objects;
    
    public MessageInfo(final MessageLite defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // An empty info makes charAt(0) throw StringIndexOutOfBoundsException.
        char firstChar = info.charAt(0);
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        // the value spans several chars, 13 bits each
        int value = firstChar & 0x1fff;
        int shift = 13;
        int index = 1;
        char nextChar;
        while (true) {
            final int nextIndex = index + 1;
            nextChar = info.charAt(index);
            if (nextChar < '\ud800') {
                break;
            }
            value |= (nextChar & 0x1fff) << shift;
            shift += 13;
            index = nextIndex;
        }
        // A char at or above 0xD800 adds its low 13 bits and the loop continues; the first lower
        // char ends the value and fills the higher bits. For chars 0xD801 then 0x0002: value 1,
        // then 1 | 2 << 13 = 16385.
        this.flags = value | nextChar << shift;
    }
    
    @Override
    public final int getCode() {
        final int flags = this.flags;
        // Bit 0 wins over bit 2: flags 5 gives 1, flags 4 gives 3, flags 0 gives 2.
        if ((flags & 0x1) != 0x0) {
            return 1;
        }
        if ((flags & 0x4) == 0x4) {
            return 3;
        }
        return 2;
    }
    
    public final String getInfo() {
        return this.info;
    }
    
    public final Object[] getObjects() {
        return this.objects;
    }
    
    @Override
    public final MessageLite getSettings() {
        return this.defaultInstance;
    }
    
    @Override
    public final boolean isAvailable() {
        return (this.flags & 0x2) == 0x2;
    }
}
