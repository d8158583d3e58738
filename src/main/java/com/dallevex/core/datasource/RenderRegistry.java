/*
 * Looks up a renderer's type, name, tag and support by index, and obtains a RenderView for a type
 * from a BaseRenderer.
 */
package com.dallevex.core.datasource;

import com.dallevex.core.render.ui.RenderView;

public interface RenderRegistry {

    RenderView obtainRenderer(int type, BaseRenderer renderer);

    int getRendererType(int index);

    String getRendererName(int index);

    String getRendererTag(int index);

    boolean isSupported(int index);

}
