/*
 * An immutable value pairing an image packet with a JPEG quality, with equality and hashing based
 * on both.
 */
package unnamed;

public final class JpegPacketResult extends ProcessingNode.In {
    public final ImagePacket<androidx.camera.core.d> packet;
    public final int jpegQuality;

    public JpegPacketResult(ImagePacket<androidx.camera.core.d> imagePacket, int i) {
        // A null packet is rejected here, so equals and hashCode can call packet methods without
        // null checks.
        if (imagePacket == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = imagePacket;
        this.jpegQuality = i;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final ImagePacket<androidx.camera.core.d> getPacket() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any ProcessingNode.In, not only this class, so the same
        // packet and quality compare equal.
        if (obj instanceof ProcessingNode.In) {
            ProcessingNode.In in = (ProcessingNode.In) obj;
            if (this.packet.equals(in.getPacket()) && this.jpegQuality == in.getJpegQuality()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, packet hash 0 and quality 90 give (1000003 * 1000003) ^ 90, with the
        // product wrapping in int arithmetic.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + "}";
    }
}
