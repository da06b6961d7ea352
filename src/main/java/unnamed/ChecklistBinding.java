package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * Binding of fragment_my_checklist.xml (my checklist): the completed filter (contentLayout), the sort button and
 * the list. Written from its caller (MyChecklistFragment); MyChecklistBinding, the generated form of another version
 * of the layout, stays out.
 */
public class ChecklistBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final MaterialCheckBox contentLayout;
    @NonNull
    public final ImageView imageViewSort;
    @NonNull
    public final RecyclerView recyclerView;

    private ChecklistBinding(@NonNull View root) {
        this.root = root;
        this.contentLayout = root.findViewById(R.id.showCompletedCheckBox);
        this.imageViewSort = root.findViewById(R.id.imageViewSort);
        this.recyclerView = root.findViewById(R.id.recyclerViewMyChecklist);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Tints the completed filter's box in the theme colour. */
    public void setTabTextColor(@Nullable ColorStateList color) {
        contentLayout.setButtonTintList(color);
    }

    @NonNull
    public static ChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ChecklistBinding(inflater.inflate(R.layout.fragment_my_checklist, parent, attachToParent));
    }
}
