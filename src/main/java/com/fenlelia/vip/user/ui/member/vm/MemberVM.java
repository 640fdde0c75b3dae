/*
 * Holds the member-centre screen state. Each load method sends one RxHttp request on the io
 * scheduler and parses the reply into a bean or list. On the main thread it stores the result in
 * the matching public LiveDataWrap through a private setter. Failures go to an action object built
 * with this VM, and the static call...Safely methods forward an ErrorInfo to the matching private
 * error setter. Every request is registered through addDisposable. Only loadLevel checks the login
 * state first, and only exchangeQiupiao sends a POST.
 */
package com.fenlelia.vip.user.ui.member.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.ui.member.bean.MemberDoneTaskBean;
import com.fenlelia.vip.user.ui.member.bean.MemberLevelBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanYiBean;
import com.fenlelia.vip.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import parser.ListTypeToken;
import parser.TypeToken2;

import rxhttp.RxHttp;

import belnolia.ApiUrls;
import belnolia.MemberDoneTasksAction;
import belnolia.MemberLevelAction;
import belnolia.MemberRightsAction;
import belnolia.MemberRulesAction;
import belnolia.MemberUnDoneTasksAction;
import belnolia.MemberQiupiaoExchangeResultAction;
import belnolia.MemberQiupiaoHistoryAction;
import belnolia.MemberQiupiaoRightsLoadAction;

public class MemberVM extends BaseViewModel {
    /**
     * Each wrap below is fed by exactly one load method. It receives either parsed data through
     * setData or an error code and message through setFailure. These first three are created in
     * the constructor; the rest are created where they are declared.
     */
    public LiveDataWrap<List<MemberDoneTaskBean>> doneTasks;
    public LiveDataWrap<MemberUnDoneTaskBean> unDoneTasks;
    public LiveDataWrap<MemberLevelBean> level;

    public LiveDataWrap<MemberQuanYiBean> memberRights=new LiveDataWrap<>();
    public LiveDataWrap<List<MemberQuanRuleAndShuomingBean>> memberRules=new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanQuanyiBean> qiupiaoRights=new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanResultiBean> qiupiaoExchangeResult=new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanHistoryiBean> qiupiaoHistory =new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
        doneTasks = new LiveDataWrap<>();
        unDoneTasks = new LiveDataWrap<>();
        level = new LiveDataWrap<>();
    }

    // Entry points used by the error actions
    public static void callQiupiaoRightsLoadSafely(MemberVM vm, ErrorInfo info) {
        // Each static wrapper takes the VM explicitly, so code outside the class can reach the
        // private error setter without a public instance method. It has no logic of its own, so
        // null vm or info fails inside the setter.
        vm.setQiupiaoRightsError(info);
    }

    public static void callQiupiaoExchangeResultSafely(MemberVM vm, ErrorInfo info) {
        vm.setQiupiaoExchangeResultError(info);
    }

    public static void callQiupiaoHistorySafely(MemberVM vm, ErrorInfo info) {
        vm.setQiupiaoHistoryError(info);
    }

    public static void callMemberRulesSafely(MemberVM vm, ErrorInfo info) {
        vm.setMemberRulesError(info);
    }

    public static void callUnDoneTasksSafely(MemberVM vm, ErrorInfo info) {
        vm.setUnDoneTasksError(info);
    }

    public static void callMemberRightsSafely(MemberVM vm, ErrorInfo info) {
        vm.setMemberRightsError(info);
    }

    public static void callLevelSafely(MemberVM vm, ErrorInfo info) {
        vm.setLevelError(info);
    }

    public static void callDoneTasksSafely(MemberVM vm, ErrorInfo info) {
        vm.setDoneTasksError(info);
    }

    /**
     * 加载会员权益规则和说明
     */
    public void loadMemberRules(){
        // Rules and descriptions arrive as a list and go straight into memberRules. Failures reach
        // it through MemberRulesAction, which is built with this VM.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.privilegeDescriptionUrl)))
                        .asParser( new ListTypeToken<MemberQuanRuleAndShuomingBean>() {
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMemberRules,new MemberRulesAction(this))
        );
    }




    /**
     * 加载已完成成长任务列表
     */
    public void loadDoneTasks() {
        // The reply is parsed as a list of done-task beans. subscribeOn(io) keeps the network call
        // off the UI thread, and observeOn(mainThread) makes both setDoneTasks and the error
        // action run on the main thread.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.finishedTaskUrl)))
                        .asParser( new ListTypeToken<MemberDoneTaskBean>() {
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setDoneTasks,new MemberDoneTasksAction(this))
        );
    }

    /**
     * 加载会员等级数据
     */
    public void loadLevel() {
        // When no user is logged in, no request is made. The level wrap then gets neither data nor
        // a failure, so its observers keep whatever value it last held.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        // The level reply is a single object, so it is parsed with TypeToken2 rather than
        // ListTypeToken.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.levelUrl)))
                        .asParser( new TypeToken2<MemberLevelBean>(){}  )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setLevel,
                                new MemberLevelAction(this)
                        )
        );
    }

    /**
     * 加载会员权益数据
     */
    public void loadMemberRights(){
        // This follows the same single-object pattern as loadLevel but has no login check, so it
        // always sends the request.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.privilegeUrl)))
                        .asParser( new TypeToken2<MemberQuanYiBean>(){}  )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMemberRights,
                                new MemberRightsAction(this)
                        )
        );

    }


    /**
     * 加载秋票转换秋钻 权益数据
     */
    public void loadQiupiaoRights() {
        // The exchange-rights detail is read as one bean and lands in qiupiaoRights; failures go
        // through MemberQiupiaoRightsLoadAction.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.exchangePrivilegeDetailUrl)))
                        .asParser( new TypeToken2<MemberQiupiaoChangeQiuzuanQuanyiBean>(){}  )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setQiupiaoRights,
                                new MemberQiupiaoRightsLoadAction(this)
                        )
        );
    }

    /**
     * 加载未完成成长任务列表
     */
    public void loadUnDoneTasks() {
        // Unlike the done-task list, the unfinished tasks come back as one MemberUnDoneTaskBean,
        // not a List, so the TypeToken2 parser is used.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.unfinishedTaskUrl)))
                        .asParser( new TypeToken2<MemberUnDoneTaskBean>(){}  )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setUnDoneTasks,
                                new MemberUnDoneTasksAction(this)
                        )
        );

    }

    /**
     * 秋票兑换秋钻
     */
    public void exchangeQiupiao(int exchangeAmount,int exchangeRate){
        // The two ints are sent as a JSON body, for example exchangeQiupiao(100, 10) posts
        // exchangeAmount 100 and exchangeRate 10. The reply is read with asResponse and the bean
        // class rather than a type token. Nothing here stops a second call while one is still
        // running; each call posts again.
        addDisposable(
                createApi(RxHttp.postJson(ApiUrls.withBaseUrl(ApiUrls.exchangeUrl)))
                        .add("exchangeAmount", exchangeAmount)
                        .add("exchangeRate", exchangeRate)
                        .asResponse(MemberQiupiaoChangeQiuzuanResultiBean.class)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setQiupiaoExchangeResult,
                                new MemberQiupiaoExchangeResultAction(this)
                        )
        );

    }
    /**
     * 秋票兑换秋钻历史
     */
       public void loadQiupiaoHistory(int pageNum){
        // Page size is fixed at 20 and this VM keeps no page counter, so the caller supplies
        // pageNum. For example, loadQiupiaoHistory(2) requests pageNum=2&pageSize=20. Each page
        // replaces the value in qiupiaoHistory rather than appending to it.
        addDisposable(
                createApi(RxHttp.get(ApiUrls.withBaseUrl(ApiUrls.exchangeHistoryUrl)))
                        .add("pageNum",pageNum)
                        .add("pageSize",20)
                        .asParser( new TypeToken2<MemberQiupiaoChangeQiuzuanHistoryiBean>(){}  )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setQiupiaoHistory,
                                new MemberQiupiaoHistoryAction(this)
                        )
        );

    }




    /**
     * The private setters are the only writers of their wraps. Success setters pass the parsed
     * object through unchanged, including an empty list.
     */
    private void setMemberRules(List<MemberQuanRuleAndShuomingBean> data) {
        memberRules.setData(data);
    }


    /**
     * Each error setter unpacks ErrorInfo into its code and message for setFailure; a null info
     * would throw here.
     */
    private void setMemberRulesError(ErrorInfo info) {
        memberRules.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void setDoneTasks(List<MemberDoneTaskBean> beans) {
        doneTasks.setData(beans);
    }

    private void setDoneTasksError(ErrorInfo info) {
        doneTasks.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void setLevel(MemberLevelBean data) {
        level.setData(data);
    }

    private void setLevelError(ErrorInfo info) {
        level.setFailure(info.getErrorCode(), info.getErrorMsg());
    }


    private void setMemberRights(MemberQuanYiBean data) {
        memberRights.setData(data);
    }

    private void setMemberRightsError(ErrorInfo info) {
        memberRights.setFailure(info.getErrorCode(), info.getErrorMsg());
    }


    private void setQiupiaoRights(MemberQiupiaoChangeQiuzuanQuanyiBean data) {
        qiupiaoRights.setData(data);
    }

    private void setQiupiaoRightsError(ErrorInfo info) {
        qiupiaoRights.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void setUnDoneTasks(MemberUnDoneTaskBean beans) {
        unDoneTasks.setData(beans);
    }

    private void setUnDoneTasksError(ErrorInfo info) {
        unDoneTasks.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void setQiupiaoExchangeResult(MemberQiupiaoChangeQiuzuanResultiBean data) {
        qiupiaoExchangeResult.setData(data);
    }

    private void setQiupiaoExchangeResultError(ErrorInfo info) {
        qiupiaoExchangeResult.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void setQiupiaoHistory(MemberQiupiaoChangeQiuzuanHistoryiBean data) {
        qiupiaoHistory.setData(data);
    }
    private void setQiupiaoHistoryError(ErrorInfo info) {
        qiupiaoHistory.setFailure(info.getErrorCode(), info.getErrorMsg());
    }
}
