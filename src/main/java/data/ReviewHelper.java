/*
 * Opens the store page for the running app's package with an ACTION_VIEW intent. startActivity
 * throws ActivityNotFoundException when nothing resolves the market URI, and the catch then opens
 * the same listing as a web URL.
 */
package data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks for a review by opening this app's store listing.
 */
public class ReviewHelper {
    private final Activity activity;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The market scheme is tried first, and the web listing when no app handles it.
     */
    public void requestReview() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
