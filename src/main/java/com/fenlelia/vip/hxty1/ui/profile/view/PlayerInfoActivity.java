/*
 * Shows a player profile: a header with photo, name, height, weight and nationality, and three
 * tabs. launch starts it with the player id as its only extra. loadData is reached through the
 * base start-up path and the retry button, and it sends a GET request for the player. A non-null
 * result is kept in player, fills the header and then builds the tabs, whose fragments read that
 * stored player.
 */
package com.fenlelia.vip.hxty1.ui.profile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.personal.view.InfoDynamicFragment;
import com.fenlelia.vip.hxty1.ui.profile.data.Player;
import com.fenlelia.vip.hxty1.ui.profile.view.fragments.DataFragment;
import com.fenlelia.vip.hxty1.ui.profile.view.fragments.PlayerDatumFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.util.ImageLoader;

import callback2.OwnerResultCallback;
import net.callback.RequestHelper;

public class PlayerInfoActivity extends ProfileBaseActivity {
    public static void launch(Context context, String playerId, String teamId) {
        // Returns without starting anything when the player id is null or empty.
        if (TextUtils.isEmpty(playerId)) return;
        Intent intent = new Intent(context, PlayerInfoActivity.class);
        intent.putExtra("playerId", playerId);
        context.startActivity(intent);
    }

    private String playerId;
    private Player player;
    private MultTextView labelsView;
    private MultTextView statsView;
    private ImageView photoView;
    private TextView nameView;

    private RequestHelper requestHelper;


    @Override
    protected void findViews() {
        super.findViews();

        // The player id and the request helper are set up here because loadData uses both.
        playerId = getIntent().getStringExtra("playerId");
        requestHelper = new RequestHelper();

        labelsView = findViewById(IdRes2.lg7);
        statsView = findViewById(IdRes2.lg4);
        photoView = findViewById(IdRes2.lge);
        nameView = findViewById(IdRes2.lgr);

        // The label row is fixed text set once; the values under it come later from the response.
        labelsView.setTexts(ResourceUtils.getString(StringRes2.um),
                ResourceUtils.getString(StringRes2.uy),
                ResourceUtils.getString(StringRes2.u5));
    }

    @Override
    protected void loadData() {
        // Shows the loading indicator, which both callback branches dismiss.
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("playerId", playerId);
        // Sends a GET to the player-info endpoint with playerId as the only parameter and parses
        // the reply into Player. The callback is bound to this activity as its owner.
        requestHelper.getRequest(RequestHelper.PLAYER_INFO_URL, params, Player.class, new OwnerResultCallback<Player>(this) {
            @Override
            public void onSuccess(Player data) {
                dismissLoading();
                // A null body is treated as an error and leaves the tabs unbuilt.
                if (data == null) {
                    showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
                    return;
                }
                player = data;

                // Units are appended to the raw numbers, so height 180 and weight 75 show as 180cm
                // and 75kg.
                statsView.setTexts(data.getHeight() + "cm",
                        data.getWeight() + "kg",
                        data.getNationality());

                ImageLoader.displayUserAvatar(getBaseContext(), data.getPicUrl(), photoView);
                nameView.setText(data.getCnName());

                // Tabs are built only here, after player is set, because createFragments reads it.
                setupTabs();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                dismissLoading();
                // A request failure shows the empty placeholder with a fixed message.
                showPlaceholderEmpty(ResourceUtils.getString(StringRes2.y8));
            }
        });
    }


    @Override
    protected List<BaseFragment> createFragments() {
        // Builds three pages that match the three tab titles. player must be non-null, which holds
        // because setupTabs is called only from the success path of loadData.
        List<BaseFragment> arrayList = new ArrayList<>();
        arrayList.add(InfoDynamicFragment.newInstance(player.getCnAlias()));
        arrayList.add(DataFragment.newInstance(playerId));
        arrayList.add(PlayerDatumFragment.newInstance(player));
        return arrayList;
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes2.mqp;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                ResourceUtils.getString(StringRes2.u3),
                ResourceUtils.getString(StringRes2.u1),
                ResourceUtils.getString(StringRes2.u9)
        };
    }
}
