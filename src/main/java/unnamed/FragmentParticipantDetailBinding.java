/*
 * Holds fragment_participant_detail's views, each found by id under the root ConstraintLayout when
 * the binding is built. inflate creates the layout without attaching it, adds it to parent only if
 * asked, and hands it to bind. bind casts the root and builds the binding, and it can also wrap a
 * view that was inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalnovik.learning.R;

/**
 * View binding of fragment_participant_detail.xml (ParticipantDetailFragment): its views by id.
 */
public final class FragmentParticipantDetailBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the given view to ConstraintLayout, so a root of any other
     * type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final MaterialButton createCheckInsButton;

    @NonNull
    public final TabLayout tabsForCheckins;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each field is found once here with findViewById on the root. Nothing is looked up again
     * later, so views swapped in after binding are not seen through these fields.
     */
    private FragmentParticipantDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.guidelineLeft = rootView.findViewById(R.id.guidelineLeft);
        this.guidelineRight = rootView.findViewById(R.id.guidelineRight);
        this.avatarImage = rootView.findViewById(R.id.avatarImage);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.createCheckInsButton = rootView.findViewById(R.id.createCheckInsButton);
        this.tabsForCheckins = rootView.findViewById(R.id.tabsForCheckins);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParticipantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives root the layout params that parent
        // builds from the XML, without adding it yet. attachToParent true then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.fragment_participant_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParticipantDetailBinding bind(@NonNull View rootView) {
        return new FragmentParticipantDetailBinding((ConstraintLayout) rootView);
    }
}
