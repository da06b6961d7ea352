package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;

/**
 * Data binding of fragment_search_list_modern.xml (a result tab of the catalog search, SearchListFragment), as the
 * data-binding compiler would generate it: the list by id.
 */
public class SearchListModernBinding extends RecyclerBindingBase {

    protected SearchListModernBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, root.findViewById(R.id.recyclerView));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_search_list_modern.
     */
    @NonNull
    public static SearchListModernBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new SearchListModernBinding(component, view);
    }
}
