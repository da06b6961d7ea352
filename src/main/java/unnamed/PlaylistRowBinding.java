/*
 * Data binding for a playlist row whose only state is a dirty flag. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. Neither variables nor field changes write any values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovik.learning.R$id;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public final class PlaylistRowBinding extends BaseRowBinding {
    /**
     * Maps each row view's resource id to a fixed index from 1 to 10. The table is filled once,
     * when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Zero means nothing is pending, and invalidateAll sets it to 1. Reads and writes of the flag
     * happen under the instance lock.
     */
    public long mDirtyFlags;


    static {
        PlaylistRowBinding.viewIds.put(R$id.playlistRowLayout,1);
        PlaylistRowBinding.viewIds.put(R$id.playlistImageWrapper,2);
        PlaylistRowBinding.viewIds.put(R$id.playlistImage,3);
        PlaylistRowBinding.viewIds.put(R$id.playlistTypeRow,4);
        PlaylistRowBinding.viewIds.put(R$id.playlistFollowers,5);
        PlaylistRowBinding.viewIds.put(R$id.playlistTitle,6);
        PlaylistRowBinding.viewIds.put(R$id.playlistCuratorImage,7);
        PlaylistRowBinding.viewIds.put(R$id.authorLabel,8);
        PlaylistRowBinding.viewIds.put(R$id.playlistCuratorLabel,9);
        PlaylistRowBinding.viewIds.put(R$id.playlistAuthorGroup,10);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No values are written to views; running the bindings only clears the pending flag.
            this.mDirtyFlags = 0x00;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0x00) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, int id, Object value) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x01;
        }
        // requestRebind runs after the lock has been released.
        this.requestRebind();
    }

    public PlaylistRowBinding(DataBindingComponent bindingComponent, View rootView, MaterialCardView playlistRowLayout, ImageView playlistImage, TextView playlistFollowers,  TextView playlistTitle,
                              ImageView playlistCuratorImage, TextView authorLabel,
                              TextView playlistCuratorLabel) {
        super(bindingComponent, rootView, playlistRowLayout, playlistImage, playlistFollowers, playlistTitle, playlistCuratorImage, authorLabel, playlistCuratorLabel);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the variable.
        return true;
    }
}
