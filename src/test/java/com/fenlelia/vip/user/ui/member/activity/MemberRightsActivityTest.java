package com.fenlelia.vip.user.ui.member.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common.Router;
import run.OnScreen;
import run.Session;

/**
 * The level-detail page's rights icon hands its rights list to /USER/DV under "list_data"
 * (MemberLevelDetailFragment); the rights screen's injector reads it under that name and lists each right with its
 * description.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRightsActivityTest {

    @Test
    public void rightsHandedOnByTheLevelDetailAreListed() throws Exception {
        router.Router.init(RuntimeEnvironment.getApplication());
        ArrayList<MemberQuanRuleAndShuomingBean> levelList = new ArrayList<>();
        // as MemberVM parses the rules answer
        levelList.add(new Gson().fromJson("{\"privilegeName\":\"专属徽章\",\"privilegeDesc\":\"达到等级即可点亮徽章\",\"levelToValueList\":[]}",
                MemberQuanRuleAndShuomingBean.class));

        // as MemberLevelDetailFragment's icon does
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list_data", levelList);
        Router.INSTANCE.navigate(detail, bundle, "/USER/DV", -1);
        Intent started = Session.started(detail);
        assertEquals(MemberRightsActivity.class.getName(), started.getComponent().getClassName());

        MemberRightsActivity rights = Robolectric.buildActivity(MemberRightsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        View root = rights.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "1.专属徽章");
        OnScreen.assertTextOnScreen(root, "达到等级即可点亮徽章");
    }
}
