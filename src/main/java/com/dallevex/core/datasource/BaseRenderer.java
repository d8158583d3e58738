/*
 * Abstract base for renderers that keep a Context and build a RenderView; subclasses supply the
 * view and handle an integer render mode, and maxCount starts at 4.
 */
package com.dallevex.core.datasource;

import android.content.Context;

import com.dallevex.core.render.ui.RenderView;

public abstract class BaseRenderer {

    protected Context context;

    protected int maxCount = 4;

    public BaseRenderer(Context context) {
        this.context = context;
    }

    public abstract RenderView createRenderView();

    public abstract void setRenderMode(int renderMode);

    public @interface RenderFlag {
    }
}
