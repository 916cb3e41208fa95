/*
 * Sets up the ActiveAndroid database when the app process starts. The builder registers
 * ShortcutAppInfo as a model class before initialization, so its table can be used.
 */
package com.welrovan.scifilauncher;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.welrovan.scifilauncher.database.ShortcutAppInfo;

public class SciFiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Configuration.Builder configuration = new Configuration.Builder(this);
        // Model classes must be added before create(), because initialize receives the finished
        // configuration.
        configuration.addModelClass(ShortcutAppInfo.class);

        ActiveAndroid.initialize(configuration.create());
        ActiveAndroid.initialize(this);
    }
}
