/*
 * Opens the icon picker and checks that the category strip lists every category, with the first
 * one selected. Tapping a category retitles the screen and fills the grid from that category's
 * asset folder. Tapping an icon finishes the activity, returning the icon's asset path as its
 * result. Idling after setup runs any work posted to the main looper before the first checks.
 */
package com.beldetia.pack.ui.mime.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.common.IconTitleProvider;
import com.beldetia.pack.entitys.IconTitleEntity;
import com.beldetia.pack.ui.adapter.IconTitleAdapter;
import com.migua.tiegylgj.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IconSeActivityTest extends RobolectricSupport {
    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and the click throws.
     */
    private static void tapRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void categorySwitchesGridAndIconReturnsItsAssetPath() throws Exception {
        IconSeActivity a = Robolectric.buildActivity(IconSeActivity.class).setup().get();
        idle();
        RecyclerView titles = a.findViewById(R.id.recycler_title), grid = a.findViewById(R.id.recycler);
        TextView title = a.findViewById(R.id.tv_title);
        IconTitleAdapter strip = (IconTitleAdapter) titles.getAdapter();
        List<IconTitleEntity> cats = IconTitleProvider.getIconTitles();
        assertEquals(cats.size(), strip.getItemCount());
        assertEquals(0, strip.getSelectedPosition());
        assertEquals(cats.get(0).getName(), title.getText().toString());
        // The grid holds one item per entry listed in the selected category's asset folder.
        assertEquals(a.getAssets().list(cats.get(0).getAssetsPath()).length, grid.getAdapter().getItemCount());

        tapRow(titles, 1);
        String folder = cats.get(1).getAssetsPath();
        String[] icons = a.getAssets().list(folder);
        assertEquals(1, strip.getSelectedPosition());
        assertEquals(cats.get(1).getName(), title.getText().toString());
        assertEquals(icons.length, grid.getAdapter().getItemCount());

        tapRow(grid, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result joins the folder and the first entry's file name with a slash.
        assertEquals(folder + "/" + icons[0], shadowOf(a).getResultIntent().getStringExtra("icon"));
        assertTrue(a.isFinishing());
    }
}
