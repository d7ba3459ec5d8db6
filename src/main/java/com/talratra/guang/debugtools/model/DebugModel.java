package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试面板中的一组调试项，标题为 [getTitle]。项可直接 [appendItem]，也可在打开时由 itemsProvider 给出。
 */
public class DebugModel {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    private final Callable<List<DebugModelItem>> itemsProvider;

    private DebugModel(Context context, String title, Callable<List<DebugModelItem>> itemsProvider) {
        this.context = context;
        this.title = title;
        this.itemsProvider = itemsProvider;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Callable<List<DebugModelItem>> itemsProvider) {
        return new DebugModel(context, title, itemsProvider);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        List<DebugModelItem> all = new ArrayList<>(items);
        if (itemsProvider != null) {
            try {
                List<DebugModelItem> more = itemsProvider.call();
                if (more != null) {
                    all.addAll(more);
                }
            } catch (Exception ignored) {
            }
        }
        return all;
    }
}
