/*
 * Abstract chunk that passes type 1 to lT and records a media time. Calling format.getClass()
 * makes a null format throw NullPointerException.
 */
package unnamed;

public abstract class MediaChunk extends lT {
   public final long mediaTimeUs;

   public MediaChunk(ui0 source, Ai0 spec, sR0 format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long mediaTimeUs) {
      super(source, spec, 1, format, selectionReason, selectionData, startTimeUs, endTimeUs);
      format.getClass();
      this.mediaTimeUs = mediaTimeUs;
   }
}
