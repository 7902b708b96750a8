package com.eltavia.everyday.reader.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WholeAdapterTest {
    static class TextAdapter extends WholeAdapter<String> {
        @Override
        protected ItemViewDelegate<String> createViewHolder(int viewType) {
            return new ItemViewDelegate<String>() {
                TextView view;

                public View createView(ViewGroup parent) {
                    return view = new TextView(parent.getContext());
                }

                public void bindData(String data, int position) {
                    view.setText(data);
                }

                public void attach() {
                }

                public void recycle() {
                }
            };
        }
    }

    private final int[] loads = {0};

    private void bind(TextAdapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
    }

    @Test
    public void loadMoreFiresAtTheEndOnlyOncePerPage() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextAdapter adapter = new TextAdapter();
        adapter.setOnLoadMoreListener(() -> loads[0]++);
        adapter.refreshItems(Arrays.asList("a", "b", "c"));
        assertEquals(4, adapter.getItemCount());

        for (int i = 0; i < 3; i++) bind(adapter, parent, i);
        assertEquals(0, loads[0]);

        bind(adapter, parent, 3);
        bind(adapter, parent, 3);
        assertEquals(1, loads[0]);

        adapter.addItems(Arrays.asList("d", "e"));
        bind(adapter, parent, 4);
        assertEquals(1, loads[0]);
        bind(adapter, parent, 5);
        assertEquals(2, loads[0]);

        adapter.addItems(Collections.emptyList());
        bind(adapter, parent, 5);
        assertEquals(2, loads[0]);
    }
}
