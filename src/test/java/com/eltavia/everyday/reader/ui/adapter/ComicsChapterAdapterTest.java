/*
 * Builds a catalogue of two chapters, a readable one and a priced one, selects the second, renders
 * both rows through getView, and checks each row's selected title and lock label.
 */
package com.eltavia.everyday.reader.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.pridario.book.reader.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComicsChapterAdapterTest {

    @Test
    public void catalogueMarksCurrentChapterAndPriceOfLockedOne() {
        ComicsChapterBean free = new ComicsChapterBean();
        free.setName("1");
        // A readable chapter's lock label must be hidden.
        free.setReadAble(true);
        ComicsChapterBean locked = new ComicsChapterBean();
        locked.setName("2");
        // The second chapter is not marked readable and costs 5, so its lock label shows "5".
        locked.setPrice(5);
        ComicsChapterAdapter adapter = new ComicsChapterAdapter();
        adapter.refreshItems(Arrays.asList(free, locked));
        // Selects the second chapter, the locked one.
        adapter.setSelectedPosition(1);

        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter build fresh rows.
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);

        assertFalse(first.findViewById(R.id.category_tv_chapter).isSelected());
        assertEquals(View.GONE, first.findViewById(R.id.category_iv_lock).getVisibility());
        assertTrue(second.findViewById(R.id.category_tv_chapter).isSelected());
        TextView lock = second.findViewById(R.id.category_iv_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals("5", lock.getText().toString());
    }
}
