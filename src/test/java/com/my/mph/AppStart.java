/*
 * Drives the real activity through its navigation and captures each state. Tabs are switched by
 * setting the selected item, which runs the same listener a tap does. show drains the main looper
 * before drawing, so pending fragment transactions and list updates are on screen. The detail
 * screen is built from the intent that the Home row click recorded, because Robolectric records
 * started activities instead of launching them.
 */
package com.my.mph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.mph.ui.holiday.HolidayDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start where Robolectric is its host (README: how to run it), not a test: builds
 * MainActivity on the Firestore stand-in's data, shows Home, Holidays and School, then opens the
 * first listed holiday, and for each screen writes target/screens/NAME.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        show(activity, "home");
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_holidays);
        show(activity, "holidays");
        navView.setSelectedItemId(R.id.navigation_school);
        show(activity, "school");
        navView.setSelectedItemId(R.id.navigation_home);
        // Home is shown again and the looper drained so its list has laid-out rows.
        // findViewHolderForAdapterPosition(0) returns null until then, and also when the data has
        // no row to show.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.home_recycle_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity returns the intent that the row click started. setup() takes the
        // built activity through create, start and resume before it is drawn.
        show(Robolectric.buildActivity(HolidayDetailView.class,
                shadowOf(activity).getNextStartedActivity()).setup().get(), "detail");
    }

    private static void show(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view covers the whole window, so the image includes the bottom navigation. Its
        // size comes from the qualifiers: 360x640 dp at xhdpi, 2 px per dp, gives 720x1280 px.
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when a width or height is 0, so the window must already be laid out;
        // the idle above ensures this.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens under the working directory on first use; an existing folder is
        // left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + ": " + file);
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // Walks the tree depth first and prints every TextView that is shown and not empty,
        // subclasses such as Button included. Hidden or empty TextViews print nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
