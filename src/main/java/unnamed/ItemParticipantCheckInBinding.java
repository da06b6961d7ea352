/*
 * Wraps a check-in row whose root is a MaterialCardView and holds its title, subtitle and
 * more-options button, found by id in the constructor. inflate always inflates unattached and adds
 * the row to the parent itself when asked, so bind always receives the row's own root. bind casts
 * that root to MaterialCardView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.zalnovik.learning.R;

/**
 * View binding of item_participant_check_in.xml (a row of a participant's check-ins tab): its views by id.
 */
public final class ItemParticipantCheckInBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView checkInTitle;

    @NonNull
    public final TextView checkInSubtitle;

    @NonNull
    public final ImageButton moreOptionsButton;

    private ItemParticipantCheckInBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        // These lookups are unchecked, so an id missing from the layout leaves its field null
        // instead of throwing here.
        this.checkInTitle = rootView.findViewById(R.id.checkInTitle);
        this.checkInSubtitle = rootView.findViewById(R.id.checkInSubtitle);
        this.moreOptionsButton = rootView.findViewById(R.id.moreOptionsButton);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParticipantCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself; with true it would return
        // the parent, and the cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.item_participant_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParticipantCheckInBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless the view is the layout's MaterialCardView root.
        return new ItemParticipantCheckInBinding((MaterialCardView) rootView);
    }
}
