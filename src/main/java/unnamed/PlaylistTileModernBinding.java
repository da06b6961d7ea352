/*
 * Wraps an inflated playlist tile whose root is a MaterialCardView and looks up six child views by
 * id once, in the constructor. inflate creates the tile detached, attaches it only when asked and
 * then goes through bind, which rejects a null view and casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for playlist_tile_modern.xml: the views its holder looks up by id.
 */
public final class PlaylistTileModernBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final ImageView thumbnail;
    public final TextView playlistTitle;
    public final TextView playlistTypeRow;
    public final TextView playlistFollowers;
    public final ImageView curatorImage;
    public final TextView playlistCuratorLabel;

    /**
     * The lookups are not checked: findViewById returns null for an id the layout lacks, and the
     * field keeps that null.
     */
    private PlaylistTileModernBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.playlistTitle = rootView.findViewById(R.id.playlistTitle);
        this.playlistTypeRow = rootView.findViewById(R.id.playlistTypeRow);
        this.playlistFollowers = rootView.findViewById(R.id.playlistFollowers);
        this.curatorImage = rootView.findViewById(R.id.curatorImage);
        this.playlistCuratorLabel = rootView.findViewById(R.id.playlistCuratorLabel);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static PlaylistTileModernBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist_tile_modern, parent, false);
        // parent is touched only when attaching, so a null parent works only with attachToParent
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistTileModernBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        return new PlaylistTileModernBinding((MaterialCardView) rootView);
    }
}
