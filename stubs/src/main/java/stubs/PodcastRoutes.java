/*
 * Stand-in for the product's servers: the media host of an audio card's podcast. An audio card's audio
 * url names a file here; the stand-in makes the file itself: a WAV of an hour of silence (4 kHz, 8-bit mono PCM),
 * which a player reads without a decoder (a player under Robolectric plays it faster than real time). Like a content network the files need no session; every file served is
 * counted per name.
 */
package stubs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.StubServer.HttpError;
import stubs.StubServer.Reply;

public final class PodcastRoutes {

    /** How often each audio file was fetched (by name). */
    public static final Map<String, Integer> served = new ConcurrentHashMap<>();

    static final int SECONDS = 3600;

    static void register(StubServer server) {
        server.route("GET", "/audio/{name}", req -> {
            String name = req.param("name");
            if (!name.endsWith(".wav")) throw new HttpError(404, "No audio " + name);
            served.merge(name, 1, Integer::sum);
            return Reply.bytes("audio/wav", wav());
        });
    }

    /** RIFF/WAVE with a fmt chunk (PCM, 1 channel, 4000 Hz, 8 bits) and SECONDS of silent samples (128). */
    static byte[] wav() {
        int rate = 4000, channels = 1, bits = 8;
        int data = rate * channels * bits / 8 * SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put(ascii("RIFF")).putInt(36 + data).put(ascii("WAVE"));
        wav.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate)
                .putInt(rate * channels * bits / 8).putShort((short) (channels * bits / 8)).putShort((short) bits);
        wav.put(ascii("data")).putInt(data);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return wav.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
