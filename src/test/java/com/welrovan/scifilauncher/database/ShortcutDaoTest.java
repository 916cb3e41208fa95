/*
 * Checks ShortcutDao's round trip under Robolectric. Records saved through one DAO are read back
 * by another in save order, a single delete matches the name key alone, deleteAll clears the rest,
 * and bulkInsert keeps all four fields. Each test expects the table to start empty.
 */
package com.welrovan.scifilauncher.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutDaoTest {
    /**
     * The tests read back through other ShortcutDao instances, so the stored data must not live in
     * this object.
     */
    private final ShortcutDao dao = new ShortcutDao();

    private static void assertRecord(ShortcutAppInfo record, String name, String appName, String pkg, String infoName) {
        assertEquals(name, record.name);
        assertEquals(appName, record.appName);
        assertEquals(pkg, record.pkg);
        assertEquals(infoName, record.infoName);
    }

    @Test
    public void savedRecordsAreReadBackByAnotherDao() {
        dao.save("Cameracom.x.cam", "Camera", "com.x.cam", "com.x.cam.Main");
        dao.save("Mailcom.x.mail", "Mail", "com.x.mail", "com.x.mail.Main");
        // Reading through a second DAO shows that the records are kept outside the instance that
        // saved them.
        List<ShortcutAppInfo> all = new ShortcutDao().getAll();
        assertEquals(2, all.size());
        // getAll is expected to return records in the order they were saved.
        assertRecord(all.get(0), "Cameracom.x.cam", "Camera", "com.x.cam", "com.x.cam.Main");
        assertRecord(all.get(1), "Mailcom.x.mail", "Mail", "com.x.mail", "com.x.mail.Main");
    }

    @Test
    public void deleteItemRemovesOnlyThatNameAndDeleteAllRemovesTheRest() {
        dao.save("Cameracom.x.cam", "Camera", "com.x.cam", "com.x.cam.Main");
        dao.save("Mailcom.x.mail", "Mail", "com.x.mail", "com.x.mail.Main");
        dao.save("Mapscom.x.maps", "Maps", "com.x.maps", "com.x.maps.Main");
        // Deletes by the name key, which the launcher builds as label plus package.
        dao.deleteItem("Mailcom.x.mail");
        List<ShortcutAppInfo> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("Cameracom.x.cam", all.get(0).name);
        assertEquals("Mapscom.x.maps", all.get(1).name);

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
    }

    @Test
    public void bulkInsertKeepsAllFields() {
        ShortcutAppInfo camera = new ShortcutAppInfo();
        // Sets the same four fields, in the same order that save takes them.
        camera.setShortcutAppPackageTable("Cameracom.x.cam", "Camera", "com.x.cam", "com.x.cam.Main");
        ShortcutAppInfo mail = new ShortcutAppInfo();
        mail.setShortcutAppPackageTable("Mailcom.x.mail", "Mail", "com.x.mail", "com.x.mail.Main");
        dao.bulkInsert(Arrays.asList(camera, mail));
        List<ShortcutAppInfo> all = dao.getAll();
        assertEquals(2, all.size());
        assertRecord(all.get(0), "Cameracom.x.cam", "Camera", "com.x.cam", "com.x.cam.Main");
        assertRecord(all.get(1), "Mailcom.x.mail", "Mail", "com.x.mail", "com.x.mail.Main");
    }
}
