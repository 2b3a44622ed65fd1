/*
 * Gives typed access to the app bar layout's frame, app bar and toolbar. Both inflate overloads
 * end in bind, which can also wrap a view tree that is already inflated. bind looks up each child
 * by id and fails fast if one is absent. Instances only hold these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.AppIds;
import app.res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the App Bar layout.
 *
 * This class provides view access to the app bar layout components.
 */
public final class AppBarBinding {
    
    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to this type, so
     * the layout's root must be a ConstraintLayout or binding throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;

    private AppBarBinding(ConstraintLayout rootView, 
                         FrameLayout frame, 
                         AppBarLayout appBar, 
                         MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.frame = frame;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so a given parent supplies layout parameters without the
     * inflater adding the view. Attaching is then done explicitly, which requires a non-null
     * parent whenever attachToParent is true.
     */
    public static AppBarBinding inflate(LayoutInflater inflater, 
                                       ViewGroup parent, 
                                       boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarBinding bind(View rootView) {
        int id;

        // The shared id variable is set before each lookup, so the exception names the first
        // absent view. For example, a missing toolbar reports the resource name of
        // app_bar_toolbar.
        id = AppIds.app_bar_frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " 
                + rootView.getResources().getResourceName(id));
        }

        id = AppIds.app_bar_layout;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " 
                + rootView.getResources().getResourceName(id));
        }

        id = AppIds.app_bar_toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " 
                + rootView.getResources().getResourceName(id));
        }

        return new AppBarBinding((ConstraintLayout) rootView, frame, appBar, toolbar);
    }
}
