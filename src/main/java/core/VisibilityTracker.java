/*
 * Keeps the left icon's tint in step with the torch. While the callback is registered, each
 * torch-mode change stores whether the torch is on and repaints: the icon is tinted with the
 * colour when lit and the tint is cleared when dark. start and stop bracket the registration, and
 * setColor repaints at once.
 */
package core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.hardware.camera2.CameraManager;
import android.widget.ImageView;

import app.res.AppIds;
import data.SettingsStore;

/**
 * Mirrors on the torch indicator whether the torch is lit, while started: tinted with the theme
 * colour while lit, plain while dark.
 */
public class VisibilityTracker {
    private final CameraManager cameraManager;
    private final ImageView indicator;
    private int color;
    private boolean lit;

    private final CameraManager.TorchCallback callback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            // The camera id is ignored, so a change on any camera updates the indicator.
            lit = enabled;
            showState();
        }
    };

    public VisibilityTracker(Activity activity) {
        cameraManager = activity.getSystemService(CameraManager.class);
        indicator = activity.findViewById(AppIds.left_icon);
        setColor(new SettingsStore(activity).getThemeColor());
    }

    public void start() {
        // A null handler delivers the callbacks on the calling thread's looper.
        cameraManager.registerTorchCallback(callback, null);
    }

    public void stop() {
        cameraManager.unregisterTorchCallback(callback);
    }

    public void setColor(int color) {
        this.color = color;
        showState();
    }

    private void showState() {
        indicator.setImageTintList(lit ? ColorStateList.valueOf(color) : null);
    }
}
