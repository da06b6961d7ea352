/*
 * Immutable media metadata built from a mutable Builder. The constructor reconciles isPlayable,
 * folderType and state, then copies the rest. toBuilder copies every field back so an instance can
 * be edited and rebuilt. equals and hashCode compare all fields, artwork by array content. EMPTY
 * is built from a default builder whose keywords hold an empty list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TrackMetadata {
    public final CharSequence albumArtist;

    public final CharSequence albumTitle;
    public final CharSequence artist;
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final CharSequence comment;

    public final CharSequence description;

    public final CharSequence displayTitle;
    public final Integer discNumber;

    @Deprecated
    public final Integer folderType;
    public final Integer genre2;
    public final Integer totalTrackCount;
    public final Integer trackNumber;
    public final Boolean isPlayable;
    @Deprecated
    public final Integer year;

    public final Integer mediaType;
    public final Integer totalDiscCount;
    public final CharSequence writer;
    public final Integer trackNumberTotal;
    public final CharSequence title;
    public final Integer recordingMonth;
    public final Integer recordingYear;
    public final Integer recordingDay;
    public final Integer state;
    public final static TrackMetadata EMPTY;
    public final CharSequence lyrics;
    public final ResultUtils<String> keywords;
    public final CharSequence station;

    static {
        Builder metadata = new Builder();
        ResultUtils.Cursor emptyList = ResultUtils.DEFAULT_CURSOR;
        // Keywords are the only field EMPTY gets; every other field stays null.
        metadata.keywords = ArrayResults.EMPTY;
        EMPTY = new TrackMetadata(metadata);
        IntLists.of(0, 1, 2, 3, 4);
        IntLists.of(5, 6, 8, 9, 10);
        IntLists.of(11, 12, 13, 14, 15);
        IntLists.of(16, 17, 18, 19, 20);
        IntLists.of(21, 22, 23, 24, 25);
        IntLists.of(26, 27, 28, 29, 30);
        IntLists.of(31, 32, 33, 34, 1000);
    }

    public TrackMetadata(Builder metadata) {
        Boolean isPlayable = metadata.isPlayable;
        Integer folderType = metadata.folderType;
        Integer state = metadata.state;
        // When isPlayable is given as false, folderType is forced to -1 whatever was set.
        if (isPlayable != null) {
            if (!isPlayable.booleanValue()) {
                folderType = -1;
            } else if (folderType == null || folderType == -1) {
                if (state != null) {
                    folderType = switch (state) {
                        case 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 31, 32, 33, 34, 35 -> 1;
                        case 21 -> 2;
                        case 22 -> 3;
                        case 23 -> 4;
                        case 24 -> 5;
                        case 25 -> 6;
                        default -> 0;
                    };
                } else {
                    folderType = 0;
                }
            }
        } else {
            // isPlayable is unset: it becomes false for folderType -1 and true otherwise. A
            // playable item without a state then gets one: 1 gives 0, 2–6 give 21–25, and anything
            // else gives 20; for example, folderType 4 gives 23. When both are null, both stay
            // null.
            if (folderType != null) {
                isPlayable = folderType != -1;
                if (isPlayable && state == null) {
                    state = switch (folderType) {
                        case 1 -> 0;
                        case 2 -> 21;
                        case 3 -> 22;
                        case 4 -> 23;
                        case 5 -> 24;
                        case 6 -> 25;
                        default -> 20;
                    };
                }
            }
        }
        title = metadata.title;
        artist = metadata.artist;
        albumTitle = metadata.albumTitle;
        albumArtist = metadata.albumArtist;
        displayTitle = metadata.displayTitle;
        artworkData = metadata.artworkData;
        artworkDataType = metadata.artworkDataType;
        trackNumber = metadata.trackNumber;
        totalTrackCount = metadata.totalTrackCount;
        this.folderType = folderType;
        this.isPlayable = isPlayable;
        // Fields are shifted: year and recordingYear both take the builder's year, recordingMonth
        // takes the builder's recordingYear, and recordingDay takes the builder's recordingMonth.
        recordingYear = year = metadata.year;
        recordingMonth = metadata.recordingYear;
        recordingDay = metadata.recordingMonth;
        discNumber = metadata.discNumber;
        totalDiscCount = metadata.totalDiscCount;
        genre2 = metadata.genre;
        description = metadata.description;
        lyrics = metadata.lyrics;
        comment = metadata.comment;
        mediaType = metadata.mediaType;
        trackNumberTotal = metadata.trackNumberTotal;
        writer = metadata.writer;
        station = metadata.station;
        this.state = state;
        keywords = metadata.keywords;
    }

    /**
     * Reverses the constructor's field shift, so each builder value returns to its own slot. The
     * artwork array is passed as the same reference, and setArtworkData replaces it with a clone
     * rather than writing into it.
     */
    public final Builder toBuilder() {
        Builder metadata = new Builder();
        metadata.title = title;
        metadata.artist = artist;
        metadata.albumTitle = albumTitle;
        metadata.albumArtist = albumArtist;
        metadata.displayTitle = displayTitle;
        metadata.artworkData = artworkData;
        metadata.artworkDataType = artworkDataType;
        metadata.trackNumber = trackNumber;
        metadata.totalTrackCount = totalTrackCount;
        metadata.folderType = folderType;
        metadata.isPlayable = isPlayable;
        metadata.year = recordingYear;
        metadata.recordingYear = recordingMonth;
        metadata.recordingMonth = recordingDay;
        metadata.discNumber = discNumber;
        metadata.totalDiscCount = totalDiscCount;
        metadata.genre = genre2;
        metadata.description = description;
        metadata.lyrics = lyrics;
        metadata.comment = comment;
        metadata.mediaType = mediaType;
        metadata.trackNumberTotal = trackNumberTotal;
        metadata.writer = writer;
        metadata.station = station;
        metadata.state = state;
        metadata.keywords = keywords;
        return metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // null and objects of any other class are never equal; year is not compared because it
        // always equals recordingYear.
        if (obj != null && TrackMetadata.class == obj.getClass()) {
            TrackMetadata trackMetadata = (TrackMetadata) obj;
            int i = BinarySearch.text;
            if (!Objects.equals(this.title, trackMetadata.title)
                    || !Objects.equals(this.artist, trackMetadata.artist)
                    || !Objects.equals(this.albumTitle, trackMetadata.albumTitle)
                    || !Objects.equals(this.albumArtist, trackMetadata.albumArtist)
                    || !Objects.equals(this.displayTitle, trackMetadata.displayTitle)
                    || !Arrays.equals(this.artworkData, trackMetadata.artworkData)
                    || !Objects.equals(this.artworkDataType, trackMetadata.artworkDataType)
                    || !Objects.equals(this.trackNumber, trackMetadata.trackNumber)
                    || !Objects.equals(this.totalTrackCount, trackMetadata.totalTrackCount)
                    || !Objects.equals(this.folderType, trackMetadata.folderType)
                    || !Objects.equals(this.isPlayable, trackMetadata.isPlayable)
                    || !Objects.equals(this.recordingYear, trackMetadata.recordingYear)
                    || !Objects.equals(this.recordingMonth, trackMetadata.recordingMonth)
                    || !Objects.equals(this.recordingDay, trackMetadata.recordingDay)
                    || !Objects.equals(this.discNumber, trackMetadata.discNumber)
                    || !Objects.equals(this.totalDiscCount, trackMetadata.totalDiscCount)
                    || !Objects.equals(this.genre2, trackMetadata.genre2)
                    || !Objects.equals(this.description, trackMetadata.description)
                    || !Objects.equals(this.lyrics, trackMetadata.lyrics)
                    || !Objects.equals(this.comment, trackMetadata.comment)
                    || !Objects.equals(this.mediaType, trackMetadata.mediaType)
                    || !Objects.equals(this.trackNumberTotal, trackMetadata.trackNumberTotal)
                    || !Objects.equals(this.writer, trackMetadata.writer)
                    || !Objects.equals(this.station, trackMetadata.station)
                    || !Objects.equals(this.state, trackMetadata.state)
                    || !Objects.equals(this.keywords, trackMetadata.keywords)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fixed nulls and a constant true add the same amount for every instance, and artwork adds
        // its content hash, in line with Arrays.equals in equals.
        return Arrays.hashCode(
                new Object[]{title, artist, albumTitle, albumArtist, null, null, displayTitle, null, null, null,
                        Arrays.hashCode(artworkData), artworkDataType, null, trackNumber, totalTrackCount, folderType,
                        isPlayable, null, recordingYear, recordingMonth, recordingDay, discNumber, totalDiscCount,
                        genre2, description, lyrics, comment, mediaType, trackNumberTotal, writer, null, station, state,
                        true, keywords});
    }

    /**
     * Mutable, unvalidated holder of public fields; all reconciliation happens in the
     * TrackMetadata constructor.
     */
    public static final class Builder {
        public CharSequence albumArtist;

        public CharSequence albumTitle;
        public CharSequence artist;
        public byte[] artworkData;
        public Integer artworkDataType;
        public CharSequence comment;

        public CharSequence description;
        public CharSequence displayTitle;
        public Integer discNumber;
        public Integer folderType;
        public Integer genre;
        public Integer totalTrackCount;
        public Integer trackNumber;
        public Boolean isPlayable;
        public Integer year;

        public Integer mediaType;
        public Integer totalDiscCount;
        public CharSequence writer;
        public Integer trackNumberTotal;
        public CharSequence title;
        public Integer recordingMonth;
        public Integer recordingYear;
        public ResultUtils<String> keywords;
        public Integer state;
        public CharSequence lyrics;
        public CharSequence station;

        /**
         * Existing artwork of type 3 is kept unless the new artwork is also type 3; otherwise the
         * array is cloned and stored with its type. For example, existing type 3 with new type 0
         * is ignored, and existing type 0 with new type 3 is replaced. Passing a null array throws
         * on clone.
         */
        public final void setArtworkData(byte[] bArr, int i) {
            if (artworkData != null) {
                int i2 = BinarySearch.text;
                if (!Objects.equals(Integer.valueOf(i), 3) && Objects.equals(artworkDataType, 3)) {
                    return;
                }
            }
            artworkData = (byte[]) bArr.clone();
            artworkDataType = Integer.valueOf(i);
        }

        public final void setWriter(CharSequence charSequence) {
            writer = charSequence;
        }

        public final void setRecordingMonth(Integer num) {
            recordingMonth = num;
        }

        public final void setRecordingYear(Integer num) {
            recordingYear = num;
        }

        public final void setYear(Integer num) {
            year = num;
        }
    }
}
