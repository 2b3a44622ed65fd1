/*
 * Binds the player screen layout by resolving two dozen required child views once and exposing
 * them as final fields. Callers then work on those references instead of repeating lookups. Both
 * inflate overloads funnel into bind. bind checks the children in a fixed order inside a labeled
 * block and either builds the binding or throws, naming the first absent id. The class keeps no
 * state beyond these references, and the root is reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.res.AppIds;
import app.res.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding {
    /**
     * Private, and bind casts the inflated view to ConstraintLayout. Changing the layout's root
     * element type therefore means changing this field and that cast together.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final AppBarLayout appBar;
    public final ImageView leftIcon;
    public final LinearLayout titleContainer;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final LinearLayout controlsBar;
    public final ImageButton playButton;
    public final ImageButton nextButton;
    public final RelativeLayout seekPanel;
    public final Slider seekSlider;
    public final ViewFlipper seekFlipper;
    public final RelativeLayout volumePanel;
    public final ImageButton muteButton;
    public final ImageButton volumeDownButton;
    public final ImageButton volumeUpButton;
    public final RelativeLayout castPanel;
    public final Slider castSlider;
    public final ViewFlipper castFlipper;
    public final RelativeLayout castInfoPanel;
    public final ImageButton castPlayButton;
    public final ImageButton castStopButton;
    public final MaterialTextView subtitleText;
    public final MaterialToolbar toolbar;

    /**
     * Parameters are positional and many share a type, including seven ImageButton parameters and
     * two Slider and ViewFlipper pairs. Swapping two of them in bind's call still compiles and
     * silently binds the wrong view, so keep the order identical to the field list and to that
     * call.
     */
    private PlayerBinding(ConstraintLayout rootView, FrameLayout frame,
            AppBarLayout appBar,
            ImageView leftIcon, LinearLayout titleContainer, TextView titleText,
            ImageView rightIcon,
            LinearLayout controlsBar, ImageButton playButton, ImageButton nextButton,
            RelativeLayout seekPanel, Slider seekSlider, ViewFlipper seekFlipper,
            RelativeLayout volumePanel, ImageButton muteButton, ImageButton volumeDownButton,
            ImageButton volumeUpButton,
            RelativeLayout castPanel, Slider castSlider, ViewFlipper castFlipper,
            RelativeLayout castInfoPanel, ImageButton castPlayButton, ImageButton castStopButton,
            MaterialTextView subtitleText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.frame = frame;
        this.appBar = appBar;
        this.leftIcon = leftIcon;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.controlsBar = controlsBar;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.seekPanel = seekPanel;
        this.seekSlider = seekSlider;
        this.seekFlipper = seekFlipper;
        this.volumePanel = volumePanel;
        this.muteButton = muteButton;
        this.volumeDownButton = volumeDownButton;
        this.volumeUpButton = volumeUpButton;
        this.castPanel = castPanel;
        this.castSlider = castSlider;
        this.castFlipper = castFlipper;
        this.castInfoPanel = castInfoPanel;
        this.castPlayButton = castPlayButton;
        this.castStopButton = castStopButton;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * The only way to reach the root, since rootView is private.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards, so
     * parent only contributes layout parameters. With attachToParent true, a null parent makes
     * addView fail.
     */
    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The returned root has no layout parameters from any container and is not part of a view
     * hierarchy until the caller adds it.
     */
    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * All 24 children are checked before constructing anything, so a partially built binding is
     * never returned. Each lookup uses ViewBindings.findChildViewById, which searches beneath
     * rootView for the id.
     */
    public static PlayerBinding bind(View rootView) {
        int id;
        // Any missing child breaks out to the exception below with its id
        missingId: {
            // Each step writes the id it is about to check before the lookup, because the throw
            // after a break reads whatever id holds. Moving the assignment after the lookup would
            // report the previous view's name.
            id = AppIds.player_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The lookups run in field order. When several views are absent, only the earliest one
            // appears in the message.
            id = AppIds.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppIds.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppIds.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = AppIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppIds.controls_bar;
            LinearLayout controlsBar = ViewBindings.findChildViewById(rootView, id);
            if (controlsBar == null) {
                break missingId;
            }

            id = AppIds.play_button;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = AppIds.next_button;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = AppIds.seek_panel;
            RelativeLayout seekPanel = ViewBindings.findChildViewById(rootView, id);
            if (seekPanel == null) {
                break missingId;
            }

            // For example, if seek_slider is absent, id equals AppIds.seek_slider when the break
            // fires. Control skips the return, and the exception message ends with that id's
            // resource name.
            id = AppIds.seek_slider;
            Slider seekSlider = ViewBindings.findChildViewById(rootView, id);
            if (seekSlider == null) {
                break missingId;
            }

            id = AppIds.seek_flipper;
            ViewFlipper seekFlipper = ViewBindings.findChildViewById(rootView, id);
            if (seekFlipper == null) {
                break missingId;
            }

            id = AppIds.volume_panel;
            RelativeLayout volumePanel = ViewBindings.findChildViewById(rootView, id);
            if (volumePanel == null) {
                break missingId;
            }

            id = AppIds.mute_button;
            ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = AppIds.volume_down_button;
            ImageButton volumeDownButton = ViewBindings.findChildViewById(rootView, id);
            if (volumeDownButton == null) {
                break missingId;
            }

            id = AppIds.volume_up_button;
            ImageButton volumeUpButton = ViewBindings.findChildViewById(rootView, id);
            if (volumeUpButton == null) {
                break missingId;
            }

            id = AppIds.cast_panel;
            RelativeLayout castPanel = ViewBindings.findChildViewById(rootView, id);
            if (castPanel == null) {
                break missingId;
            }

            id = AppIds.cast_slider;
            Slider castSlider = ViewBindings.findChildViewById(rootView, id);
            if (castSlider == null) {
                break missingId;
            }

            id = AppIds.cast_flipper;
            ViewFlipper castFlipper = ViewBindings.findChildViewById(rootView, id);
            if (castFlipper == null) {
                break missingId;
            }

            id = AppIds.cast_info_panel;
            RelativeLayout castInfoPanel = ViewBindings.findChildViewById(rootView, id);
            if (castInfoPanel == null) {
                break missingId;
            }

            id = AppIds.cast_play_button;
            ImageButton castPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (castPlayButton == null) {
                break missingId;
            }

            id = AppIds.cast_stop_button;
            ImageButton castStopButton = ViewBindings.findChildViewById(rootView, id);
            if (castStopButton == null) {
                break missingId;
            }

            id = AppIds.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This is the last check; reaching the return means all 24 lookups returned non-null.
            id = AppIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup passes. A wrong root
            // type therefore surfaces as ClassCastException, not as the missing-view error.
            return new PlayerBinding((ConstraintLayout) rootView, frame, appBar, leftIcon, titleContainer,
                    titleText, rightIcon, controlsBar, playButton, nextButton, seekPanel, seekSlider,
                    seekFlipper, volumePanel, muteButton, volumeDownButton, volumeUpButton, castPanel,
                    castSlider, castFlipper, castInfoPanel, castPlayButton, castStopButton, subtitleText,
                    toolbar);
        }
        // Reached only through a break, because the block otherwise returns. getResourceName turns
        // the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
