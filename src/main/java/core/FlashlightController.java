/*
 * Controls the torch of the first camera that reports a flash unit, found once in the constructor.
 * start records the mode and either lights the torch or calls blink. blink toggles the torch and
 * reposts itself on the main-looper handler with the phase's delay, so one pending blink drives a
 * strobe or SOS until switchOff removes it. The flipper shows the off button while a light runs,
 * and setColor tints the controls and the slider.
 */
package core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import com.google.android.material.slider.Slider;

import app.res.AppIds;
import data.SettingsStore;

/**
 * The camera torch: a steady light, a strobe at the speed slider's rate, or S-O-S in Morse code.
 * Blinks run on the main looper. On a device without a flash unit nothing is lit.
 */
public class FlashlightController {
    private static final int TORCH = 0;
    private static final int STROBE = 1;
    private static final int SOS = 2;

    /**
     * Lit and dark phases in turn, in Morse units: three dots, three dashes, three dots, and the
     * gap between words before the signal repeats.
     */
    private static final int[] SOS_UNITS = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};
    /**
     * The eighteen phases add up to 34 units, so one full signal takes 34 × 200 = 6800 ms.
     */
    private static final long SOS_UNIT_MILLIS = 200;

    /**
     * A strobe phase lasts this long divided by the slider's value, so a higher value blinks faster.
     */
    private static final long STROBE_MILLIS = 1000;

    private final CameraManager cameraManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks finds exactly the blink that postDelayed queued.
     */
    private final Runnable blink = this::blink;
    private final Slider speedSlider;
    private final ViewFlipper switchFlipper;
    private final View[] controls;
    private String cameraId;
    private int mode = TORCH;
    private int step;
    private boolean running;
    private boolean lit;

    public FlashlightController(Activity activity) {
        cameraManager = activity.getSystemService(CameraManager.class);
        speedSlider = activity.findViewById(AppIds.seek_slider);
        switchFlipper = activity.findViewById(AppIds.cast_flipper);
        controls = new View[] {
                activity.findViewById(AppIds.play_button), activity.findViewById(AppIds.next_button),
                activity.findViewById(AppIds.mute_button), activity.findViewById(AppIds.volume_down_button),
                activity.findViewById(AppIds.cast_play_button), activity.findViewById(AppIds.cast_stop_button)
        };
        try {
            // Takes the first camera reporting FLASH_INFO_AVAILABLE; a null value counts as no
            // flash. If none has one, or listing fails, cameraId stays null and every start and
            // setTorch returns at once.
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
        }
        setColor(new SettingsStore(activity).getThemeColor());
    }

    public void startTorch() {
        start(TORCH);
    }

    public void startStrobe() {
        start(STROBE);
    }

    public void sosStrobe() {
        start(SOS);
    }

    public void minStrobe() {
        // Only moves the slider; a running strobe takes the new rate at its next blink.
        speedSlider.setValue(speedSlider.getValueFrom());
    }

    /**
     * Lights in the mode used last, the steady light at first.
     */
    public void switchOn() {
        start(mode);
    }

    public void switchOff() {
        // The pending blink is removed first, so none can relight the torch after it is turned
        // off.
        handler.removeCallbacks(blink);
        running = false;
        setTorch(false);
        switchFlipper.setDisplayedChild(0);
    }

    public boolean isRunning() {
        return running;
    }

    public void setColor(int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        for (View control : controls) {
            control.setBackgroundTintList(tint);
        }
        speedSlider.setThumbTintList(tint);
        speedSlider.setTrackActiveTintList(tint);
    }

    public void release() {
        switchOff();
    }

    private void start(int mode) {
        // Without a flash nothing changes: the flipper stays on its first child and running stays
        // false.
        if (cameraId == null) return;
        // Cancels the blink of a previous mode, so switching from strobe to SOS never leaves two
        // chains toggling the torch.
        handler.removeCallbacks(blink);
        this.mode = mode;
        running = true;
        step = 0;
        // The flipper shows the off button while a light runs.
        switchFlipper.setDisplayedChild(1);
        if (mode == TORCH) {
            setTorch(true);
        } else {
            blink();
        }
    }

    private void blink() {
        long delay;
        if (mode == SOS) {
            // Even steps are lit and odd steps dark; e.g. step 5 is dark for 3 units, 600 ms,
            // before step 6 lights the first dash.
            setTorch(step % 2 == 0);
            delay = SOS_UNITS[step] * SOS_UNIT_MILLIS;
            // Wraps from 17 back to 0, so the signal repeats after its 7-unit gap.
            step = (step + 1) % SOS_UNITS.length;
        } else {
            // Toggles from lit; if setTorchMode failed, lit is unchanged and the next blink tries
            // the same state again.
            setTorch(!lit);
            // Read at each blink, so moving the slider changes a running strobe.
            delay = (long) (STROBE_MILLIS / speedSlider.getValue());
        }
        handler.postDelayed(blink, delay);
    }

    private void setTorch(boolean on) {
        if (cameraId == null) return;
        try {
            cameraManager.setTorchMode(cameraId, on);
            // Updated only after the call succeeds, so lit matches the torch as last set.
            lit = on;
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
        }
    }
}
