/*
 * Wires the about rows of a preference screen to store, share and version actions, and offers
 * static helpers to open the developer's store page and draft a feedback email. setupPreferences
 * must run after the fragment's preferences are loaded, since each row is looked up by its key
 * string and used at once. The row handlers all return false after starting their intent. Store
 * links try the market scheme before the web address.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.res.AppStrings;

public class AboutHelper {

    /**
     * The fragment supplies the preferences, the strings, the activity for intents and the context
     * for toasts.
     */
    private PreferenceFragmentCompat fragment;

    public AboutHelper(PreferenceFragmentCompat fragment)
    {
        this.fragment = fragment;
    }

    public void setupPreferences()
    {
        fragment.findPreference(fragment.getString(AppStrings.keyRate))
                .setOnPreferenceClickListener(this::onRateClicked);

        fragment.findPreference(fragment.getString(AppStrings.keyShare))
                .setOnPreferenceClickListener(this::onShareClicked);

        // The more-apps row opens the developer page.
        fragment.findPreference(fragment.getString(AppStrings.keyMoreApps))
                .setOnPreferenceClickListener(this::onMoreAppsClicked);

        Preference versionPreference = fragment.findPreference(fragment.getString(AppStrings.keyVersion));
        // The version row shows the formatted versionName, or the format filled with an empty
        // string if the lookup failed. It also opens the store listing.
        versionPreference.setSummary(String.format(fragment.getString(AppStrings.versionFormat), getAppVersion()));
        versionPreference.setOnPreferenceClickListener(this::onPlayStoreClicked);
    }

    public static void openDeveloperPage(Context context) {
        try {
            // The market scheme is tried first; when no app handles it, the same search opens as a
            // web address.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Lumen Works")));
        } catch (ActivityNotFoundException exception) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/search?q=pub:Lumen Works")));
        }
    }

    public static void sendFeedbackEmail(Context context)
    {
        // SENDTO with a bare mailto URI limits the choice to email apps, and the device details go
        // in the subject line.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@lumenworks.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, buildDeviceInfo(context));
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            // Any failure to start the intent, not only a missing app, is printed and shown as a
            // long toast.
            exception.printStackTrace();
            Toast.makeText(context, AppStrings.emailError, Toast.LENGTH_LONG).show();
        }
    }

    private String getAppVersion()
    {
        // Stays empty if the package lookup throws.
        String version = "";
        try {
            Context context = fragment.requireActivity();
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return version;
    }

    private boolean onShareClicked(Preference preference)
    {
        shareApp();
        // Returning false leaves the click unmarked as handled, and every row here does the same.
        return false;
    }

    private boolean onRateClicked(Preference preference)
    {
        openPlayStore();
        return false;
    }

    private boolean onMoreAppsClicked(Preference preference)
    {
        openMoreAppsPage();
        return false;
    }

    private boolean onPlayStoreClicked(Preference preference)
    {
        openPlayStore();
        return false;
    }

    private void openPlayStore()
    {
        try {
            // Both links are built from the running package name, so they point at this app's own
            // listing.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + fragment.requireActivity().getPackageName())));
        } catch (ActivityNotFoundException exception) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName())));
        }
    }

    private void openMoreAppsPage()
    {
        openDeveloperPage(fragment.requireContext());
    }

    private void shareApp()
    {
        try {
            String shareBody = "http://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapping the intent in a chooser shows the share sheet every time under the share
            // title. Any failure ends in a toast.
            fragment.startActivity(Intent.createChooser(sharingIntent, fragment.getString(AppStrings.shareTitle)));
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(fragment.requireContext(), AppStrings.shareError, Toast.LENGTH_LONG).show();
        }
    }

    private static String buildDeviceInfo(Context context)
    {
        // Gives a string like "Label versionName (package), MANUFACTURER MODEL (PRODUCT), Android
        // RELEASE". If the package lookup fails, only the part from the manufacturer on is
        // present.
        StringBuilder builder = new StringBuilder();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context
                    .getPackageName(), 0);
            builder.append(packageInfo.applicationInfo.loadLabel(context.getPackageManager()))
                            .append(" ")
                            .append(packageInfo.versionName)
                            .append(" (")
                            .append(packageInfo.packageName)
                            .append("), ");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        builder.append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .append(" (")
                .append(Build.PRODUCT)
                .append(")")
                .append(", Android ")
                .append(Build.VERSION.RELEASE);

        return builder.toString();
    }
}
