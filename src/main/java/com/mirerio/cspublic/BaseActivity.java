/*
 * Wraps every subclass layout inside a shared frame holding a header bar and a content container.
 * Both shorter setContentView overloads funnel into the three-argument one. That one inflates the
 * frame, fills a new HeaderBar with the frame's views, places the content in the container and
 * wires the left button to close the activity. getHeader returns null until some setContentView
 * call has run, so subclasses must set content before touching the header.
 */
package com.mirerio.cspublic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseActivity extends Activity {

    private final String tag = getClass().getSimpleName();

    private HeaderBar header;

    public HeaderBar getHeader() {
        return header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // These full-size params apply to the outer frame; the content itself always gets its own
        // full-size params inside the container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View baseView = View.inflate(this, R.layout.activity_base, null);
        header = new HeaderBar(this);
        header.leftButton = baseView.findViewById(R.id.header_btn_left);
        header.rightButton = baseView.findViewById(R.id.header_btn_right);
        header.titleView = baseView.findViewById(R.id.header_title);
        header.emptyView = baseView.findViewById(R.id.base_nodata);
        FrameLayout container = baseView.findViewById(R.id.base_container);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        header.leftButton.setOnClickListener(new BackClickListener(this));
        super.setContentView(baseView, params);
    }

}
