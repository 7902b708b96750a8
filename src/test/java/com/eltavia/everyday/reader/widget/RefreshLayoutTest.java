package com.eltavia.everyday.reader.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.pridario.book.reader.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshLayoutTest {
    @Test
    public void errorViewShowsAndReloadsOnTap() {
        RefreshLayout layout = new RefreshLayout(RuntimeEnvironment.getApplication());
        View content = new View(layout.getContext());
        layout.addView(content);
        layout.onFinishInflate();
        int[] reloads = {0};
        layout.setOnReloadingListener(() -> reloads[0]++);

        layout.showError();
        View error = layout.findViewById(R.id.refresh_tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        error.performClick();
        assertEquals(1, reloads[0]);
        assertEquals(View.GONE, error.getVisibility());

        layout.showFinish();
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
