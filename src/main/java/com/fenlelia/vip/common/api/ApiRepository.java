package com.fenlelia.vip.common.api;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;

import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import callback2.ResultCallback;
import request.ImageRequestTag;
import rxhttp.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Base of the app's API classes: the server's base URLs, the signed-in user's id and the device
 * id that requests carry, and the request builders, which add the signed-in user's header.
 * The base URL comes from the system property {@value #BASE_URL_PROPERTY} (tests and the run
 * command point it at the server on this machine); the other URLs follow it unless set on their own.
 */
public class ApiRepository {
    public static final String BASE_URL_PROPERTY = "vip.api.baseUrl";
    public static final String APP_GET_PAY_SWITH_INFO = "";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080");
    }

    public static String getLiveBaseUrl() {
        return System.getProperty("vip.api.liveUrl", getBaseUrl());
    }

    public static String getUpBaseUrl() {
        return System.getProperty("vip.api.upUrl", getBaseUrl());
    }

    public static String getH5url() {
        return System.getProperty("vip.api.h5Url", getBaseUrl());
    }

    public static String getUpdateUrl() {
        return getBaseUrl();
    }

    public static String getShareAnchorRoomUrl() {
        return getH5url();
    }

    public static Long getUid() {
        return UserSession.getUserId();
    }

    /** The signed-in user's id as its callers send it, or null when no user is signed in. */
    public static String loadUserId() {
        com.fenlelia.vip.baselib.data.UserInfo user = UserSession.getUserInfo();
        return user != null && user.getUid() != null ? String.valueOf(user.getUid()) : null;
    }

    public static String getUidStr() {
        return String.valueOf(UserSession.getUserId());
    }

    public static String getDeviceId() {
        return ResourceUtils.getDeviceId();
    }

    /** Appends key=value to the path's query. */
    public static String fillQuery(String path, String key, Object value) {
        return path + (path.contains("?") ? "&" : "?") + key + "=" + value;
    }

    public RxHttp getApi(RxHttp request) {
        return withUser(request);
    }

    public RxHttp getUpApi(RxHttp request) {
        return withUser(request);
    }

    public RxHttp getInfoApi(RxHttp request) {
        return withUser(request);
    }

    public RxHttp getMaterialApi(RxHttp request) {
        return withUser(request);
    }

    public RxHttp getUserApi(RxHttp request) {
        return withUser(request);
    }

    /** The signed-in user's header, x-user-header {"uid": N}, as ModelActions.getApi sends it. */
    private static RxHttp withUser(RxHttp request) {
        long uid = UserSession.getUserId();
        if (uid > 0) {
            org.json.JSONObject object = new org.json.JSONObject();
            try {
                object.put("uid", uid);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            request.addHeader("x-user-header", object.toString());
        }
        return request;
    }

    /** GET of base URL + path with the params, parsed as one T, delivered on the main thread. */
    public <T> Observable<T> queryEntity(boolean showDialog, Map<String, ?> params, String path, Class<T> type) {
        return getApi(RxHttp.get(getBaseUrl() + path)).addAll(params).asResponse(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** As queryEntity, for a list of T. */
    public <T> Observable<List<T>> queryEntityList(boolean showDialog, Map<String, ?> params, String path, Class<T> type) {
        return getApi(RxHttp.get(getBaseUrl() + path)).addAll(params).asResponseList(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the request and delivers its data, parsed into the type that the callback is declared
     * with, to onSuccess on the main thread; a failure goes to onFailed with the ErrorInfo's code
     * and message. Without a callback the response is dropped.
     */
    protected ImageRequestTag send(RxHttp request, ResultCallback callback) {
        Type type = callback == null ? Object.class : dataType(callback);
        return ImageRequestTag.of(getApi(request).asResponse(JsonElement.class)
                .map(json -> GsonUtil.getGson().fromJson(json, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (callback != null) callback.onSuccess(data);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        if (callback != null) callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }));
    }

    /** The T of a callback declared as an (anonymous) subclass of a ResultCallback<T> type. */
    protected static Type dataType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) return ((ParameterizedType) sup).getActualTypeArguments()[0];
            for (Type i : c.getGenericInterfaces()) {
                if (i instanceof ParameterizedType) return ((ParameterizedType) i).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
