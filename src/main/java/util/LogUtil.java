package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Sizes views from a 1080x1920 design to the screen, and shows short messages.
 */
public class LogUtil {
    public static void resize(Context context, View view, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = metrics.widthPixels * width / 1080;
        params.height = metrics.heightPixels * height / 1920;
        view.setLayoutParams(params);
    }

    /**
     * A square image takes its height from its width; otherwise both follow the screen.
     */
    public static void resizeImage(Context context, ImageView view, int size, Boolean square) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = metrics.widthPixels * size / 1080;
        params.height = square ? params.width : metrics.heightPixels * size / 1920;
        view.setLayoutParams(params);
    }

    public static void log(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
