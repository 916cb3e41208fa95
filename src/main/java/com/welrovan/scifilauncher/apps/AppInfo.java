package com.welrovan.scifilauncher.apps;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 * Describes an installed app's launchable activity
 */
public class AppInfo implements Serializable {
    public ActivityInfo info;
    public String label;
    public String pkg;
}
