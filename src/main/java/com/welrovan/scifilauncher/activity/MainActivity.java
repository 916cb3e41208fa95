/*
 * Runs the launcher's home screen. In onCreate it asks the package manager for every launcher
 * activity and stores them in apps, which feeds the all-apps grid. It also reads saved shortcuts
 * from ShortcutDao into shortcuts, which feeds the list. The all-apps button swaps the top layout
 * for the grid, while hideAllAppsMenu and showTopWidgetLayout each undo one half of that swap.
 * Launching always goes through onItemClickListener, and the grid popup saves or deletes a
 * shortcut record before loadShortcuts rebuilds the list from the database.
 */
package com.welrovan.scifilauncher.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.welrovan.scifilauncher.R;
import com.welrovan.scifilauncher.adapter.AppGridAdapter;
import com.welrovan.scifilauncher.adapter.AppListAdapter;
import com.welrovan.scifilauncher.apps.AppInfo;
import com.welrovan.scifilauncher.database.ShortcutAppInfo;
import com.welrovan.scifilauncher.database.ShortcutDao;
import com.welrovan.scifilauncher.util.SystemInfo;

import java.util.ArrayList;

/**
 * The home screen: the top widget layout with the shortcut list, and the all-apps menu.
 */
public class MainActivity extends Activity {

    /**
     * Filled once in onCreate and handed to the grid adapter. Positions given to
     * appLongClickShowPopup index into it, so its order must match the grid's.
     */
    private ArrayList<AppInfo> apps = new ArrayList<>();
    // The shortcut adapter's icon handler holds this list, so it is refilled, never replaced.
    private ArrayList<AppInfo> shortcuts = new ArrayList<>();
    private ShortcutDao shortcutDao = new ShortcutDao();
    /**
     * Assigned in onCreate before the first loadShortcuts call, which calls notifyDataSetChanged
     * on it.
     */
    private AppListAdapter shortcutAdapter;
    private LinearLayout ll_top_widget;
    private GridView gv_all_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ll_top_widget = findViewById(R.id.ll_top_widget);
        gv_all_apps = findViewById(R.id.gv_all_apps);

        // Runs before the adapter is attached. Nothing here notifies the grid of any later change
        // to apps.
        loadApps();
        gv_all_apps.setAdapter(new AppGridAdapter(this, apps));

        Button btn_all_apps = findViewById(R.id.btn_all_apps);
        btn_all_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu changes both views. Closing it takes both hideAllAppsMenu and
                // showTopWidgetLayout.
                gv_all_apps.setVisibility(View.VISIBLE);
                ll_top_widget.setVisibility(View.GONE);
            }
        });

        ListView lv_shortcuts = findViewById(R.id.lv_shortcuts);
        shortcutAdapter = new AppListAdapter(this, shortcuts);
        lv_shortcuts.setAdapter(shortcutAdapter);
        lv_shortcuts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shortcuts, which holds only records whose activity resolved, so
                // a row need not match a database record's index.
                onItemClickListener(shortcuts.get(position));
            }
        });
        // Must come after shortcutAdapter is assigned, because loadShortcuts notifies it and would
        // otherwise throw a NullPointerException.
        loadShortcuts();
    }

    /**
     * Fills the apps list with the launchable activities of the installed apps.
     */
    private void loadApps() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0 returns each activity that declares MAIN with LAUNCHER. An app with two such
        // activities gives two entries with the same package.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            AppInfo app = new AppInfo();
            app.info = resolveInfo.activityInfo;
            app.label = resolveInfo.loadLabel(packageManager).toString();
            app.pkg = resolveInfo.activityInfo.packageName;
            apps.add(app);
        }
    }

    /**
     * Refills the shortcut list from the database and redraws it.
     */
    private void loadShortcuts() {
        // Rebuilding from empty on each call makes records deleted since the last call drop out of
        // the list.
        shortcuts.clear();
        for (ShortcutAppInfo shortcut : shortcutDao.getAll()) {
            AppInfo app = new AppInfo();
            app.label = shortcut.appName;
            app.pkg = shortcut.pkg;
            // SystemInfo returns null when the package or the stored class is not installed.
            app.info = SystemInfo.getActivityInfo(this, shortcut.pkg, shortcut.infoName);
            // A shortcut whose activity is no longer installed is not shown.
            if (app.info != null) {
                shortcuts.add(app);
            }
        }
        shortcutAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the given app's activity.
     */
    public void onItemClickListener(AppInfo app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Builds an explicit component from the package and the activity class, e.g.
        // com.example.mail and com.example.mail.MainActivity. app.info must be non-null here.
        intent.setComponent(new ComponentName(app.pkg, app.info.name));
        // Makes the app start in a task of its own rather than on top of the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Closes the all-apps menu.
     */
    public void hideAllAppsMenu() {
        gv_all_apps.setVisibility(View.GONE);
    }

    /**
     * Shows the top widget layout.
     */
    public void showTopWidgetLayout() {
        ll_top_widget.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a popup on the given grid item that adds its app to the shortcuts or removes it.
     */
    public void appLongClickShowPopup(View view, int position) {
        // position is a grid position and indexes apps, the list the grid adapter was given.
        final AppInfo app = apps.get(position);
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.menu_app_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_add_shortcut) {
                    // The key is the label followed by the package with no separator, e.g. Camera
                    // and com.example.camera give Cameracom.example.camera. Remove rebuilds the
                    // same key, so the two must stay in step.
                    shortcutDao.save(app.label + app.pkg, app.label, app.pkg, app.info.name);
                } else {
                    shortcutDao.deleteItem(app.label + app.pkg);
                }
                // Reloads after either action so the list matches the database.
                loadShortcuts();
                return true;
            }
        });
        popup.show();
    }
}
