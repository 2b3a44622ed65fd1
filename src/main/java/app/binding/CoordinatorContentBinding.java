/*
 * Wraps the coordinator content layout, giving typed access to its root CoordinatorLayout and the
 * content frame inside it. Both inflate overloads delegate to bind. bind looks up only the content
 * frame by id and throws if it is absent; the root itself is cast rather than looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res.AppIds;
import app.res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the coordinator content layout.
 *
 * This class provides view access to the coordinator layout containing
 * a content frame.
 */
public final class CoordinatorContentBinding {
    
    /**
     * Set from the same view as the public coordinator field, so both always refer to one object.
     * This one is reachable only through getRoot.
     */
    private final CoordinatorLayout rootCoordinator;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout coordinator;

    private CoordinatorContentBinding(CoordinatorLayout rootCoordinator, 
                                     FrameLayout contentFrame, 
                                     CoordinatorLayout coordinator) {
        this.rootCoordinator = rootCoordinator;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
    }

    public CoordinatorLayout getRoot() {
        return rootCoordinator;
    }

    public static CoordinatorContentBinding inflate(LayoutInflater inflater, 
                                                   ViewGroup parent, 
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // it without adding the view. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(AppLayouts.coordinator_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorContentBinding bind(View rootView) {
        int id;

        // content_frame is the only required child, so it is the sole cause of this
        // NullPointerException. The message gives the resource name for that id.
        id = AppIds.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root view is the coordinator layout itself
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        // rootView was already cast above, so a root that is not a CoordinatorLayout fails with
        // ClassCastException before this point. The constructor receives that same object twice.
        return new CoordinatorContentBinding((CoordinatorLayout) rootView,
                                           contentFrame,
                                           coordinator);
    }
}
