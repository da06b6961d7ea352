package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

/** Helpers shared by the generated message classes. */
public final class ProtoUtil {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInput.CodedReader emptyInput =
        new CodedInput.CodedReader(EMPTY_BYTES, 0, 0, /* bufferIsImmutable= */ false);
    try {
      emptyInput.verifyLastTag(0);
    } catch (ProtoParseException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** An enum value that carries a proto number. */
  public static interface NumberedEnum {
    public int getNumber();
  }

  public static interface Initializable {
    boolean isInitialized();
  }

  public static interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
  }

  /**
   * Hashes a {@code long} value.
   *
   * @param value the {@code long} value to hash.
   * @return the hash value.
   */
  public static int hashLong(long value) {
    return (int) (value ^ (value >>> 32));
  }

  public static void checkNotNull(Object o, String message) {
    if (o == null) {
      throw new NullPointerException(message);
    }
  }

  /** Merges {@code b} into a builder made from {@code a} and builds the result. */
  public static ProtoMessage mergeFrom2(Object a, Object b) {
    ProtoMessage.MessageBuilder builder = ((SerializableMessage) a).toBuilder();
    SerializableMessage other = (SerializableMessage) b;
    if (!builder.defaultInstance.getClass().isInstance(other)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    ProtoMessage message = (ProtoMessage) other;
    builder.copyOnWrite();
    ProtoMessage.MessageBuilder.mergeFromInstance(builder.instance, message);
    return builder.build();
  }
}
