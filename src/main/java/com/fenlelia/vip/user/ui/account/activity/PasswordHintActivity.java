/*
 * Shows a title and a block of explanatory text for one of two password hints, chosen by the type
 * extra that start sets. initViewModel reads the extra itself and fills both the title bar's
 * center text and the content view, so findViews must have bound both views first. A title-bar
 * click of kind 2 closes the screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class PasswordHintActivity extends SystemBarActivity{


    private int type;
    private CommonTitleBar titleBar;
    private TextView contentView;


    @Override
    protected void initData() {
        titleBar.setListener((titleView, clickType, titleTxt)-> {

            switch (clickType) {
                case 2:
                    finish();
                    break;
            }
        });


    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_password_hint;
    }

    @Override
    protected void initViewModel() {
        // A missing extra gives 0, which selects the server hint; any non-zero value selects the
        // other hint.
        this.type=getIntent().getIntExtra("type",0);
        TextView centerTitleName = titleBar.getCenterTextView();


        if(type==0){

            // The center title is set only when the title bar exposes a text view. A failing
            // lookup is printed instead of thrown, so the content text below is still set.
            if (centerTitleName != null) {
                try {
                    centerTitleName.setText(getResources().getString(StringIds.user_login_pass_server_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.contentView.setText(getResources().getString(StringIds.user_login_pass_server_content));
        }else{

            if (centerTitleName != null) {
                try {
                    centerTitleName.setText(getResources().getString(StringIds.user_login_pass_scree_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            this.contentView.setText(getResources().getString(StringIds.user_login_pass_scree_content));


        }
    }

    @Override
    protected void findViews() {

        titleBar = findViewById(ViewIds.title_bar);
        contentView=findViewById(ViewIds.tv_pass_content);
    }

    @Override
    protected void onViewClick(View v) {

    }



    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, PasswordHintActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
