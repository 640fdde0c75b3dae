/*
 * Feeds a list with a header row, one text row per entry of a MissionAuthorBean's content list,
 * and an empty layout. The header shows caller-supplied styled text and an action button. The
 * button opens the home screen when authorized is set and an authorization screen otherwise, each
 * resolved by class name when clicked. Data arrives through setAuthorBean, which keeps a bean only
 * when its content is non-empty and then refreshes the list.
 */
package app.data2;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.common.data.bean.MissionAuthorBean;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.widget.HeaderAdapter;

public class MissionAuthorAdapter extends HeaderAdapter {

    private MissionAuthorBean authorBean;
    private SpannableStringBuilder headText;
    private Activity activity;
    private boolean authorized;

    public MissionAuthorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * Resolves the screen class reflectively. If it is not on the classpath, the stack trace is
     * printed and nothing opens.
     */
    private void openHomeActivity() {
        try {
            Class<?> home = Class.forName("com.fenlelia.vip.hxty1.ui.home.view.AUK");
            Intent intent = new Intent(activity, home);
            activity.startActivity(intent);
        } catch (ClassNotFoundException ignore) {
            ignore.printStackTrace();
        }
    }

    private void openAuthActivity() {
        try {
            Class<?> auth = Class.forName("com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity");
            Intent intent = new Intent(activity, auth);
            activity.startActivity(intent);
        } catch (ClassNotFoundException ignore) {
            ignore.printStackTrace();
        }
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void setHeadText(SpannableStringBuilder headText) {
        this.headText = headText;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The click listener is attached only when the header is first inflated. Because it reads
        // authorized at click time, a later setAuthorized call still applies to a recycled header.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.layout_mission_author_head, parent, false);
            View view = convertView.findViewById(IdRes2.mission_author_action);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (authorized) {
                        openHomeActivity();
                    } else {
                        openAuthActivity();
                    }
                }
            });
        }
        ((TextView) convertView.findViewById(IdRes2.mission_author_head_text)).setText(headText);
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.layout_mission_author_empty, parent, false);
    }

    @Override
    public int getCount() {
        // Zero when no bean is stored or its content is null, for example after setAuthorBean
        // received an empty list.
        return authorBean != null && authorBean.getContent() != null ? authorBean.getContent().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return authorBean.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is given. Each content entry is cast to
        // CharSequence for the row text.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_mission_author, parent, false);
        }

        ((TextView) convertView.findViewById(IdRes2.mission_author_item_text)).setText((CharSequence) authorBean.getContent().get(position));

        return convertView;
    }

    public void setAuthorBean(MissionAuthorBean authorBean) {
        // Clearing first means a bean with null or empty content replaces earlier data, so
        // getCount drops to zero instead of showing stale rows.
        this.authorBean = null;
        if (authorBean.getContent() != null && !authorBean.getContent().isEmpty()) {
            this.authorBean = authorBean;
        }
        notifyDataSetChanged();
    }
}
