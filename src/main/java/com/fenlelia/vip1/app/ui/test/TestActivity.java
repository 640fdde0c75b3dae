/*
 * A screen whose two buttons each throw an uncaught exception when clicked, while the other hooks
 * inherited from SystemBarActivity are left empty.
 */
package com.fenlelia.vip1.app.ui.test;

import android.os.Handler;
import android.view.View;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.base.SystemBarActivity;

public class TestActivity extends SystemBarActivity {

    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.mng;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        findViewById(R.id.q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] array = {1};
                // Index 1 is past the end of a one-element array, so this throws
                // ArrayIndexOutOfBoundsException before anything is printed.
                System.out.println(array[1]);
            }
        });

        findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }
}
