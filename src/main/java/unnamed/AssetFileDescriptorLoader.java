/*
 * Opens an asset from an AssetManager as an AssetFileDescriptor, while the AbstractLoader base
 * class drives when loading and closing happen.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetFileDescriptorLoader extends AbstractLoader
{
    public AssetFileDescriptorLoader(final AssetManager assetManager, final String s) {
        super(assetManager, s);
    }
    
    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
    
    @Override
    public final void close(final Object o) throws IOException {
        ((AssetFileDescriptor)o).close();
    }
    
    @Override
    public final Object loadResource(final AssetManager assetManager, final String s) throws IOException {
        // openFd throws an IOException when the asset cannot be opened as a file descriptor.
        return assetManager.openFd(s);
    }
}
