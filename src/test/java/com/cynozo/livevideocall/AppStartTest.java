/*
 * Launches the app the way its manifest does and prints the visible view tree of each screen
 * reached, while asserting the route taken. The single test gives SplashLaunchActivity three
 * seconds of looper time to reveal its content view. It then taps start_button and follows the
 * resulting intent into FBAdsActivity.
 */
package com.cynozo.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its manifest says (MyOneApplication, then the launcher), prints what the
 * screen shows and what a tap on its start control opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void start() {
        // Robolectric builds the application class named in the manifest, so this confirms
        // MyOneApplication is the one declared.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyOneApplication);
        // The launcher intent is passed to SplashLaunchActivity so that the splash receives the
        // same intent the launcher would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashLaunchActivity splash = Robolectric.buildActivity(SplashLaunchActivity.class, launch).setup().get();
        System.out.println("Screen " + splash.getLocalClassName() + " while loading:");
        print(splash.getWindow().getDecorView(), "  ");
        // Three seconds of main-looper time lets the splash's delayed loading run before
        // contentView is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.contentView.getVisibility());
        System.out.println("Screen " + splash.getLocalClassName() + " after loading:");
        print(splash.getWindow().getDecorView(), "  ");

        splash.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Tap on start_button opens: " + next.getComponent().getClassName());
        assertEquals(FBAdsActivity.class.getName(), next.getComponent().getClassName());
        FBAdsActivity ads = Robolectric.buildActivity(FBAdsActivity.class, next).setup().get();
        System.out.println("Screen " + ads.getLocalClassName() + ":");
        print(ads.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first and returns at any view that is not VISIBLE, so a hidden subtree
     * is skipped as a whole. Children keep the same indent, so the output is a flat list in child
     * order.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is printed only when it has an id or is a TextView. Views with neither are not
        // printed, but their children are still visited. For example, a TextView with id title and
        // text Go prints as: title (TextView) "Go".
        if (view.getId() != View.NO_ID || view instanceof TextView) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + name + "(" + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
