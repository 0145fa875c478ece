package co.belrabex.hypersnapsdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures for the SDK's capture views.
 */
public class UIUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The margin around the capture circle: a tenth of the smaller screen side. */
    public static float getPercentageMargin(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * 0.1F;
    }
}
