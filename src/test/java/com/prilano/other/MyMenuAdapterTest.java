/*
 * Lays out MyMenuAdapter's rows in a ListView inside a bare activity. It checks that the five rows
 * carry the expected names in order and that their icons differ, judged by each icon's centre
 * pixel.
 */
package com.prilano.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ilovelibrary.v3.patch1.nr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyMenuAdapterTest {

    @Test
    public void showsFiveRowsInOrderEachWithItsIconAndName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(new MyMenuAdapter(activity));
        activity.setContentView(list);
        // populateItems makes the list create its row views so getChildAt can reach them.
        shadowOf(list).populateItems();

        int[] names = {R.string._name_store, R.string._name_mylibrary, R.string._name_book_cover,
                R.string._name_book_side_cover, R.string._name_book_detail_cover};
        assertEquals(5, list.getChildCount());
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            assertEquals(activity.getString(names[i]), ((TextView) list.getChildAt(i).findViewById(R.id.txt)).getText().toString());
            Drawable icon = ((ImageView) list.getChildAt(i).findViewById(R.id.images)).getDrawable();
            // Each icon is drawn at 48 by 48 and its colour sampled at the centre, (24, 24).
            Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, 48, 48);
            icon.draw(new Canvas(drawn));
            colours.add(drawn.getPixel(24, 24));
        }
        // Dropping 0, the fully transparent value, leaves five colours only if every centre pixel
        // is painted and no two match.
        colours.remove(0);
        assertEquals(5, colours.size());
    }
}
