/*
 * Starts MainActivity under Robolectric and checks its action bar title. It checks that the grid
 * lists the first three entries of AppDataMgr.SkinList by name, in order, and that tapping the
 * second starts SubActivity with that entry's JSON text as the "skin" extra.
 */
package com.velmetro.girlskin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheSkinsAndOpensTheTappedOne() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.nameSkin);
        assertEquals("GIRL SKINS", title.getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // An AdapterView creates its child rows only during layout, so the grid is measured and
        // laid out at 480 by 800 before its children are counted.
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.textView);
            assertEquals(AppDataMgr.SkinList.getJSONObject(i).getString("NAME"), name.getText().toString());
        }

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppDataMgr.SkinList.getJSONObject(1).toString(), started.getStringExtra("skin"));
    }
}
