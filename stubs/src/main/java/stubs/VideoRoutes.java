/*
 * Stand-in for the product's servers: the media host of the video players. A video training's legacy
 * launch info (seed-lms.json's legacyInfo, which ActionRoutes answers) names a video here; the stand-in makes the file
 * itself: a small MP4 (one second of silence in a sound track), which a player plays to its end; a video card's thumbnail (`{name}.png`) is a small PNG. Like a content network the files need no session; every file served is counted per name.
 */
package stubs;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

public final class VideoRoutes {

    /** A 16 x 9 grey PNG. */
    private static final byte[] THUMBNAIL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mOYt3wzSYhhVMOg0AAAM/UbkD/2locAAAAASUVORK5CYII=");

    /** The one video file, made once (every name serves it). */
    private static final byte[] MP4 = mp4();

    /** How often each video was fetched (by name). */
    public static final Map<String, Integer> served = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        server.route("GET", "/media/{name}", req -> {
            String name = req.param("name");
            // A video card's thumbnail (its file stack's thumbnail): a small PNG.
            if (name.endsWith(".png")) return Reply.bytes("image/png", THUMBNAIL);
            if (!name.endsWith(".mp4")) throw new HttpError(404, "No video " + name);
            served.merge(name, 1, Integer::sum);
            return Reply.bytes("video/mp4", MP4);
        });
        // The file check the app makes before it downloads a video (CheckRemoteFileService): type and length, no body.
        server.route("HEAD", "/media/{name}", req -> {
            if (!req.param("name").endsWith(".mp4")) throw new HttpError(404, "No video " + req.param("name"));
            return Reply.bytes("video/mp4", new byte[0]).header("Content-Length", String.valueOf(MP4.length));
        });
    }

    /**
     * ftyp (isom), moov (mvhd of one second, one sound track) and mdat: the track is one second of silence, 16-bit mono
     * PCM at 8 kHz ('sowt'), which a player decodes without a video codec (the device here has none), so it gets ready
     * and plays the second to its end.
     */
    static byte[] mp4() {
        int rate = 8000, samples = rate;
        ByteBuffer ftyp = ByteBuffer.allocate(24);
        ftyp.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put(ascii("mvhd")).putInt(0) // version 0, no flags
                .putInt(0).putInt(0) // creation, modification time
                .putInt(1000).putInt(1000) // timescale, duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]); // rate 1.0, volume 1.0, reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) mvhd.putInt(m);
        mvhd.put(new byte[24]).putInt(2); // pre-defined, next track id
        ByteBuffer tkhd = ByteBuffer.allocate(92);
        tkhd.putInt(92).put(ascii("tkhd")).putInt(3).putInt(0).putInt(0) // enabled, in movie; times
                .putInt(1).putInt(0).putInt(1000).put(new byte[8]) // track id, reserved, duration, reserved
                .putShort((short) 0).putShort((short) 0).putShort((short) 0x0100).putShort((short) 0); // layer, group, volume
        for (int m : matrix) tkhd.putInt(m);
        tkhd.putInt(0).putInt(0); // width, height
        ByteBuffer mdhd = ByteBuffer.allocate(32);
        mdhd.putInt(32).put(ascii("mdhd")).putInt(0).putInt(0).putInt(0).putInt(rate).putInt(samples)
                .putShort((short) 0x55c4).putShort((short) 0); // language "und"
        ByteBuffer hdlr = ByteBuffer.allocate(33);
        hdlr.putInt(33).put(ascii("hdlr")).putInt(0).putInt(0).put(ascii("soun")).put(new byte[12]).put((byte) 0);
        ByteBuffer smhd = ByteBuffer.allocate(16);
        smhd.putInt(16).put(ascii("smhd")).putInt(0).putInt(0);
        ByteBuffer dinf = ByteBuffer.allocate(36);
        dinf.putInt(36).put(ascii("dinf")).putInt(28).put(ascii("dref")).putInt(0).putInt(1)
                .putInt(12).put(ascii("url ")).putInt(1); // the data is in this file
        ByteBuffer stsd = ByteBuffer.allocate(52);
        stsd.putInt(52).put(ascii("stsd")).putInt(0).putInt(1)
                .putInt(36).put(ascii("sowt")).put(new byte[6]).putShort((short) 1).put(new byte[8]) // data reference 1
                .putShort((short) 1).putShort((short) 16).putInt(0).putInt(rate << 16); // mono, 16 bits, rate 16.16
        ByteBuffer stts = ByteBuffer.allocate(24);
        stts.putInt(24).put(ascii("stts")).putInt(0).putInt(1).putInt(samples).putInt(1);
        ByteBuffer stsc = ByteBuffer.allocate(28);
        stsc.putInt(28).put(ascii("stsc")).putInt(0).putInt(1).putInt(1).putInt(samples).putInt(1);
        ByteBuffer stsz = ByteBuffer.allocate(20);
        stsz.putInt(20).put(ascii("stsz")).putInt(0).putInt(2).putInt(samples);
        int stblSize = 8 + 52 + 24 + 28 + 20 + 20, minfSize = 8 + 16 + 36 + stblSize, mdiaSize = 8 + 32 + 33 + minfSize;
        int trakSize = 8 + 92 + mdiaSize, moovSize = 8 + 108 + trakSize;
        ByteBuffer stco = ByteBuffer.allocate(20);
        stco.putInt(20).put(ascii("stco")).putInt(0).putInt(1).putInt(24 + moovSize + 8); // the samples, in mdat
        ByteBuffer out = ByteBuffer.allocate(24 + moovSize + 8 + 2 * samples);
        out.put(ftyp.array()).putInt(moovSize).put(ascii("moov")).put(mvhd.array())
                .putInt(trakSize).put(ascii("trak")).put(tkhd.array()).putInt(mdiaSize).put(ascii("mdia")).put(mdhd.array())
                .put(hdlr.array()).putInt(minfSize).put(ascii("minf")).put(smhd.array()).put(dinf.array())
                .putInt(stblSize).put(ascii("stbl")).put(stsd.array()).put(stts.array()).put(stsc.array()).put(stsz.array())
                .put(stco.array()).putInt(8 + 2 * samples).put(ascii("mdat")); // silence: the samples are zero
        return out.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
