/*
 * Writes ints and shorts to a wrapped stream as raw bytes, one write call per byte, in the chosen
 * byte order. The order is a mutable field that each call reads, so it can change between writes.
 * Byte-array writes go straight to the wrapped stream in one call rather than through
 * FilterOutputStream's byte-by-byte default.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {
   public final OutputStream output;
   public ByteOrder byteOrder;

   public ByteOrderOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
      super(outputStream);
      this.output = outputStream;
      this.byteOrder = byteOrder;
   }

   /**
    * Example: 0x12345678 in little-endian order writes 0x78, 0x56, 0x34, 0x12, and big-endian
    * writes the reverse. Any other byteOrder value, including null, writes nothing.
    */
   public final void writeInt(int value) throws IOException {
      ByteOrder byteOrder = this.byteOrder;
      OutputStream outputStream;
      if(byteOrder == ByteOrder.LITTLE_ENDIAN) {
         outputStream = this.output;
         outputStream.write(value & 255);
         outputStream.write(value >>> 8 & 255);
         outputStream.write(value >>> 16 & 255);
         outputStream.write(value >>> 24 & 255);
      } else if(byteOrder == ByteOrder.BIG_ENDIAN) {
         outputStream = this.output;
         outputStream.write(value >>> 24 & 255);
         outputStream.write(value >>> 16 & 255);
         outputStream.write(value >>> 8 & 255);
         outputStream.write(value & 255);
      }

   }

   /**
    * The short is sign-extended to an int before shifting, and masking with 255 keeps just the
    * wanted byte. For example, -1 writes 0xFF twice.
    */
   public final void writeShort(short value) throws IOException {
      ByteOrder byteOrder = this.byteOrder;
      OutputStream outputStream;
      if(byteOrder == ByteOrder.LITTLE_ENDIAN) {
         outputStream = this.output;
         outputStream.write(value & 255);
         outputStream.write(value >>> 8 & 255);
      } else if(byteOrder == ByteOrder.BIG_ENDIAN) {
         outputStream = this.output;
         outputStream.write(value >>> 8 & 255);
         outputStream.write(value & 255);
      }

   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      this.output.write(bytes);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      this.output.write(bytes, offset, length);
   }
}
