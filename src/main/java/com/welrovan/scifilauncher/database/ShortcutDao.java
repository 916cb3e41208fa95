package com.welrovan.scifilauncher.database;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class ShortcutDao {

    /**
     * Saves a {@link List} of {@link ShortcutAppInfo} to database as a transaction
     */
    public void bulkInsert(List<ShortcutAppInfo> shortcuts) {
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < shortcuts.size(); i++) {
                ShortcutAppInfo shortcut = new ShortcutAppInfo();
                shortcut.name = shortcuts.get(i).name;
                shortcut.appName = shortcuts.get(i).appName;
                shortcut.pkg = shortcuts.get(i).pkg;
                shortcut.infoName = shortcuts.get(i).infoName;
                shortcut.save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Saves a single record to database.
     */
    public void save(String name, String appName, String pkg, String infoName) {
        ShortcutAppInfo shortcut = new ShortcutAppInfo();
        shortcut.setShortcutAppPackageTable(name, appName, pkg, infoName);
        shortcut.save();
    }

    /**
     * Returns all values from the database.
     */
    public List<ShortcutAppInfo> getAll() {
        return new Select()
                .from(ShortcutAppInfo.class)
                .execute();
    }

    /**
     * Deletes all records from the table.
     */
    public void deleteAll() {
        new Delete()
                .from(ShortcutAppInfo.class)
                .execute();
    }

    /**
     * Deletes the records with the given name from database.
     */
    public void deleteItem(String name) {
        new Delete()
                .from(ShortcutAppInfo.class)
                .where("Name = ?", name)  // Given value of field data for deletion
                .execute();
    }

}
