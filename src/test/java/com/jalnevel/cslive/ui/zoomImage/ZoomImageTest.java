/*
 * Opens the zoom screen for an image address and waits until the picture loads into its PhotoView.
 * It then taps download and waits for the saved file to appear in the shared pictures folder.
 */
package com.jalnevel.cslive.ui.zoomImage;

import android.app.Activity;
import android.os.Environment;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

import uk.co.senab.photoview.PhotoView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void anImageIsShownAndSavedToThePicturesFolder() throws Exception {
        // A bare Activity serves only to call launch; the intent launch starts then builds the
        // zoom screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ZoomImageActivity.launch(screen, "http://host.example/pic/zoom.png");
        final ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        final PhotoView picture = (PhotoView) zoom.findViewById(R.id.iv_pic);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picture.getDrawable() instanceof GlideBitmapDrawable; // the loaded picture, not the error art
            }
        });

        // the pictures folder of shared storage, where the media store puts the gallery's images
        final File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // The click starts the save, and the wait below watches the folder for its result.
        zoom.findViewById(R.id.iv_download).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                File[] files = pictures.listFiles();
                // Exactly one non-empty jpg is required, so any other file already in the folder
                // keeps this false, and so does an empty file.
                return files != null && files.length == 1 && files[0].getName().endsWith(".jpg") && files[0].length() > 0;
            }
        });
    }
}
