/*
 * Renders frames from a SurfaceTexture attached to a generated GL texture and tracks per-frame
 * projection meshes. onFrame records each frame's time and id. When the stereo mode or projection
 * metadata changes, it parses the metadata into one or two view meshes. If that fails or the
 * result is unsupported, it falls back to a generated sphere mesh. onPoseUpdate queues matrices,
 * and reset clears both queues and flags a pending update. createSurfaceTexture issues GL calls,
 * so it needs a current GL context.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TextureRenderer implements FrameListener, PoseListener
{
    public SurfaceTexture surfaceTexture;
    /**
     * Metadata of the previous frame, compared with the next frame's to skip reparsing when
     * nothing changed.
     */
    public byte[] lastMetadata;
    public int textureId;
    public final AtomicBoolean frameReady = new AtomicBoolean();
    public final AtomicBoolean updatePending = new AtomicBoolean(true);
    public final ProjectionHelper projection = new ProjectionHelper();
    public final FrameCallbackSet frameCallbacks = new FrameCallbackSet();
    public final TimestampedQueue<Long> timestamps = new TimestampedQueue<>();
    /**
     * Projections keyed by frame time; an entry is added only when the mode or metadata changed.
     */
    public final TimestampedQueue<Projection> projections = new TimestampedQueue<>();
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    /**
     * Used when a frame reports stereo mode -1; volatile so a write from another thread is seen by
     * onFrame.
     */
    public volatile int defaultStereoMode = 0;
    /**
     * Starts at -1, so together with lastMetadata it detects a change from the previous frame.
     */
    public int lastStereoMode = -1;


    public final SurfaceTexture createSurfaceTexture()
    {
        try
        {
            GLES20.glClearColor(0.5F, 0.5F, 0.5F, 1.0F);
            GlUtils.checkError();
            projection.init();
            GlUtils.checkError();
            int[] textures;
            GLES20.glGenTextures(1, textures = new int[1], 0);
            GlUtils.checkError();
            int newTextureId;
            GlUtils.bindTexture(36197, newTextureId = textures[0]);
            textureId = newTextureId;
        }
        catch(GlUtils.GlException glexception)
        {
            // A GL error is logged rather than thrown, so a SurfaceTexture is still returned,
            // built on the current textureId.
            LogUtil.logWithThrowable("Failed to initialize the renderer", glexception);
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableHandler(this));
        return surfaceTexture;
    }

    @Override
    public final void onPoseUpdate(long timestamp, float[] transform)
    {
        frameCallbacks.matrixQueue.add(timestamp, transform);
    }
    
    @Override
    public final void reset()
    {
        timestamps.clear();
        FrameCallbackSet frameCallbackSet = frameCallbacks;
        frameCallbackSet.matrixQueue.clear();
        frameCallbackSet.ready = false;
        updatePending.set(true);
    }

    @Override
    public final void onFrame(long id, long frameTimeNanos, AudioFormat frame, MediaFormat mediaFormat2)
    {
        // Every frame records its id under its frame time, even when the projection is unchanged.
        timestamps.add(frameTimeNanos, id);
        byte[] newMetadata = frame.projectionData;
        int mode = frame.stereoMode;
        if(mode == -1)
        {
            mode = defaultStereoMode;
        }
        byte[] previousMetadata = lastMetadata;
        int previousMode = lastStereoMode;
        lastMetadata = newMetadata;
        lastStereoMode = mode;
        // Arrays.equals treats two nulls as equal, so consecutive frames without metadata and with
        // the same mode also skip parsing.
        if(previousMode == mode && Arrays.equals(previousMetadata, lastMetadata))
        {
            return;
        }
        byte[] metadata = lastMetadata;
        int currentMode = lastStereoMode;
        Projection projection = null;
        if(metadata != null)
        {
            ArrayList<Projection.ViewMesh> list;
            MetadataReader reader = new MetadataReader(metadata);
            try
            {
                // Reads the 4-byte type after the 4-byte size at offset 0, then rewinds so either
                // parser starts at the beginning.
                reader.skip(4);
                int boxType = reader.readInt();
                reader.setPosition(0);
                // 'proj' container holding an 'ytmp' or 'mshp' box
                if(boxType != 1886547818)
                {
                    list = MetadataParser.parse(reader);
                }
                else
                {
                    // Skips the container's own 8-byte size and type, then walks its child boxes
                    // by their size fields.
                    reader.skip(8);
                    int position = reader.position;
                    int limit = reader.limit;
                    while(true)
                    {
                        if(position >= limit)
                        {
                            list = null;
                            break;
                        }
                        int boxSize = reader.readInt();
                        int boxEnd = boxSize + position;
                        // A size of zero or less, or one running past the limit, ends the search
                        // with no meshes. For example, position 8 and size 0 gives boxEnd 8 and
                        // stops rather than looping forever.
                        if(boxEnd <= position || boxEnd > limit)
                        {
                            list = null;
                            break;
                        }
                        int childType = reader.readInt();
                        if(childType == 2037673328 || childType == 1836279920)
                        {
                            // The reader is limited to the matching child box so the parser cannot
                            // read past it.
                            reader.setLimit(boxEnd);
                            list = MetadataParser.parse(reader);
                            break;
                        }
                        else
                        {
                            reader.setPosition(boxEnd);
                            position = boxEnd;
                        }
                    }
                }
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                // Metadata that reads past its buffer is treated as having no meshes rather than
                // raising an error.
                list = null;
            }
            if(list != null)
            {
                int size = list.size();
                // One mesh is reused for both views and two give a first and a second view; any
                // other count leaves projection null and triggers the fallback.
                if(size != 1)
                {
                    if(size == 2)
                    {
                        projection = new Projection(list.get(0), list.get(1), currentMode);
                    }
                }
                else
                {
                    Projection.ViewMesh viewMesh = list.get(0);
                    projection = new Projection(viewMesh, viewMesh, currentMode);
                }
            }
        }
        if(projection == null || !ProjectionHelper.isSupported(projection))
        {
            int stereoMode = currentMode;
            // The fallback is a sphere of radius 50 split into 36 latitude bands and 72 longitude
            // steps, each 5 degrees (180/36 and 360/72).
            int latitudeSize = 36;
            int longitudeSize = 72;
            float radius = 50.0F;
            float equirectangularLatitudeSpan = (float) Math.toRadians(180.0D);
            float equirectangularHorizontalSpan = (float) Math.toRadians(360.0D);
            float verticalAngleIncrement = equirectangularLatitudeSpan / (float) latitudeSize;
            float horizontalAngleIncrement = equirectangularHorizontalSpan / (float) longitudeSize;
            // Each of the 36 strips has 73 columns of 2 vertices plus 2 repeated vertices, 148 in
            // all. That gives 36 × 148 = 5328 vertices: × 3 floats = 15984 and × 2 texture floats
            // = 10656.
            int verticesBufferSize = 15984;
            int textureCoordinateBufferSize = 10656;
            float[] vertices = new float[verticesBufferSize];
            float[] textureCoordinates = new float[textureCoordinateBufferSize];
            int vertexIndex = 0;
            int textureCoordinateIndex = 0;
            int latitudeIndex = 0;
            while(latitudeIndex < latitudeSize)
            {
                // Latitudes rise from -90 degrees; band 0 spans -90 to -85 degrees, in radians.
                float startLatitude = latitudeIndex * verticalAngleIncrement - (equirectangularLatitudeSpan / 2.0F);
                float endLatitude = (latitudeIndex + 1) * verticalAngleIncrement - (equirectangularLatitudeSpan / 2.0F);
                int longitudeIndex = 0;
                // longitudeSize + 1 columns, so the last column at 360 degrees meets the first and
                // closes the seam.
                while(longitudeIndex < longitudeSize + 1)
                {
                    int coordinateSide = 0;
                    while(coordinateSide < 2)
                    {
                        float latitude = coordinateSide == 0 ? startLatitude : endLatitude;
                        float longitude = longitudeIndex * horizontalAngleIncrement;
                        // The half span is PI, so angle works out equal to longitude.
                        double angle = ((float) Math.PI + longitude) - (equirectangularHorizontalSpan / 2.0F);
                        double sinLongitude = Math.sin(angle) * radius;
                        // Spherical to Cartesian: x = -cos(lat)·sin(lon)·r, y = sin(lat)·r, z =
                        // cos(lat)·cos(lon)·r. For example, lat 0 and lon 0 give (0, 0, 50).
                        vertices[vertexIndex] = -(float) (Math.cos(latitude) * sinLongitude);
                        vertices[vertexIndex + 1] = (float) (Math.sin(latitude) * radius);
                        int nextVertexIndex = vertexIndex + 3;
                        double cosLongitude = Math.cos(angle) * radius;
                        vertices[vertexIndex + 2] = (float) (Math.cos(latitude) * cosLongitude);
                        // u runs 0 to 1 across longitude and v 0 to 1 from -90 to +90 degrees; for
                        // example, column 36 gives u = 0.5.
                        textureCoordinates[textureCoordinateIndex] = (longitude / equirectangularHorizontalSpan);
                        int nextTextureCoordinateIndex = textureCoordinateIndex + 2;
                        textureCoordinates[textureCoordinateIndex + 1] = (((float) (latitudeIndex + coordinateSide)) * verticalAngleIncrement / equirectangularLatitudeSpan);
                        // Only a strip's very first and very last vertex are duplicated, which
                        // accounts for the 2 extra vertices per strip in the buffer sizes.
                        if((longitudeIndex == 0 && coordinateSide == 0) || (longitudeIndex == longitudeSize && coordinateSide == 1))
                        {
                            // repeat the first and last vertex of each strip
                            System.arraycopy(vertices, vertexIndex, vertices, nextVertexIndex, 3);
                            vertexIndex += 3 + 3;
                            System.arraycopy(textureCoordinates, textureCoordinateIndex, textureCoordinates, nextTextureCoordinateIndex, 2);
                            textureCoordinateIndex += 2 + 2;
                        }
                        else
                        {
                            textureCoordinateIndex = nextTextureCoordinateIndex;
                            vertexIndex = nextVertexIndex;
                        }
                        coordinateSide += 1;
                    }
                    longitudeIndex += 1;
                }
                latitudeIndex += 1;
            }
            Projection.MeshData meshData = new Projection.MeshData(0, 1, vertices, textureCoordinates);
            Projection.ViewMesh viewMesh = new Projection.ViewMesh(meshData);
            projection = new Projection(viewMesh, viewMesh, stereoMode);
        }
        projections.add(frameTimeNanos, projection);
    }
}
