/*
 * Reads the default display's size in pixels into a Point, with x as the width and y as the
 * height, through the window service.
 */
package com.jallevio.moreapp.Dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class LibDisplayUtil {

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }
}
