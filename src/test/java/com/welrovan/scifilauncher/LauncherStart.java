/*
 * Registers fake installed apps with Robolectric's package manager and then drives one full start
 * of MainActivity, so its results can be inspected by hand. installApp is public and static
 * because MainActivityTest calls it too. Apps must be installed before buildActivity, since
 * MainActivity queries the package manager only in onCreate.
 */
package com.welrovan.scifilauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.welrovan.scifilauncher.activity.MainActivity;
import com.welrovan.scifilauncher.apps.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the launcher as Android would, with Robolectric as its host: installs the apps named in
 * -Dapps (label=package, comma separated), starts MainActivity (SciFiApplication runs first),
 * prints what the all-apps menu and the shortcut list hold, and saves the home screen to
 * target/launcher.png.
 * Run: mvn -q test -Dtest=LauncherStart -Dapps="Camera=com.example.camera,Mail=com.example.mail"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    /**
     * Installs an app with one launchable activity, pkg + ".MainActivity", on Robolectric's
     * package manager.
     */
    public static void installApp(String label, String pkg) throws Exception {
        // The Robolectric shadow offers the install methods that the real PackageManager lacks.
        ShadowPackageManager packageManager =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = pkg;
        applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = applicationInfo;
        packageManager.installPackage(packageInfo);

        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = pkg;
        // Each app's activity class is its package plus .MainActivity, e.g.
        // com.example.mail.MainActivity, which the tests expect in the intents that get started.
        activityInfo.name = pkg + ".MainActivity";
        activityInfo.nonLocalizedLabel = label;
        activityInfo.applicationInfo = applicationInfo;
        packageManager.addOrUpdateActivity(activityInfo);
        // Without this MAIN/LAUNCHER filter the activity exists, but queryIntentActivities in
        // loadApps would not return it, so it would be missing from the grid.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(new ComponentName(pkg, activityInfo.name), filter);
    }

    @Test
    public void start() throws Exception {
        // With no -Dapps the empty string splits into one empty entry, which the trim check skips,
        // so nothing is installed.
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.trim().isEmpty()) {
                // A limit of 2 keeps any further '=' inside the package part. An entry with no '='
                // gives a single part, and parts[1] then throws.
                String[] parts = app.split("=", 2);
                installApp(parts[0].trim(), parts[1].trim());
            }
        }
        // setup runs create, start and resume and makes the window visible, so the views are laid
        // out before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("All-apps menu: " + labels((AdapterView<?>) activity.findViewById(R.id.gv_all_apps)));
        System.out.println("Shortcuts: " + labels((AdapterView<?>) activity.findViewById(R.id.lv_shortcuts)));

        // The decor view has its size only after setup's visible step. createBitmap throws when
        // the width or height is zero.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, and FileOutputStream does
        // not create a missing target folder.
        try (OutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to target/launcher.png");
    }

    /**
     * Reads items through the adapter rather than the child views, so off-screen items are listed
     * too. Each item must be an AppInfo.
     */
    private static String labels(AdapterView<?> view) {
        Adapter adapter = view.getAdapter();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The first label gets no separator, giving e.g. "Camera, Mail".
            labels.append(i == 0 ? "" : ", ").append(((AppInfo) adapter.getItem(i)).label);
        }
        return labels.toString();
    }
}
