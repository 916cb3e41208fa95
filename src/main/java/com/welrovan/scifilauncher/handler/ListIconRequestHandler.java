package com.welrovan.scifilauncher.handler;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.welrovan.scifilauncher.apps.AppInfo;
import com.welrovan.scifilauncher.util.SystemInfo;

import java.util.List;

/**
 * To retrieve the image icons from Android installed apps.
 */
public class ListIconRequestHandler extends RequestHandler {

    private Activity context;
    private List<AppInfo> apps;
    private static final String SCHEME_APP_ICON = "app-icon";
    private PackageManager mPackageManager;

    /**
     * The list is held by reference, so lookups follow later changes made through the adapter.
     */
    public ListIconRequestHandler(Activity context, List<AppInfo> apps) {
        this.context = context;
        this.mPackageManager = context.getPackageManager();
        this.apps = apps;
    }

    /**
     * Returns the URI of the provided (app icon) grid item
     */
    public static Uri getUri(String appKey) {
        return Uri.fromParts(SCHEME_APP_ICON, appKey, null);
    }

    /**
     * Returns true if this handler can process a request it for uri
     */
    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME_APP_ICON.equals(data.uri.getScheme());
    }

    /**
     * Loads an image for the request
     */
    @Override
    public Result load(Request data, int networkPolicy) {
        Bitmap bitmapAppIcon = null;
        String appKey = data.uri.getSchemeSpecificPart();

        // Get the selected package info from internal arraylist
        int index = -1;
        for (int i = 0; i < apps.size(); i++) {
            if ((apps.get(i).label + apps.get(i).pkg).equals(appKey)) {
                index = i;
                break;
            }
        }

        // Get App info using className/packageName and construct an activity instance
        ActivityInfo ainfo = SystemInfo.getActivityInfo(context, apps.get(index).pkg, apps.get(index).info.name);

        if (ainfo != null) {
            bitmapAppIcon = SystemInfo.drawableToBmp(context, ainfo.loadIcon(mPackageManager));
        }

        return bitmapAppIcon != null ? new Result(bitmapAppIcon, Picasso.LoadedFrom.DISK) : null;
    }
}
