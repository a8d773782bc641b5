/*
 * Shows a splash screen that asks once for privacy consent, then after three seconds picks the
 * next screen from saved flags. Consent is stored under the private key, so later launches skip
 * the dialog. A delayed handler message drives the choice; on one path the screen asks the
 * presenter for user info, and onGetUserInfo or onError then either posts the same message again
 * or opens the merchant web page.
 */
package com.evvitia.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorbenex.shop.common.util.Forward;
import com.evvitia.shop.dialog.PrivateDialog;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AgentBean;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.mine.UserInfoPresenter;
import com.evvitia.shop.mvp.view.mine.IMineView;
import com.evvitia.shop.util.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class SpalshActivity extends BaseActivity<IMineView, UserInfoPresenter> implements IMineView {


    /**
     * The handler is created in a field initializer on the main thread, so its messages are
     * handled there.
     */
    private Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // If first use is false, go to MainActivity with theme_color. Otherwise, when
                    // the status is "2" or the isFirstStart flag is false, the flag picks
                    // MetMainActivity with shoptheme_color (true) or MainActivity with theme_color
                    // (false). A true flag with any other status, such as "1", fetches user info
                    // instead.
                    if (SPStorage.getIsFirstUse()) {
                        System.out.println("getVersifyStatus====>"+SPStorage.getVersifyStatus()+" getIsFirstStart "+SPStorage.getIsFirstStart());
                        if (SPStorage.getVersifyStatus().equals("2") || !SPStorage.getIsFirstStart()) {
                            if (SPStorage.getIsFirstStart()) {
                                SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
                                Forward.forwardAndFinished(SpalshActivity.this, MetMainActivity.class);
                            } else {
                                SPStorage.setCurrentThemeColor(R.color.theme_color);
                                Forward.forwardAndFinished(SpalshActivity.this, MainActivity.class);
                            }
                        } else {
                            getUserInfo();
                        }
                    } else {
                        SPStorage.setCurrentThemeColor(R.color.theme_color);
                        startActivity(new Intent(SpalshActivity.this, MainActivity.class));
                        finish();
                    }
                    break;
            }

        }

    };

    @Override
    public int getRootViewId() {
        return R.layout.spalsh_activity;
    }

    @Override
    public void initData() {

    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getApp());
    }

    @Override
    public void initUI() {
        if (PreferencesUtils.getBoolean(this, "private", false)) {
            goOn();
        } else {
            final PrivateDialog privateDialog = new PrivateDialog(this);
            // Consent is saved before goOn runs, so the dialog is not shown on the next launch.
            privateDialog.iPrivateClick = () -> {
                PreferencesUtils.putBoolean(this, "private", true);
                goOn();
            };
            privateDialog.show();
        }


    }

    private void goOn() {
        // Posts message 1, which the handler above processes after 3000 ms.
        sHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onDestroy() {
        // 离开或旋转时取消还没到的跳转
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getUserInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the token as a decimal string, which is "0" when none is saved.
        map.put("token", SPStorage.getCurrentToken() + "");
        getPresenter().getUserInfo(map);
    }


    @Override
    public void onGetAgent(AgentBean agentBean) {

    }

    @Override
    public void onGetUserInfo(UserInfoBean.UserBean userBean) {
        // The status is saved before the branch, so with "2" the handler message posted with no
        // delay now passes the status check and, because this path is reached only when the flag
        // is true, forwards to MetMainActivity.
        SPStorage.setVersifyStatus(userBean.isreview);

        if (TextUtils.equals(userBean.isreview, "2")) {
            sHandler.sendEmptyMessageDelayed(1, 0);
        } else {
            // Any other status opens the merchant page built from the stored token and closes the
            // splash screen.
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
            startActivity(intent);
            finish();
        }
    }


    /**
     * 取不到审核状态时按本机保存的状态(未通过)去商户资料页, 不停在启动页
     */
    @Override
    public void onError(Throwable throwable) {
        tokenit(throwable.getMessage());
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess() {

    }


}
