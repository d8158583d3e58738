/*
 * Contract for a view that is attached to a context and item layout, then labelled, filled with
 * clickable item views, indexed, subtitled and shown or hidden.
 */
package com.dallevex.core.render.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface RenderView {

    void attach(Context context, ViewGroup itemsLayout);

    void setLabel(String label);

    void addItemView(ViewGroup group, int id, View.OnClickListener listener, int padding, ViewGroup.LayoutParams params);

    void setVisible(boolean visible);

    void setIndex(int index);

    void setSubtitle(String subtitle);
}
