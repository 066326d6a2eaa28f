// Small replacement for FlowLayout (com.zhy.view.flowlayout), not served here: the members the app uses.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        tagDatas = datas != null ? datas : new ArrayList<>();
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
