/*
 * A BaseIntEntry built with value 0 whose hashCode and toString always throw. The nested
 * PrefixType holds three named constants.
 */
package unnamed;

public final class OutputPrefix extends BaseIntEntry {

  @Override
  public final boolean equals(Object o) {
    if (o instanceof OutputPrefix) {
      // throw null raises a NullPointerException. Comparing with another OutputPrefix therefore
      // fails, while any other argument, including null, returns false.
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    throw null;
  }

  protected OutputPrefix() {
    super(0);
  }

  public static final class PrefixType {

    public static final PrefixType TINK;
    public static final PrefixType CRUNCHY;
    public static final PrefixType NO_PREFIX;

    static {
      TINK = new PrefixType("TINK");
      CRUNCHY = new PrefixType("CRUNCHY");
      NO_PREFIX = new PrefixType("NO_PREFIX");
    }

    public final String name;

    public PrefixType(String name) {
      this.name = name;
    }

    @Override
    public final String toString() {
      // Returns the stored name, so CRUNCHY.toString() gives "CRUNCHY".
      return this.name;
    }

  }

}
