/*
 * Lists the user's saved addresses and lets them add, edit, delete or set the default address.
 * Started with extra type 1, it also works as a picker that returns the tapped address. Each
 * onResume puts the current token into the shared map and asks the presenter for the list.
 * onGetAddressList replaces the adapter contents, and refreshView settles the loading, empty and
 * error states. Update and delete requests show the parentview overlay, and onSuccess reloads the
 * list. Adding opens a web page, and editing opens AddressAddActivity.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.GoodPayActivity;
import com.evvitia.shop.mvp.adapter.mine.AddressAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.AddressBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.mine.AddressPresenter;
import com.evvitia.shop.mvp.view.mine.IAddressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity<IAddressView, AddressPresenter> implements IAddressView, AddressAdapter.editorOnClick {


    TextView black;
    EasyRecyclerView goods_rv;
    RelativeLayout parentview;
    TextView title;
    /**
     * 0, the default, means plain management. 1 makes a row tap return that address to the caller.
     */
    private int type = 0;
    AddressAdapter addressManagerAdapter;
    /**
     * Request parameters shared by onResume, pull-to-refresh and onSuccess. The token is written
     * again on every onResume.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public void initUI() {
        type = getIntent().getIntExtra("type", 0);
        title.setText("地址管理");
        black.setVisibility(View.VISIBLE);
        goods_rv.setLayoutManager(new LinearLayoutManager(context));

        addressManagerAdapter = new AddressAdapter(context);
        addressManagerAdapter.setEditorClick(this);
        goods_rv.setAdapter(addressManagerAdapter);
        // Colour of the pull-to-refresh spinner.
        goods_rv.setRefreshingColor(context.getResources().getColor(R.color.theme_color));
        addressManagerAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picker mode only: returns result code 1 with the address under "addressInfo",
                // then closes.
                if (type == 1) {

                    Intent intent = new Intent(AddressActivity.this, GoodPayActivity.class);
                    intent.putExtra("addressInfo", addressManagerAdapter.getItem(position));
                    setResult(1, intent);
                    finish();
                }

            }
        });
        goods_rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the map filled in onResume, so a refresh sends the same token.
                getPresenter().getAddress(map);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds AddressActivity_ViewBinding for this class and fills the view
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_address;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        tokenit(e.getMessage());
        // refreshView hides the overlay, stops the spinner and shows the error or empty state if
        // no addresses are loaded.
        refreshView();

    }

    @Override
    public void onSuccess() {
        parentview.setVisibility(View.GONE);
        // Reached after an update or delete succeeds, and reloads the list so the changed default
        // or removed row shows.
        getPresenter().getAddress(map);

    }

    @Override
    public void onGetAddressList(List<AddressBean> data) {
        // clear then addAll replaces the list rather than appending, so repeated loads do not
        // duplicate rows.
        addressManagerAdapter.clear();
        addressManagerAdapter.addAll(data);
        refreshView();

    }

    public void refreshView() {
        parentview.setVisibility(View.GONE);
        goods_rv.setRefreshing(false);
        // Empty and error views are chosen only for an empty list. With a network the empty view
        // is shown, and without one the error view is shown. A non-empty list is left visible.
        if (addressManagerAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goods_rv.showEmpty();
            } else {
                goods_rv.showError();
            }
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add_address:
                Intent intent=new Intent(AddressActivity.this, HtmlActivity.class);
                // The token is appended directly to the page address. The new address appears when
                // onResume reloads after returning.
                intent.putExtra("html_url", HtmlUrl.HTML_ADDRESS+SPStorage.getCurrentToken());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token on each resume keeps it current when the login changed while this
        // screen was in the background.
        map.put("token", SPStorage.getCurrentToken() + "");
        getPresenter().getAddress(map);
    }

    @Override
    public void onEditorClick(AddressBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // Sends both the whole bean and its id in the bundle for AddressAddActivity.
        bundle.putInt("id", bean.getId());
        Forward.forward(this, bundle, AddressAddActivity.class);

    }

    @Override
    public void onDefaultClick(AddressBean bean) {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("token", "" + SPStorage.getCurrentToken());
        hashmap.put("id", "" + bean.getId());
        // Sends status 1 for the tapped address, and the overlay stays up until onSuccess or
        // onError.
        hashmap.put("status", "" + 1);
        getPresenter().getUpdateAddress(hashmap);
        parentview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteClick(AddressBean bean) {

        new CustomAlertDDialog(context, "确认要删除此地址吗？", new CustomAlertDDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Boolean yes) {
                Map<String, String> hashmap = new HashMap<>();
                hashmap.put("token", "" + SPStorage.getCurrentToken());
                hashmap.put("id", "" + bean.getId());
                // The delete request carries the address's current status along with its id.
                hashmap.put("status", "" + bean.getStatus());
                getPresenter().getDeleteAddress(hashmap);
                parentview.setVisibility(View.VISIBLE);

            }
        }).show();
    }
}
