/*
 * Binds a topic row, a LinearLayout holding a topicName text view. inflate inflates unattached and
 * adds the row to the parent itself when asked. bind requires topicName, throws with its resource
 * name when it is absent, and casts the root to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for layout_topic_row.xml.
 */
public final class LayoutTopicRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView topicName;

    private LayoutTopicRowBinding(LinearLayout rootView, TextView topicName) {
        this.rootView = rootView;
        this.topicName = topicName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTopicRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the row itself, which bind needs for its lookup and its
        // cast.
        View root = inflater.inflate(R.layout.layout_topic_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTopicRowBinding bind(View rootView) {
        // The id is kept in a variable so the exception can name it.
        int id = 0;
        id = R.id.topicName;
        // findChildViewById searches the root's children but not the root itself.
        TextView topicName = ViewBindings.findChildViewById(rootView, id);
        if (topicName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException unless the row's root is a LinearLayout.
        return new LayoutTopicRowBinding((LinearLayout) rootView, topicName);
    }
}
