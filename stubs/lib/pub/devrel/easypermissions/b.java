// Stand-in for EasyPermissions' AppSettingsDialog under its obfuscated name b: only the members this app calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A dialog that explains a permanently denied permission and offers to open this app's page in
 * the system settings.
 */
public class b {

    private final Activity activity;
    private final String rationale;
    private final String positiveButton;
    private final String negativeButton;

    private b(Activity activity, String rationale, String positiveButton, String negativeButton) {
        this.activity = activity;
        this.rationale = rationale;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /** Obfuscated {@code show()}: the positive button opens the app's settings page. */
    public void a() {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }

    /** Obfuscated {@code AppSettingsDialog.Builder}. */
    public static class a {

        private final Activity activity;
        private String rationale;
        private String positiveButton;
        private String negativeButton;

        public a(Activity activity) {
            this.activity = activity;
            this.positiveButton = activity.getString(android.R.string.ok);
            this.negativeButton = activity.getString(android.R.string.cancel);
        }

        /** Obfuscated {@code setRationale(String)}. */
        public a a(String rationale) {
            this.rationale = rationale;
            return this;
        }

        /** Obfuscated {@code setPositiveButton(String)}. */
        public a b(String text) {
            positiveButton = text;
            return this;
        }

        /** Obfuscated {@code setNegativeButton(String)}. */
        public a c(String text) {
            negativeButton = text;
            return this;
        }

        /** Obfuscated {@code build()}. */
        public b a() {
            return new b(activity, rationale, positiveButton, negativeButton);
        }
    }
}
