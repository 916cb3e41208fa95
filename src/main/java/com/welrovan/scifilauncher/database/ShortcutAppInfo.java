/*
 * ActiveAndroid model for the "ShortcutAppInfo" table with four string columns.
 * setShortcutAppPackageTable only fills the fields, so the caller must call save() afterwards.
 * Column names differ from field names: pkg is stored as "Package" and infoName as "Info".
 */
package com.welrovan.scifilauncher.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Shortcut app package saved database
 */
@Table(name = "ShortcutAppInfo")
public class ShortcutAppInfo extends Model {

    /**
     * Deletes by name filter on this "Name" column.
     */
    @Column(name = "Name")
    public String name;

    @Column(name = "appName")
    public String appName;

    @Column(name = "Package")
    public String pkg;

    @Column(name = "Info")
    public String infoName;

    public ShortcutAppInfo() {
        super();
    }

    /**
     * Sets the fields of this record
     */
    public void setShortcutAppPackageTable(String name, String appName, String pkg, String infoName) {
        this.name = name;
        this.appName = appName;
        this.pkg = pkg;
        this.infoName = infoName;
    }
}
