/*
 * Stand-in for the product's servers: the media host of the video players (issue 18, J6). A video training's legacy
 * launch info (seed-lms.json's legacyInfo, which ActionRoutes answers) names a video here; the stand-in makes the file
 * itself: a small MP4 (its file type box and a movie header of one second, no tracks), which a player reads to its end
 * at once; a video card's thumbnail (`{name}.png`) is a small PNG. Like a content network the files need no session; every file served is counted per name.
 */
package stubs;

import java.io.ByteArrayOutputStream;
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

    /** How often each video was fetched (by name). */
    public static final Map<String, Integer> served = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        server.route("GET", "/media/{name}", req -> {
            String name = req.param("name");
            // A video card's thumbnail (its file stack's thumbnail): a small PNG.
            if (name.endsWith(".png")) return Reply.bytes("image/png", THUMBNAIL);
            if (!name.endsWith(".mp4")) throw new HttpError(404, "No video " + name);
            served.merge(name, 1, Integer::sum);
            return Reply.bytes("video/mp4", mp4());
        });
        // The file check the app makes before it downloads a video (CheckRemoteFileService): type and length, no body.
        server.route("HEAD", "/media/{name}", req -> {
            if (!req.param("name").endsWith(".mp4")) throw new HttpError(404, "No video " + req.param("name"));
            return Reply.bytes("video/mp4", new byte[0]).header("Content-Length", String.valueOf(mp4().length));
        });
    }

    /** ftyp (isom) and moov holding only mvhd: timescale 1000, duration 1000 (one second), rate and volume 1. */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer ftyp = ByteBuffer.allocate(24);
        ftyp.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put(ascii("mvhd")).putInt(0) // version 0, no flags
                .putInt(0).putInt(0) // creation, modification time
                .putInt(1000).putInt(1000) // timescale, duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]); // rate 1.0, volume 1.0, reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) mvhd.putInt(m);
        mvhd.put(new byte[24]).putInt(1); // pre-defined, next track id
        ByteBuffer moov = ByteBuffer.allocate(8);
        moov.putInt(8 + 108).put(ascii("moov"));
        out.writeBytes(ftyp.array());
        out.writeBytes(moov.array());
        out.writeBytes(mvhd.array());
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
