/*
 * Component descriptor that reports size zero and merges a message into a builder. Defaults and
 * spec creation are unavailable.
 */
package unnamed;

public final class UnsupportedComponent implements ComponentDescriptor {

  @Override
  public int size() {
    return 0;
  }

  @Override
  public int compareTo(Object obj) {
    UnsupportedComponent other = (UnsupportedComponent) obj;
    // Both sizes are always zero, so any two instances compare equal; an argument of another type
    // throws ClassCastException.
    return size() - other.size();
  }

  @Override
  public GeneratedBuilder attach(MessageBuilder builder, MessageBase i) {
    // The builder must be a GeneratedBuilder and the message a GeneratedMessageLite2; the same
    // builder is returned after merging.
    GeneratedBuilder generated = (GeneratedBuilder) builder;
    generated.mergeFrom((GeneratedMessageLite2) i);
    return generated;
  }

  @Override
  public ComponentDefaults getDefaults() {
    throw null;
  }

  @Override
  public ComponentConfig getConfig() {
    return null;
  }

  @Override
  public BindingBase createSpec() {
    throw new UnsupportedOperationException();
  }
}
