/*
 * Resolves each screen's class from its intent's component by reflection, so the run follows
 * whatever activity the manifest names rather than a fixed class. Each row is tapped only to fill
 * CategoryModel.category for its count. The intent that tap starts is taken off the queue and
 * never opened.
 */
package com.melvalia.videos.jakas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvalia.videos.jakas.ModelClass.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would (README: mvn -q test -Dtest=AppStart): the manifest's launcher
 * activity, then the screen it opens. Prints the toolbar title and each category with its number of
 * videos, and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage looks up the manifest's launcher activity. It gives null when
        // there is none, and start() would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity launcher = start(launch);
        // Assumes the launcher forwards immediately in onCreate, as a plain start of AdSplash
        // does.
        Activity main = start(shadowOf(launcher).getNextStartedActivity());

        System.out.println(main.getClass().getSimpleName() + ": " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            row.performClick();
            // Takes the category screen's intent off the queue so that each tap starts from a
            // clean queue.
            shadowOf(main).getNextStartedActivity();
            System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.item_txt_title)).getText()
                    + ": " + CategoryModel.category.getChildList().size() + " videos");
        }

        View screen = main.getWindow().getDecorView();
        // The decor view's size comes from the layout done by setup(). A zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
