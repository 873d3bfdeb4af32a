/*
 * Holds the header views that BaseActivity looks up and assigns directly, and gives access to the
 * left button and the title text.
 */
package com.mirerio.cspublic;

import android.widget.ImageButton;
import android.widget.TextView;

public class HeaderBar {

    final BaseActivity activity;

    ImageButton leftButton;
    ImageButton rightButton;
    TextView titleView;
    TextView emptyView;

    public HeaderBar(BaseActivity activity) {
        this.activity = activity;
    }

    public ImageButton getLeftButton() {
        return leftButton;
    }

    // 设置标题栏的标题
    public void setTitle(CharSequence title) {
        // Skips silently when no title view was assigned. Clearing the compound drawables removes
        // any icon beside the title text.
        if (getTitleView() != null) {
            getTitleView().setCompoundDrawables(null, null, null, null);
            getTitleView().setText(title);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

}
