/*
 * Builds one output track per closed-caption format. The caption reader is created with a
 * ResultRouter bound to this instance, and the outputs array starts empty, sized to the format
 * list. createTrackOutputs must run before the slots in outputs hold sinks; it fills each slot in
 * the same order as formats.
 */
package unnamed;

import java.util.List;

public final class ClosedCaptionTrackOutputs {
    public final List<TrackFormat> formats;
    public final TrackSink[] outputs;
    public final CaptionReader ccReader;
    private static final String CEA708_MIME_TYPE = "application/cea-708";
    private static final String CEA608_MIME_TYPE = "application/cea-608";

    public ClosedCaptionTrackOutputs(List<TrackFormat> list) {
        this.formats = list;
        this.outputs = new TrackSink[list.size()];
        this.ccReader = new CaptionReader(new ResultRouter(this));
    }

    public final void createTrackOutputs(TrackOutputFactory outputFactory, PayloadReader.IdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackSink[] sinks = this.outputs;
            if (i >= sinks.length) {
                return;
            }
            // A fresh id is generated for each format, so every caption sink gets its own track
            // id.
            idGenerator.generateNewId();
            idGenerator.maybeThrowUninitialized();
            TrackSink sink = outputFactory.track(idGenerator.trackId, 3);
            TrackFormat format = this.formats.get(i);
            String str = format.sampleMimeType;
            // Only the two caption MIME types above are accepted; any other type fails the
            // argument check before a sink is stored.
            Checks.checkArgument("Invalid closed caption MIME type provided: " + str, CEA608_MIME_TYPE.equals(str) || CEA708_MIME_TYPE.equals(str));
            String str2 = format.id;
            // A format without its own id takes the generator's current format id instead.
            if (str2 == null) {
                idGenerator.maybeThrowUninitialized();
                str2 = idGenerator.formatId;
            }
            // The sink's format copies only these fields from the source format, and the MIME type
            // is normalized first.
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.id = str2;
            builder.sampleMimeType = MimeTypeUtil.normalize(str);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            sink.setFormat(new TrackFormat(builder));
            sinks[i] = sink;
            i++;
        }
    }
}
