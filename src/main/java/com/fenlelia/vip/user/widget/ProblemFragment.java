/*
 * Builds the help page's list once its views exist: it finds the sticky expandable list, attaches
 * a ProblemListAdapter built on that list, and fills it with problems that Gson parses from a raw
 * JSON resource. initEvents and initData do nothing, so the list is filled only from initViews.
 */
package com.fenlelia.vip.user.widget;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.StickyExpandListview;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.data.ProblemData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.faq.ProblemListAdapter;

/**
 * The help centre page of HelpFeedbackActivity: the common problems, grouped, in an expandable list
 * (ProblemListAdapter). The problems ship with the app as res/raw/user_problems.json.
 */
public class ProblemFragment extends BaseRefreshFragment {

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_problem;
    }

    @Override
    protected void initViews() {
        StickyExpandListview listView = findView(R.id.problem_list_view);
        ProblemListAdapter adapter = new ProblemListAdapter(listView);
        listView.setAdapter(adapter);
        // A read or parse failure reaches the adapter as null, not as an empty list.
        adapter.setProblems(loadProblems());
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

    private List<ProblemData> loadProblems() {
        // Decodes as UTF-8 whatever the platform default, and try-with-resources closes the stream
        // on the success and failure paths alike.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.user_problems), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic List<ProblemData> type, which a
            // plain class literal would lose to erasure.
            return new Gson().fromJson(reader, new TypeToken<List<ProblemData>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
