/*
 * Value type for a media item, with all fields final: an id, an optional LocalConfiguration for
 * its uri, live offset and speed limits, a clipping start, and metadata. Each nested part defines
 * its own equals and hashCode. fromUri and fromUriString build items with an empty id, default
 * clipping and live builders, TrackMetadata.EMPTY and DefaultMediaMetadata.INSTANCE, and add a
 * LocalConfiguration only when a uri is given.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaItem {
    /**
     * Must be non-null, because hashCode calls mediaId.hashCode() directly; both factories set it
     * to the empty string.
     */
    public final String mediaId;
    /**
     * Null when the item was built without a uri; equals and hashCode both accept null here.
     */
    public final LocalConfiguration localConfiguration;
    /**
     * Must be non-null, like clippingConfiguration, because equals and hashCode call its methods
     * directly.
     */
    public final LiveConfiguration liveConfiguration;
    /**
     * Must be non-null, because hashCode calls extras.getClass(), yet it adds nothing to the hash;
     * this agrees with equals, since every DefaultMediaMetadata equals every other.
     */
    public final DefaultMediaMetadata extras;
    public final LegacyClippingConfiguration clippingConfiguration;
    public final TrackMetadata mediaMetadata;

    static {
        ClippingConfiguration.Builder clippingBuilder = new ClippingConfiguration.Builder();
        HeaderMap headers = HeaderMap.EMPTY;
        ResultUtils.Iter iter = ResultUtils.EMPTY_ITER;
        ArrayResultList emptyList = ArrayResultList.EMPTY;
        Collections.emptyList();
        ArrayResultList subtitles = ArrayResultList.EMPTY;
        LiveConfiguration.Builder liveBuilder = new LiveConfiguration.Builder();
        DefaultMediaMetadata defaultExtras = DefaultMediaMetadata.INSTANCE;
        clippingBuilder.build();
        liveBuilder.build();
        TrackMetadata metadata = TrackMetadata.EMPTY;
        FieldKeys.of(0, 1, 2, 3, 4);
        BinarySearch.keyOf(5);
    }

    public MediaItem(String mediaId, LegacyClippingConfiguration clippingConfiguration, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, TrackMetadata mediaMetadata, DefaultMediaMetadata extras) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.clippingConfiguration = clippingConfiguration;
        this.extras = extras;
    }

    /**
     * A null uri yields an item with no LocalConfiguration. Otherwise the local part gets the uri,
     * no mime type, no drm spec, an empty stream-key list and ArrayResultList.EMPTY subtitles.
     */
    public static MediaItem fromUri(Uri uri) {
        ClippingConfiguration.Builder clippingBuilder = new ClippingConfiguration.Builder();
        HeaderMap headers = HeaderMap.EMPTY;
        ResultUtils.Iter iter = ResultUtils.EMPTY_ITER;
        ArrayResultList emptyList = ArrayResultList.EMPTY;
        List streamKeys = Collections.emptyList();
        ArrayResultList subtitles = ArrayResultList.EMPTY;
        LiveConfiguration.Builder liveBuilder = new LiveConfiguration.Builder();
        DefaultMediaMetadata defaultExtras = DefaultMediaMetadata.INSTANCE;
        LocalConfiguration local = uri != null ? new LocalConfiguration(uri, null, null, streamKeys, subtitles, -9223372036854775807L) : null;
        return new MediaItem("", new LegacyClippingConfiguration(clippingBuilder), local, new LiveConfiguration(liveBuilder), TrackMetadata.EMPTY, defaultExtras);
    }

    /**
     * Works like fromUri but parses the string with Uri.parse first; the null check is needed
     * because Uri.parse throws on a null string.
     */
    public static MediaItem fromUriString(String uri) {
        ClippingConfiguration.Builder clippingBuilder = new ClippingConfiguration.Builder();
        HeaderMap headers = HeaderMap.EMPTY;
        ResultUtils.Iter iter = ResultUtils.EMPTY_ITER;
        ArrayResultList emptyList = ArrayResultList.EMPTY;
        List streamKeys = Collections.emptyList();
        ArrayResultList subtitles = ArrayResultList.EMPTY;
        LiveConfiguration.Builder liveBuilder = new LiveConfiguration.Builder();
        DefaultMediaMetadata defaultExtras = DefaultMediaMetadata.INSTANCE;
        Uri parsed;
        if (uri == null) {
            parsed = null;
        } else {
            parsed = Uri.parse(uri);
        }
        LocalConfiguration local = parsed != null ? new LocalConfiguration(parsed, null, null, streamKeys, subtitles, -9223372036854775807L) : null;
        return new MediaItem("", new LegacyClippingConfiguration(clippingBuilder), local, new LiveConfiguration(liveBuilder), TrackMetadata.EMPTY, defaultExtras);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem that = (MediaItem) other;
        int sdkInt = BinarySearch.SDK_INT;
        // The nullable parts (id, local configuration, metadata and extras) are compared through
        // Objects.equals, while the clipping and live configurations are called directly.
        return Objects.equals(mediaId, that.mediaId) && clippingConfiguration.equals(that.clippingConfiguration) && Objects.equals(localConfiguration, that.localConfiguration) && liveConfiguration.equals(that.liveConfiguration) && Objects.equals(mediaMetadata, that.mediaMetadata) && Objects.equals(extras, that.extras);
    }

    @Override
    public final int hashCode() {
        // Computes ((((id*31 + local)*31 + live)*31 + clipping)*31 + metadata)*31, with a null
        // local counting as 0; for fromUri(null), the id term is 0 because "".hashCode() is 0.
        int result = mediaId.hashCode() * 31;
        LocalConfiguration localConfig = localConfiguration;
        result = (result + (localConfig != null ? localConfig.hashCode() : 0)) * 31;
        result = (liveConfiguration.hashCode() + result) * 31;
        result = (clippingConfiguration.hashCode() + result) * 31;
        result = (mediaMetadata.hashCode() + result) * 31;
        extras.getClass();
        return result;
    }

    /**
     * Uri part of an item: uri, mime type, stream keys, subtitle configurations and image
     * duration, with field-by-field equals and a hashCode finished in long arithmetic.
     */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final List<O63> streamKeys;
        public final ResultUtils<ConfigurationItem> subtitleConfigurations;
        public final long imageDurationMs;

        static {
            FieldKeys.of(0, 1, 2, 3, 4);
            BinarySearch.keyOf(5);
            BinarySearch.keyOf(6);
            BinarySearch.keyOf(7);
        }

        /**
         * subtitleConfigurations must be non-null and hold no null entries, because size() is
         * called on the list and getClass() on each element. The mime type is stored as returned
         * by LZ1.l, not as passed.
         */
        public LocalConfiguration(Uri uri, String mimeType, StreamSpec drmConfiguration, List streamKeys, ResultUtils subtitleConfigurations, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = LZ1.l(mimeType);
            this.streamKeys = streamKeys;
            this.subtitleConfigurations = subtitleConfigurations;
            ResultUtils.Builder builder = ResultUtils.builder();
            for (int i = 0; i < subtitleConfigurations.size(); i++) {
                ((ConfigurationItem) subtitleConfigurations.get(i)).getClass();
                builder.add(new DeprecatedConfigurationItem());
            }
            builder.build();
            this.imageDurationMs = imageDurationMs;
        }

        public LocalConfiguration() {
            throw null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocalConfiguration)) {
                return false;
            }
            LocalConfiguration that = (LocalConfiguration) other;
            // equals calls uri and streamKeys directly, so both must be non-null; the boxed Long
            // comparison gives the same result as == on the durations.
            return uri.equals(that.uri) && Objects.equals(mimeType, that.mimeType) && Objects.equals(null, null) && streamKeys.equals(that.streamKeys) && subtitleConfigurations.equals(that.subtitleConfigurations) && Long.valueOf(imageDurationMs).equals(Long.valueOf(that.imageDurationMs));
        }

        @Override
        public final int hashCode() {
            // Multiplies by 31, then 29791 (31 cubed), then 961 (31 squared) between terms, then
            // finishes in long arithmetic and keeps the low 32 bits. Example: the duration
            // -9223372036854775807L has a low word of 1, so after the int cast it adds exactly 1.
            int result = uri.hashCode() * 31;
            String type = mimeType;
            result = (result + (type == null ? 0 : type.hashCode())) * 29791;
            result = (streamKeys.hashCode() + result) * 961;
            return (int) ((subtitleConfigurations.hashCode() + result) * 31 * 31L + imageDurationMs);
        }
    }

    /**
     * Holds only a clipping start in milliseconds, copied from a Builder; equals and hashCode use
     * startMs alone.
     */
    public static class ClippingConfiguration {
        public final long startMs;

        static {
            Builder builder = new Builder();
            new ClippingConfiguration(builder);
            BinarySearch.keyOf(0);
            BinarySearch.keyOf(1);
            BinarySearch.keyOf(2);
            BinarySearch.keyOf(3);
            BinarySearch.keyOf(4);
            BinarySearch.keyOf(5);
            BinarySearch.keyOf(6);
        }

        /**
         * builder.getClass() makes a null builder fail here with NullPointerException.
         */
        public ClippingConfiguration(Builder builder) {
            builder.getClass();
            int sdkInt = BinarySearch.SDK_INT;
            startMs = builder.startMs;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClippingConfiguration)) {
                return false;
            }
            ClippingConfiguration that = (ClippingConfiguration) other;
            // instanceof accepts subclasses, so a LegacyClippingConfiguration equals a plain
            // ClippingConfiguration with the same startMs.
            return startMs == that.startMs;
        }

        @Override
        public final int hashCode() {
            long j = startMs;
            // Folds the long into an int the way Long.hashCode does, then multiplies by 29791.
            // Example: the default startMs, Long.MIN_VALUE, folds to Integer.MIN_VALUE, and
            // multiplying that by the odd number 29791 leaves Integer.MIN_VALUE.
            return (0 * 31 + (int) (j ^ (j >>> 32))) * 29791;
        }

        public static final class Builder {
            public long startMs;

            /**
             * startMs starts at Long.MIN_VALUE, while Builder(int) leaves it at 0, so
             * configurations built from the two constructors are not equal.
             */
            public Builder() {
                startMs = Long.MIN_VALUE;
            }

            @Deprecated
            public final LegacyClippingConfiguration build() {
                return new LegacyClippingConfiguration(this);
            }

            public Builder(int i) {}
        }
    }

    public static class ConfigurationItem {
        static {
            FieldKeys.of(0, 1, 2, 3, 4);
            BinarySearch.keyOf(5);
            BinarySearch.keyOf(6);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof ConfigurationItem) {
                throw null;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        public static final class ConfigurationItemBuilder {
        }
    }

    @Deprecated
    public static final class DeprecatedConfigurationItem extends ConfigurationItem {
    }

    /**
     * Has no fields, so any two instances are equal and every instance hashes to 0, which keeps
     * equals and hashCode consistent.
     */
    public static final class DefaultMediaMetadata {
        public static final DefaultMediaMetadata INSTANCE = new DefaultMediaMetadata();

        static {
            BinarySearch.keyOf(0);
            BinarySearch.keyOf(1);
            BinarySearch.keyOf(2);
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DefaultMediaMetadata)) {
                return false;
            }
            int sdkInt = BinarySearch.SDK_INT;
            return true;
        }
    }

    public static final class StreamSpec {
        @Override
        public final boolean equals(Object other) {
            throw null;
        }
    }

    public static final class LiveConfiguration {
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        static {
            new Builder().build();
            BinarySearch.keyOf(0);
            BinarySearch.keyOf(1);
            BinarySearch.keyOf(2);
            BinarySearch.keyOf(3);
            BinarySearch.keyOf(4);
        }

        /**
         * Reads each builder field once, so later changes to the builder do not affect this
         * object.
         */
        public LiveConfiguration(Builder builder) {
            long j = builder.targetOffsetMs;
            long j2 = builder.minOffsetMs;
            long j3 = builder.maxOffsetMs;
            float f = builder.minPlaybackSpeed;
            float f2 = builder.maxPlaybackSpeed;
            this.targetOffsetMs = j;
            this.minOffsetMs = j2;
            this.maxOffsetMs = j3;
            this.minPlaybackSpeed = f;
            this.maxPlaybackSpeed = f2;
        }

        /**
         * Goes from configuration to builder: it fills a Builder(int) with this object's five
         * values, so new LiveConfiguration(x.build()) equals x unless a speed is NaN, because ==
         * on NaN is false.
         */
        public final Builder build() {
            Builder builder = new Builder(0);
            builder.targetOffsetMs = targetOffsetMs;
            builder.minOffsetMs = minOffsetMs;
            builder.maxOffsetMs = maxOffsetMs;
            builder.minPlaybackSpeed = minPlaybackSpeed;
            builder.maxPlaybackSpeed = maxPlaybackSpeed;
            return builder;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LiveConfiguration)) {
                return false;
            }
            LiveConfiguration liveConfiguration = (LiveConfiguration) o;
            // Speeds are compared with ==, so 0.0f and -0.0f count as equal.
            return this.targetOffsetMs == liveConfiguration.targetOffsetMs && this.minOffsetMs == liveConfiguration.minOffsetMs && this.maxOffsetMs == liveConfiguration.maxOffsetMs && this.minPlaybackSpeed == liveConfiguration.minPlaybackSpeed && this.maxPlaybackSpeed == liveConfiguration.maxPlaybackSpeed;
        }

        @Override
        public final int hashCode() {
            long j = this.targetOffsetMs;
            long j2 = this.minOffsetMs;
            long j3 = this.maxOffsetMs;
            float f = this.minPlaybackSpeed;
            int floatToIntBits = 0;
            int floatToIntBits2 = ((((Long.valueOf(j).hashCode() * 31) + Long.valueOf(j2).hashCode()) * 31) + Long.valueOf(j3).hashCode()) * 31;
            int i = 0;
            // Mapping 0.0f to 0 instead of calling floatToIntBits gives -0.0f the same hash as
            // 0.0f, which matches equals treating them as equal.
            if (f != 0.0f) {
                i = Float.floatToIntBits(f);
            }
            int i2 = (floatToIntBits2 + i) * 31;
            float f2 = this.maxPlaybackSpeed;
            if (f2 != 0.0f) {
                floatToIntBits = Float.floatToIntBits(f2);
            }
            return i2 + floatToIntBits;
        }

        public static final class Builder {
            public long targetOffsetMs;
            public long minOffsetMs;
            public long maxOffsetMs;
            public float minPlaybackSpeed;
            public float maxPlaybackSpeed;

            /**
             * These defaults differ from the zeros left by Builder(int), so configurations built
             * from the two constructors are not equal.
             */
            public Builder() {
                targetOffsetMs = -9223372036854775807L;
                minOffsetMs = -9223372036854775807L;
                maxOffsetMs = -9223372036854775807L;
                minPlaybackSpeed = -3.4028235E38f;
                maxPlaybackSpeed = -3.4028235E38f;
            }

            public final LiveConfiguration build() {
                return new LiveConfiguration(this);
            }

            // Leaves every field at its zero value; the caller fills them in.
            public Builder(int i) {}
        }
    }

    /**
     * Adds no state; equality and hashing come from ClippingConfiguration.
     */
    @Deprecated
    public static final class LegacyClippingConfiguration extends ClippingConfiguration {
        static {
            new Builder().build();
        }

        public LegacyClippingConfiguration(Builder builder) {
            super(builder);
        }
    }
}
