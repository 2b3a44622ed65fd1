/*
 * Shows a color picker in a bottom sheet over the screen-light activity. Each picked color is
 * logged as an analytics event, applied to the host activity and saved to the settings store, in
 * that order. The sheet opens fully expanded.
 */
package app.gesture;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrofen.flashlight.screen.ScreenActivity;

import app.colorpicker.ColorPickerView;
import data.SettingsStore;
import app.res.AppLayouts;

public class ScreenColorSheet extends BottomSheetDialogFragment {
    private ScreenActivity activity;
    private ColorPickerView colorPicker;
    private SettingsStore prefs;
    private FirebaseAnalytics analytics;

    /**
     * Taken at attach, not in a constructor, so that the framework can recreate the sheet with no
     * arguments. A recreated sheet is attached before the activity makes its own store, so the
     * sheet makes one over the same preferences.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must be a ScreenActivity; any other context fails this cast.
        this.activity = (ScreenActivity) context;
        this.prefs = new SettingsStore(context);
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    private void applyColor(int color)
    {
        activity.applyColor(color);
    }

    private void onColorPicked(Integer color)
    {
        selectColor(color);
    }

    /**
     * Runs for every pick, including a repeat of the current color, so each pick logs an event and
     * writes the store.
     */
    private void selectColor(int color)
    {
        analytics.logEvent("screen_on_color_click", Bundle.EMPTY);
        applyColor(color);
        prefs.setScreenColor(color);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The inflated view's parent is the sheet container the behavior is attached to. Expanding
        // it skips the collapsed peek height.
        BottomSheetBehavior.from((View) view.getParent())
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(AppLayouts.screenColorSheet, container, false);
        // The picker is created for each view and reports picks through onColorPicked.
        colorPicker = new ColorPickerView(requireContext(), this::onColorPicked);
        colorPicker.bind(view);
        return view;
    }
}
