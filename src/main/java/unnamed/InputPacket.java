/*
 * Immutable value that pairs a bitmap ImagePacket with an int quality, which getVersion reports.
 * The constructor rejects a null packet. equals matches any GainmapInfo through its getters.
 * hashCode mixes the packet hash and the quality with the multiplier 1000003. toString builds its
 * text through IntTextJoiner.
 */
package unnamed;

import android.graphics.Bitmap;

public final class InputPacket extends GainmapSupport.GainmapInfo {
    public final ImagePacket<Bitmap> packet;
    public final int jpegQuality;

    public InputPacket(ImagePacket<Bitmap> imagePacket, int i) {
        if (imagePacket == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = imagePacket;
        this.jpegQuality = i;
    }

    @Override
    public final int getVersion() {
        return this.jpegQuality;
    }

    @Override
    public final ImagePacket<Bitmap> getGainmapImage() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zEquals = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof GainmapSupport.GainmapInfo) {
            GainmapSupport.GainmapInfo gainmapInfo = (GainmapSupport.GainmapInfo) obj;
            // Equal only when both the packet and the quality returned by getVersion match.
            if (this.packet.equals(gainmapInfo.getGainmapImage()) && this.jpegQuality == gainmapInfo.getVersion()) {
                return zEquals;
            }
            zEquals = false;
            return zEquals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        return IntTextJoiner.join(new StringBuilder("In{packet=").append(this.packet).append(", jpegQuality="), this.jpegQuality, "}");
    }
}
