/*
 * Loads match push settings for one sport mode and stores them through SportPushSettings. setMode
 * reads a per-mode flag from MMKV. When that flag is set or absent, the settings are fetched from
 * the push-setting endpoint and saved on the main thread by saveSettings. Otherwise default
 * settings are built locally and saved at once. Failed fetches go to SettingEventConsumer, which
 * calls back into onSettingEvent.
 */
package app.match;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import provider.ModeProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.SettingData;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.util.MmkvUtils;
import app.common2.SportPushSettings;
import capture.store.ExecutorHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lombok.SneakyThrows;
import rxhttp.RxHttp;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/MATCH/setting")
public class SettingService implements ModeProvider {

  MatchHttpApi api = new MatchHttpApi();

  @SneakyThrows
  public static void onSettingEvent(ApiError error) {
    handleSettingEvent(error);

  }

  /**
   * Mode codes are 1 football, 2 basket, 5 tennis and 3 base; any other mode saves nothing. The
   * same codes choose the flag key and the local defaults in setMode.
   */
  private static void saveSettings(int mode, List<SettingData> settings) throws Exception {
    if (mode == 1) {
      SportPushSettings.saveFootballSettings(settings);
    } else if (mode == 2) {
      SportPushSettings.saveBasketSettings(settings);
    } else if (mode == 5) {
      SportPushSettings.saveTennisSettings(settings);
    } else if (mode == 3) {
      SportPushSettings.saveBaseSettings(settings);
    }
  }

  private static void handleSettingEvent(ApiError error) throws Exception {
  }

  @Override
  public void init(Context context) {

  }

  @Override
  public void setMode(int mode) {

    SimpleArrayMap<String, SettingData> settingMap = null;

    // Each handled mode has its own flag key. The lookup below defaults to true, so a device with
    // no stored flag takes the remote branch.
    String key = mode == 1 ? "f_attMatchPush" :
                 mode == 2 ? "b_attMatchPush_basket" :
                 mode == 5 ? "t_attMatchPush_tenis" :
                 mode == 3 ? "base_t_attMatchPush_Base" :
                 "";

    if (MmkvUtils.getBoolOrDefault(key, true)) {
      // sportId is the mode itself. userId is the logged-in user's id when a session exists, and
      // the device id otherwise.
      api
        .getApi(
        RxHttp.get(ApiRepository.getBaseUrl() + MatchHttpApi.PUSH_SETTING_URL)
        )
        .add("sportId", mode)
        .add("userId", UserSession.isLoggedIn() ? Long.valueOf(UserSession.getUserId()) : ResourceUtils.getDeviceId())
        .asResponseList(SettingData.class)
        .subscribeOn(ExecutorHolder.getExecutor())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(settings -> {
          // Runs on the main thread because of observeOn and saves under the same mode the request
          // used.
          saveSettings(mode, settings);
        }, new SettingEventConsumer());
      // Returning here keeps the local defaults below from also being saved; the fetched settings
      // arrive later through the callback.
      return;
    }

    // Each builder returns a SimpleArrayMap whose values are copied into the list in index order,
    // so a map of 4 entries yields a 4-item list. Other modes leave the list empty and save
    // nothing.
    List<SettingData> settings = new ArrayList<>();

    if (mode == 1) {
      settingMap = SportPushSettings.buildFootballSettings();
      for (int i = 0, s = settingMap.size(); i < s; i++) {
        settings.add(settingMap.get(settingMap.keyAt(i)));
      }

      SportPushSettings.saveFootballSettings(settings);
    } else if (mode == 2) {
      settingMap = SportPushSettings.buildBasketSettings();
      for (int i = 0, s = settingMap.size(); i < s; i++) {
        settings.add(settingMap.get(settingMap.keyAt(i)));
      }

      SportPushSettings.saveBasketSettings(settings);
    } else if (mode == 5) {
      settingMap = SportPushSettings.buildTennisSettings();
      for (int i = 0, s = settingMap.size(); i < s; i++) {
        settings.add(settingMap.get(settingMap.keyAt(i)));
      }
      SportPushSettings.saveTennisSettings(settings);
    } else if (mode == 3) {
      settingMap = SportPushSettings.buildBaseSettings();
      for (int i = 0, s = settingMap.size(); i < s; i++) {
        settings.add(settingMap.get(settingMap.keyAt(i)));
      }
      SportPushSettings.saveBaseSettings(settings);
    }
  }


}
