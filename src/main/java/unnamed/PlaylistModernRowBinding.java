/*
 * Wraps an inflated playlist row whose root is a LinearLayout. The constructor looks up six child
 * views by id once, and the root itself also serves as trainingRowLayout. inflate creates the row
 * detached, attaches it by hand when asked and then goes through bind. The two colour ints are
 * plain stored values that this class never applies to any view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.R;

/**
 * View binding for playlist_modern_row.xml: the views its holder looks up by id; primaryColor/secondaryColor are the
 * layout's theme colour variables, set by the adapter when it creates the holder.
 */
public final class PlaylistModernRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout trainingRowLayout;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView playlistType;
    public final ImageView curatorImage;
    public final TextView curatorLabel;
    public final TextView textViewPlaylistCounts;
    /**
     * Stays 0 until its setter runs, because int fields default to zero.
     */
    private int primaryColor;
    private int secondaryColor;

    private PlaylistModernRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The row layout is the root itself, so trainingRowLayout and getRoot return the same
        // view.
        this.trainingRowLayout = rootView;
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.title = rootView.findViewById(R.id.title);
        this.playlistType = rootView.findViewById(R.id.playlistType);
        this.curatorImage = rootView.findViewById(R.id.curatorImage);
        this.curatorLabel = rootView.findViewById(R.id.curatorLabel);
        this.textViewPlaylistCounts = rootView.findViewById(R.id.textViewPlaylistCounts);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public static PlaylistModernRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist_modern_row, parent, false);
        // parent is used only here, so a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistModernRowBinding bind(View rootView) {
        // Rejects null with the message "rootView"; without this check the cast would pass null on
        // and the constructor would fail at its first lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new PlaylistModernRowBinding((LinearLayout) rootView);
    }
}
