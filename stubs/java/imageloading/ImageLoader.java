package imageloading;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loading library: downloads and decodes an image on a background thread
 * and sets it on the view on the main thread; a failure leaves the view as it is.
 */
public class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public Request requestsFor(Activity activity) {
        return new Request(activity);
    }

    /** One request: the activity it is for, then the url, then the view. */
    public static class Request {
        private final Activity activity;
        private String url;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public void into(ImageView view) {
            Thread thread = new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        view.post(() -> {
                            if (!activity.isDestroyed()) {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // The view keeps what it shows.
                }
            });
            thread.setDaemon(true);
            thread.start();
        }
    }
}
