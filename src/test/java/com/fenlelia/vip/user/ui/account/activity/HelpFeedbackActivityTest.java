package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J46: the help screen, started as the account page starts it, by type. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {

    private static HelpFeedbackActivity open(int type) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HelpFeedbackActivity.start(caller, type);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void helpCentreListsTheShippedProblemGroups() {
        HelpFeedbackActivity screen = open(1);
        assertEquals("常见问题", ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        ViewPager pager = screen.findViewById(R.id.view_pager_help);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("帮助中心", pager.getAdapter().getPageTitle(0).toString());
        ExpandableListView list = screen.findViewById(R.id.problem_list_view);
        assertNotNull("the problem list is not shown", list);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue("groups shown: " + shown, shown.contains("Account") && shown.contains("Wallet"));
    }

    @Test
    public void feedbackTypeShowsTheReportPage() {
        HelpFeedbackActivity screen = open(2);
        assertEquals("意见反馈", ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        ViewPager pager = screen.findViewById(R.id.view_pager_help);
        assertEquals("意见反馈", pager.getAdapter().getPageTitle(0).toString());
        assertNotNull("the feedback form is not shown", screen.findViewById(R.id.report_submit));
    }
}
