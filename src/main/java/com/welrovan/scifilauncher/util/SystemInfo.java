package com.welrovan.scifilauncher.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Looks up installed activities and turns their icons into bitmaps.
 */
public class SystemInfo {

    /**
     * Returns the info of the activity className in package pkg, or null when it is not found.
     */
    public static ActivityInfo getActivityInfo(Context context, String pkg, String className) {
        // A missing package or activity class throws NameNotFoundException, which becomes null
        // here.
        try {
            return context.getPackageManager().getActivityInfo(new ComponentName(pkg, className), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the drawable as a bitmap, drawn at its own size or at the launcher icon size when it
     * has none.
     */
    public static Bitmap drawableToBmp(Context context, Drawable drawable) {
        // A bitmap drawable's own bitmap is returned directly, with nothing drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getLauncherLargeIconSize();
        // Drawables without a size, such as a plain color, report -1; those fall back to the
        // launcher icon size.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the bounds, so without this nothing would be drawn.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
