/*
 * Registers a flash-capable camera, then builds and sets up MainActivity and renders its window's
 * decor view into a PNG; the camera must exist before the activity is built.
 */
package com.velrofen.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, outside the test run: the device gets a camera with a
 * flash unit, Robolectric creates the manifest's application and MainActivity as Android would,
 * and a picture of the main screen is saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The host's part: a camera whose characteristics say it has a flash unit. */
    static void addFlashCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // FLASH_INFO_AVAILABLE is the only characteristic set, so the camera reports a flash unit.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class))
                .addCamera("0", characteristics);
    }

    @Test
    public void start() throws Exception {
        addFlashCamera();
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the views are laid out when measured below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if either size is zero, so this fails if
        // the decor view was never laid out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class makes this draw real pixels.
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and a missing target folder
        // gives FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
