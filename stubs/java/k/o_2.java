package k;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the activity base class of the app's screens: an app-compat activity, nothing more. */
public class o_2 extends AppCompatActivity {
}
