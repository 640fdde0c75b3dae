package com.fenlelia.vip.hxty1.ui.community.view;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A reply's page in a post (/INFORMATION/AOD): TOPIC_ID is the post, MAIN_TOPIC_ID the reply
 * whose replies open first.
 */
@Route(path = "/INFORMATION/AOD")
public class AOD extends ANS {

    @Override
    protected void readTarget() {
        viewModel.setTopicId(getIntent().getIntExtra("TOPIC_ID", 0));
        viewModel.setSonId(getIntent().getIntExtra("MAIN_TOPIC_ID", 0));
    }
}
