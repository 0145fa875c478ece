/*
 * Checks TextureBlackOverlay's background colour and circle size on a 360×640 dp xhdpi screen. At
 * xhdpi's density of 2 the screen is 720 px wide and 1280 px high. The smaller side is therefore
 * 720, and the expected diameter is (int)(720 − 72.0) = 648.
 */
package co.belrabex.hypersnapsdk.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextureBlackOverlayTest {

    @Test
    public void readsItsColourFromTheLinkedResourcesAndSizesTheCircleFromTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        TextureBlackOverlay overlay = new TextureBlackOverlay(context);

        assertEquals(0x99000000, overlay.backgroundColor);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        assertEquals(720, width);
        int smaller = Math.min(width, height);
        assertEquals((int) (smaller - smaller * 0.1F), overlay.getDiameter());
    }
}
