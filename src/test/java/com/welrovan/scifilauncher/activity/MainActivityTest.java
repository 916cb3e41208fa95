/*
 * Exercises MainActivity under Robolectric against two fake apps, Camera and Mail, which
 * installApps registers before each test so the launcher's package query finds them. Interaction
 * goes through real views. openMenuAt clicks the all-apps button, runs the main looper so the grid
 * lays out, and returns the visible child for a label. Popups are driven through Robolectric's
 * latest PopupMenu.
 */
package com.welrovan.scifilauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrovan.scifilauncher.LauncherStart;
import com.welrovan.scifilauncher.R;
import com.welrovan.scifilauncher.SciFiApplication;
import com.welrovan.scifilauncher.apps.AppInfo;
import com.welrovan.scifilauncher.database.ShortcutAppInfo;
import com.welrovan.scifilauncher.database.ShortcutDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private GridView grid;
    private View topWidget;

    @Before
    public void installApps() throws Exception {
        LauncherStart.installApp("Camera", "com.example.camera");
        LauncherStart.installApp("Mail", "com.example.mail");
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.gv_all_apps);
        topWidget = activity.findViewById(R.id.ll_top_widget);
    }

    /** Opens the all-apps menu with its button and returns the grid item of the given label. */
    private View openMenuAt(String label) {
        activity.findViewById(R.id.btn_all_apps).performClick();
        // Runs pending main-looper work so the newly visible grid lays out its children. Without
        // it getChildAt could return null.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getCount(); i++) {
            if (((AppInfo) grid.getItemAtPosition(i)).label.equals(label)) {
                // getChildAt counts only visible children, so the adapter position is shifted by
                // the first visible one. With both apps on screen the shift is 0.
                return grid.getChildAt(i - grid.getFirstVisiblePosition());
            }
        }
        throw new AssertionError(label + " is not in the menu");
    }

    @Test
    public void startListsInstalledAppsInClosedMenu() {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SciFiApplication);
        // onCreate never sets the grid's visibility, so this hidden start comes from the layout.
        assertEquals(View.GONE, grid.getVisibility());
        assertNotNull(openMenuAt("Camera"));
        assertNotNull(openMenuAt("Mail"));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, topWidget.getVisibility());
    }

    @Test
    public void gridItemClickStartsAppAndClosesMenu() {
        start();
        // The test expects a grid click to start the app and also restore the home screen, i.e.
        // hide the grid and show the top layout.
        openMenuAt("Mail").performClick();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, topWidget.getVisibility());
    }

    @Test
    public void gridIconIsLoadedThroughPicasso() throws Exception {
        start();
        ImageView icon = openMenuAt("Camera").findViewById(R.id.iv_icon);
        // Polls up to 100 times, about 2 s of real sleep. The sleep lets work on other threads
        // finish, and idleFor delivers what they post to the main looper.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void popupAddsThenRemovesShortcut() {
        start();
        ListView shortcuts = activity.findViewById(R.id.lv_shortcuts);
        // performLongClick returns true only when a long-click listener consumed the click.
        assertTrue("long click consumed", openMenuAt("Camera").performLongClick());
        // Fires the add item as if it were tapped, which runs the popup's menu listener.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_add_shortcut, 0);

        List<ShortcutAppInfo> saved = new ShortcutDao().getAll();
        assertEquals(1, saved.size());
        // The key is the label followed by the package, with no separator.
        assertEquals("Cameracom.example.camera", saved.get(0).name);
        assertEquals("Camera", saved.get(0).appName);
        assertEquals("com.example.camera", saved.get(0).pkg);
        assertEquals("com.example.camera.MainActivity", saved.get(0).infoName);
        // No idling is needed, because the list count comes straight from the adapter that
        // loadShortcuts notifies synchronously.
        assertEquals(1, shortcuts.getAdapter().getCount());
        assertEquals("Camera", ((AppInfo) shortcuts.getAdapter().getItem(0)).label);

        // The second long click opens a new popup, and getLatestPopupMenu returns that one.
        assertTrue(openMenuAt("Camera").performLongClick());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_remove_shortcut, 0);
        assertEquals(0, new ShortcutDao().getAll().size());
        assertEquals(0, shortcuts.getAdapter().getCount());
    }

    @Test
    public void onlyShortcutsOfInstalledAppsAreShownAndClickStartsApp() {
        // Saved before start so that onCreate reads them. com.example.gone is never installed, so
        // its lookup returns null and the record is dropped.
        new ShortcutDao().save("Gonecom.example.gone", "Gone", "com.example.gone", "com.example.gone.MainActivity");
        new ShortcutDao().save("Mailcom.example.mail", "Mail", "com.example.mail", "com.example.mail.MainActivity");
        start();
        ListView shortcuts = activity.findViewById(R.id.lv_shortcuts);
        // Lets the ListView lay out its rows before getChildAt(0) is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shortcuts.getCount());
        // Position 0 is Mail, since the Gone record was filtered out of shortcuts.
        shortcuts.performItemClick(shortcuts.getChildAt(0), 0, 0);
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
