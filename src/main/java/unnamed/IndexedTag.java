/*
 * ConfigException that carries an int level, with constructors for a message, a message with a
 * cause, or no level.
 */
package unnamed;

public final class IndexedTag extends ConfigException {
    public final int level;

    public IndexedTag(int i, String str) {
        super(str);
        this.level = i;
    }

    public IndexedTag(int i, String str, int i2) {
        super(str, 0);
        this.level = i;
    }

    public IndexedTag(String str) {
        super(str, 0);
        // A level of -1 is stored when no level is given.
        this.level = -1;
    }

    public IndexedTag(int i, String str, IndexedTag cause) {
        super(cause, str);
        this.level = i;
    }
}
