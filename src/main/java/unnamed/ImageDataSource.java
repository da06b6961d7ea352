/*
 * Declares five abstract getters for subclasses: request encoding, item, byte converter, schedule
 * and name.
 */
package unnamed;

public abstract class ImageDataSource {
   public abstract ProtoEncoding getRequestSource();

   public abstract Item<?> getItemSource();

   public abstract ByteConverter<?, byte[]> getByteSource();

   public abstract Schedule getSchedule();

   public abstract String getName();
}
