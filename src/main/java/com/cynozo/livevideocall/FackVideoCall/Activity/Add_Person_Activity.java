/*
 * Lets the user build a contact for the fake call: a name, a number, a photo picked from the
 * device's images, and a video copied into a folder on external storage. onCreate binds the views,
 * opens the ContactDbHelper database for writing and attaches four click listeners. Each listener
 * gets this activity and reaches its state through the public fields and the static accessors.
 * Photo picks start in openImagePicker and return to onActivityResult, which shows a circular crop
 * and stores the URI string in imgUri. A result with request code 7 is treated as a video pick and
 * is copied under a timestamped name.
 */
package com.cynozo.livevideocall.FackVideoCall.Activity;

import app.listeners.CloseAddPersonListener;
import app.listeners.ContactDbHelper;
import listeners.PickImageListener;
import app.listeners.PickMediaListener;
import app.listeners.SaveContactListener;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cynozo.livevideocall.R;
import com.cynozo.livevideocall.SplashLaunchActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class Add_Person_Activity extends Activity {
  /**
   * Destination of the latest video copy; it is assigned before the copy runs, so it holds the
   * path even when the copy fails.
   */
  public File  videoFile;
  public Uri   imageUri;
  /**
   * The two request codes must differ, since onActivityResult tells an image result from a video
   * result only by this value.
   */
  private static final int IMAGE_PICK_CODE = 77;
  private static final int GET_VIDEO       = 7;
  public RelativeLayout closebuttonlayout;
    public ImageView photoImageView;
    public ImageView pickImageView;
    public EditText nameEditText;
    public EditText  numberEditText;
    public ContactDbHelper mDbHelper;
    /**
     * Null until an image is decoded successfully; listeners read it through getImgUri.
     */
    public String          imgUri;
    /**
     * Gates image results in onActivityResult; it starts true and nothing shown here clears it.
     */
    public boolean         awaitingImagePick = true;
    /**
     * Once onActivityResult has run, this and bitmap point to a bitmap that toCircleBitmap has
     * recycled, so only the circular copy in photoImageView can still be drawn.
     */
    public Bitmap          originalBitmap;
    public Bitmap          bitmap;
    public RelativeLayout submitContactLayout;

    // Accessors used by the listeners of this screen.
    public static String getImgUri(Add_Person_Activity activity) {
        return activity.imgUri;
    }

    public static void startImagePicker(Add_Person_Activity activity) {
        activity.openImagePicker();
    }

    /**
     * Both request codes are checked in turn, so one call runs at most one branch.
     */
    @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked for images, and a cancelled pick that returns no Intent is
        // skipped by the null check on data.
        if (requestCode == IMAGE_PICK_CODE && awaitingImagePick && data != null) {
            imageUri = data.getData();
            try {
                // If decoding throws IOException, photo, imgUri and originalBitmap keep their
                // previous values.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                photoImageView.setImageBitmap(toCircleBitmap(bitmap));
                imgUri = imageUri.toString();
                originalBitmap = bitmap;
                } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK && requestCode == GET_VIDEO) {

            Uri uri = data.getData();
            String selectedImagePath = null;
            if (uri != null) {
                // Asks the provider for the DATA column, the file-system path, because the copy
                // below needs a File rather than the content URI.
                String[] projection = {MediaStore.Video.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                // A null cursor or a null path string throws NullPointerException. It is caught,
                // so selectedImagePath stays null and the method returns below.
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    cursor.moveToFirst();
                    selectedImagePath = cursor.getString(column_index).toString();
                    cursor.close();
                } catch (NullPointerException e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Without a file path there is nothing to copy, and the video is not added.
            if (selectedImagePath == null) {
                return;
            }
            File file = new File(selectedImagePath);
            String mediaStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call/";
            // The name is VID_ plus a yyyyMMdd_HHmmss stamp plus .mp4, so two picks within the
            // same second produce the same file name.
            String mediaPath = mediaStorageDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date().getTime()) + ".mp4";
            videoFile = new File(mediaPath);
            try {
                // Commons IO creates missing parent folders for the destination; on failure only a
                // stack trace is printed and no toast appears.
                FileUtils.copyFile(file, videoFile);
                Toast.makeText(this, "New Video Added..", 1).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Leaves without saving; anything entered is dropped.
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_person);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.add_backgrand));
        }
        SplashLaunchActivity.prepareAds(this);
        SplashLaunchActivity.showBannerAd(this, (RelativeLayout) findViewById(R.id.layout_ad_contener), (RelativeLayout) findViewById(R.id.button_ad_main_contener), (ImageView) findViewById(R.id.main_ad_icon));
        photoImageView = (ImageView) findViewById(R.id.photoImg);
        pickImageView = (ImageView) findViewById(R.id.upImg);
        closebuttonlayout = (RelativeLayout) findViewById(R.id.backbutton);
        submitContactLayout = (RelativeLayout) findViewById(R.id.submitbutton);
        nameEditText = (EditText) findViewById(R.id.etName);
        numberEditText = (EditText) findViewById(R.id.etNumber);
        mDbHelper = new ContactDbHelper(this);
        // Opening the writable database here creates it before any listener can save a contact.
        mDbHelper.getWritableDatabase();
        pickImageView.setOnClickListener(new PickImageListener(this));
        closebuttonlayout.setOnClickListener(new CloseAddPersonListener(this));
        submitContactLayout.setOnClickListener(new SaveContactListener(this));
        photoImageView.setOnClickListener(new PickMediaListener(this));

    }


    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }

    // Crops the bitmap to an oval and recycles the source.
    public final Bitmap toCircleBitmap(Bitmap bitmap) {
        // The output has the source's size. The oval fills those bounds, so a 400x300 image yields
        // an ellipse rather than a circle.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so everything outside the oval stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the opaque red oval was drawn; the red itself is
        // replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The caller's bitmap is unusable after this.
        bitmap.recycle();

        return output;
    }
}
