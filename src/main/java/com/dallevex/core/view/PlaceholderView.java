/*
 * A bare View that draws nothing and can only be created from code.
 */
package com.dallevex.core.view;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
