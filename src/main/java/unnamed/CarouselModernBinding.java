/*
 * Binds the two views of the carousel_modern layout, a recycler and a title, into one object.
 * inflate adds the layout's views straight into parent and then binds parent itself as the root,
 * so parent is required. bind looks the views up under any root and throws as soon as one is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;

/**
 * View binding for carousel_modern.xml (a merge layout: its views go into the parent, which is the root).
 */
public final class CarouselModernBinding implements ViewBinding {
    private final View rootView;
    public final LearningRecyclerView recycler;
    public final TextView title;

    private CarouselModernBinding(View rootView, LearningRecyclerView recycler, TextView title) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CarouselModernBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.carousel_modern, parent);
        return bind(parent);
    }

    public static CarouselModernBinding bind(View rootView) {
        // id always holds the id being looked up, so a failed lookup's message names that view.
        // For example, if the recycler is found but the title is missing, the message gives
        // R.id.title's resource name.
        int id = R.id.recycler;
        LearningRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new CarouselModernBinding(rootView, recycler, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
