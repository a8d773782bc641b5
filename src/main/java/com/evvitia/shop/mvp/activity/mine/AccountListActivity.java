/*
 * Shows the account screen and lets the user deregister the account. A confirmation dialog's
 * unRegister callback builds a token and user id map, which deleteOneInfo posts as JSON through
 * the application's API service. The request runs on the io scheduler and its reply is handled on
 * the main thread. A non-null reply clears the stored login data and moves to MainActivity, while
 * an error only shows a toast. The header colour comes from a stored first-start flag.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GsonUtil;
import com.lorbenex.shop.common.util.ShowToast;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MyApplication;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.dialog.DeleteAccountDialog;
import com.evvitia.shop.http.HttpResult;
import com.evvitia.shop.mvp.adapter.mine.AccountAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 账号管理
 */
public class AccountListActivity extends AppCompatActivity {

    private LinearLayout ll_head_layout;
    private RecyclerView rv;
    private AccountAdapter adapter;
    /**
     * Content type for the JSON body built in deleteOneInfo.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_account_list);

        rv = findViewById(R.id.rv_list);
        ll_head_layout = findViewById(R.id.ll_head_layout);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.tv_del_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAccount();
            }
        });

        adapter = new AccountAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // The header takes shoptheme_color when the stored first-start flag is true and
        // theme_color otherwise.
        if (SPStorage.getIsFirstStart()) {
            ll_head_layout.setBackgroundResource(R.color.shoptheme_color);
        } else {
            ll_head_layout.setBackgroundResource(R.color.theme_color);
        }
        initState();
    }

    //透明着色状态栏
    private void initState() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19), so older devices keep their normal
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public void deleteAccount(){
        DeleteAccountDialog dialog=new DeleteAccountDialog(this);
        // The request is sent only from the dialog's unRegister callback, so showing the dialog
        // alone changes nothing.
        dialog.iDialogClick=new DeleteAccountDialog.IDialogClick() {
            @Override
            public void unRegister() {
                Map<String,String> map=new HashMap<String, String>();
                // Both values are turned into strings by concatenation, so the map holds only
                // String entries for Gson.
                map.put("token",SPStorage.getCurrentToken()+"");
                map.put("id",SPStorage.getUserID()+"");
              deleteOneInfo(map);
            }
        };
        dialog.show();
    }

    public void deleteOneInfo(Map<String,String>map){
        // Gson serialises the map into a flat JSON object, for example {"token":"…","id":"42"}.
        RequestBody  body = RequestBody.create(JSON, GsonUtil.GsonString(map));

        ((MyApplication) getApplication()).getAppCommponent().getAPIService()
                .deleteOneInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext( HttpResult result) {
                        // Any non-null result counts as success, and none of its fields are read.
                        if (result!=null){
                            ShowToast.showToast(AccountListActivity.this,"注销成功");
                            onDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stored login data stays as it was, and the user only sees
                        // the error message.
                        ShowToast.showToast(AccountListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDeleteSuccess(){
        // Stored user state is reset before navigating: user id becomes -1, the photo is emptied,
        // the theme colour returns to theme_color and the phone, password, info and token entries
        // are removed.
        SPStorage.setIsFirstUse(false);
        SPStorage.setUserID(-1);
        SPStorage.setCurrentUserPhoto("");
        SPStorage.setCurrentThemeColor(R.color.theme_color);
        SPStorage.removeUserPhoneAndPwd();
        SPStorage.removeUserInfo();
        SPStorage.removeUserToken();
        Forward.forwardAndFinished(this, MainActivity.class);
    }


}
