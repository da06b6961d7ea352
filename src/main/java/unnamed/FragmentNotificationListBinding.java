/*
 * Binds fragment_notification_list, the widest of these bindings. It has a FrameLayout root
 * holding a SwipeRefreshLayout, a stateHolder frame, list, empty and offline state views, an error
 * title and description, a new-notification button and three progress bars. inflate creates the
 * tree and hands it to bind. bind resolves all twelve children one after another and throws
 * NullPointerException naming the first missing ID, so a returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_notification_list.xml.
 */
public final class FragmentNotificationListBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * References are final and set once in the private constructor, which only bind calls, after
     * it has checked every child.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout stateHolder;
    public final LinearLayout NotificationListState;
    public final RecyclerView notificationRecyclerView;
    /**
     * loadMoreView, loadingView and notificationProgressBar are all ProgressBars told apart only
     * by ID. Swapping two of those IDs in the layout still binds without error but wires each
     * field to the other indicator.
     */
    public final ProgressBar loadMoreView;
    public final TextView NotificationEmptyState;
    public final LinearLayout NotificationOfflineState;
    public final TextView errorTitle;
    public final TextView errorDescription;
    public final MaterialButton newNotificationButton;
    public final ProgressBar loadingView;
    public final ProgressBar notificationProgressBar;

    private FragmentNotificationListBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout stateHolder, LinearLayout NotificationListState, RecyclerView notificationRecyclerView, ProgressBar loadMoreView, TextView NotificationEmptyState, LinearLayout NotificationOfflineState, TextView errorTitle, TextView errorDescription, MaterialButton newNotificationButton, ProgressBar loadingView, ProgressBar notificationProgressBar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.stateHolder = stateHolder;
        this.NotificationListState = NotificationListState;
        this.notificationRecyclerView = notificationRecyclerView;
        this.loadMoreView = loadMoreView;
        this.NotificationEmptyState = NotificationEmptyState;
        this.NotificationOfflineState = NotificationOfflineState;
        this.errorTitle = errorTitle;
        this.errorDescription = errorDescription;
        this.newNotificationButton = newNotificationButton;
        this.loadingView = loadingView;
        this.notificationProgressBar = notificationProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with attach false, so it gets layout params for parent, and addView
     * attaches it afterwards only when asked; parent must then be non-null.
     */
    public static FragmentNotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched among all descendants of rootView, at whatever depth the layout nests
     * it; only its presence and its class matter to the lookup.
     */
    public static FragmentNotificationListBinding bind(View rootView) {
        // id is reassigned before each of the twelve lookups, so the message names the view that
        // failed.
        int id = 0;
        id = R.id.swipeRefreshLayout;
        // The generic result is cast to SwipeRefreshLayout on assignment, so a view with this ID
        // but a different class throws ClassCastException before the null check is reached.
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.stateHolder;
        FrameLayout stateHolder = ViewBindings.findChildViewById(rootView, id);
        if (stateHolder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.NotificationListState;
        LinearLayout NotificationListState = ViewBindings.findChildViewById(rootView, id);
        if (NotificationListState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.notificationRecyclerView;
        RecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (notificationRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loadMoreView;
        ProgressBar loadMoreView = ViewBindings.findChildViewById(rootView, id);
        if (loadMoreView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Lookup order decides what is reported when several IDs are absent: if both
        // NotificationEmptyState and errorTitle are missing, bind stops at NotificationEmptyState
        // and never reaches errorTitle.
        id = R.id.NotificationEmptyState;
        TextView NotificationEmptyState = ViewBindings.findChildViewById(rootView, id);
        if (NotificationEmptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.NotificationOfflineState;
        LinearLayout NotificationOfflineState = ViewBindings.findChildViewById(rootView, id);
        if (NotificationOfflineState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.errorTitle;
        TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
        if (errorTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.errorDescription;
        TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
        if (errorDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A layout missing only newNotificationButton passes nine checks and throws on the tenth,
        // naming R.id.newNotificationButton.
        id = R.id.newNotificationButton;
        MaterialButton newNotificationButton = ViewBindings.findChildViewById(rootView, id);
        if (newNotificationButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loadingView;
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // notificationProgressBar is the last lookup, so it is checked only after the other eleven
        // children have been found.
        id = R.id.notificationProgressBar;
        ProgressBar notificationProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (notificationProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // All twelve children are non-null here; the FrameLayout cast on the root is the last
        // thing that can fail.
        return new FragmentNotificationListBinding((FrameLayout) rootView, swipeRefreshLayout, stateHolder, NotificationListState, notificationRecyclerView, loadMoreView, NotificationEmptyState, NotificationOfflineState, errorTitle, errorDescription, newNotificationButton, loadingView, notificationProgressBar);
    }
}
