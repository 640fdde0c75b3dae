/*
 * Confirmation screen shown after a material is published. start passes the material id under
 * "MTL_ID" and a flag under "from"; findViews asks the view model for the id, reads the flag and
 * starts a 3000 ms timer. When the timer fires, it posts a FinishMatchEvent and closes the screen
 * unless a button has already set the view model's published flag. That flag is the state the
 * buttons and the timer share. findViews uses viewModel, so onPostPresenterInit must have assigned
 * it before findViews runs.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.hxty2.model.entity.FinishMatchEvent;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchSelectParams;
import com.fenlelia.vip.hxty2.model.vm.PublishMtlSuccessVM;

import app.click.DebouncedClickListener;

import helper.ToolbarHelper;

import event.EventBinder;

import java.util.Timer;
import java.util.TimerTask;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

public class PublishSuccessActivity extends SystemBarActivity {

    private PublishMtlSuccessVM viewModel;
    private String mtlId;
    /**
     * Set from the "from" extra; when true, the continue button reopens match selection before
     * closing.
     */
    private boolean fromMatch = false;
    /**
     * Both buttons set published first, so the pending timer task finds it true and neither posts
     * nor finishes. Continue finishes in every case. The detail button opens the detail page
     * through BFQ.start2 and posts FinishMatchEvent but leaves this screen open.
     */
    private void bindButtons()
    {
        findViewDirect(IdRes2.continue_button).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (fromMatch) {
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    MaterialMatchSelectActivity.launch(PublishSuccessActivity.this,
                                                       params);
                }
                viewModel.setPublished(true);
                finish();
            }
        });
        findViewDirect(IdRes2.view_detail_button).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.setPublished(true);
                MaterialDetailParams params = new MaterialDetailParams(mtlId);
                BFQ.start2(PublishSuccessActivity.this, params);
                FinishMatchEvent event=new FinishMatchEvent();
                event.setFinishMatch(true);
                EventBinder.post(event);
            }
        });
    }

    private void initListener2() {
        bindCloseButton();
        bindButtons();
    }

    private void bindCloseButton()
    {
        // Closing posts FinishMatchEvent without setting published, so the later timer task may
        // post the event and call finish a second time.
        findViewDirect(IdRes2.close_button).setOnClickListener(new DebouncedClickListener()
                {
                    @Override
                    public void onDebouncedClick(View v)
                    {
                        FinishMatchEvent event=new FinishMatchEvent();
                        event.setFinishMatch(true);
                        EventBinder.post(event);
                        finish();
                    }
                });
    }
    private void scheduleAutoFinish() {
        try {
            // The task runs once, 3000 ms later, on the Timer's own thread rather than the main
            // thread. A fresh Timer is created on every call.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if(!viewModel.isPublished()){
                        FinishMatchEvent event=new FinishMatchEvent();
                        event.setFinishMatch(true);
                        EventBinder.post(event);
                        finish();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void start(Context context, String mtlId,boolean fromMatch) {
        Intent intent = new Intent(context, PublishSuccessActivity.class);
        intent.putExtra("MTL_ID", mtlId);
        intent.putExtra("from",fromMatch);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initListener2();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_publish_success;
    }

    @Override
    protected void initViewModel() {}

    @Override
    public void onPostPresenterInit() {
        viewModel =
            getViewModel(PublishMtlSuccessVM.class);
    }

    @Override
    protected void findViews() {
        // Needs viewModel from onPostPresenterInit; the flag below falls back to false when the
        // intent is null or lacks "from".
        mtlId = viewModel.getMtlId(getIntent());
        Intent intent=getIntent();
        if(intent!=null){
            fromMatch=intent.getBooleanExtra("from",false);
        }
        findViewDirect(IdRes2.toolbar_container).setVisibility(View.VISIBLE);
        View toolbar = findViewDirect(IdRes2.toolbar_content);
        int statusBarHeight = getStatusBarHeight();
        ToolbarHelper.adjustTopPadding(toolbar, statusBarHeight);
        findViewDirect(IdRes2.toolbar_left).setVisibility(View.GONE);
        TextView titleView=findViewDirect(IdRes2.toolbar_title);
        titleView.setText(getResources().getString(StringRes2.publish_result));
        scheduleAutoFinish();
    }



    @Override
    protected void onViewClick(View v) {
        
    }

    /**
     * Returning false keeps the base class from hiding the keyboard on touch for this screen.
     */
    @Override
    protected boolean shouldHideKeyboardOnTouch() 
    {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
