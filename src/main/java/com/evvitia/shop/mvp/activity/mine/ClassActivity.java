/*
 * Two-level category picker that returns the chosen child category to the caller. Both levels come
 * from the same HomePresenter.getClassList request, and onGetClass uses parent_id to decide which
 * list a response fills, with 0 meaning the top level. After the top level loads, the first
 * entry's id becomes parent_id and its children are requested; tapping a left-hand entry does the
 * same for that entry. Tapping a child sets result code 3 with its topic as "name" and its id,
 * then finishes.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.home.ClassListAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.ClassBean;
import com.evvitia.shop.mvp.bean.ClassGoodBean;
import com.evvitia.shop.mvp.bean.HomeBean;
import com.evvitia.shop.mvp.presenter.home.HomePresenter;
import com.evvitia.shop.mvp.view.home.IHomeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassActivity extends BaseActivity<IHomeView, HomePresenter> implements IHomeView {

    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.class_rv)
    RecyclerView classRv;
    @BindView(R.id.goods_rv)
    EasyRecyclerView goodsRv;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.line_head)
    LinearLayout line_head;

    /**
     * 0 while the top level is expected; any other value means the next response holds the
     * children of that id.
     */
    private int parent_id = 0;
    /**
     * Shared parameters: roleid is set once in initData, and parent_id is overwritten before each
     * request.
     */
    Map<String, String> map = new HashMap<>();
    ClassListAdapter classListAdapter;
    ClassListAdapter childListAdapter;

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        title.setText("分类选择");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classRv.setLayoutManager(linearLayoutManager);
        classListAdapter = new ClassListAdapter(context);
        classRv.setAdapter(classListAdapter);


        goodsRv.setLayoutManager(new LinearLayoutManager(context));
        childListAdapter = new ClassListAdapter(context);
        goodsRv.setAdapter(childListAdapter);


        classListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks the row, then fetches its children; the response fills the right list
                // because parent_id is now the row's id.
                classListAdapter.setCheckItem(position);
                parent_id = classListAdapter.getItem(position).getId();
                map.put("parent_id", "" + parent_id);
                getPresenter().getClassList(map);
            }
        });

        childListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("name", childListAdapter.getItem(position).getTopic());
                intent.putExtra("id", childListAdapter.getItem(position).getId());
                // Result code 3 carries the choice; the caller reads name and id from the returned
                // intent.
                setResult(3, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {

        // Reset so the first response is treated as the top level.
        parent_id = 0;
        map.put("parent_id", "" + parent_id);
        map.put("roleid", "" + SPStorage.getCurrentID());
        getPresenter().getClassList(map);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getApp());
    }


    @OnClick(R.id.black)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onGetBanner(HomeBean bean) {

    }

    @Override
    public void onGetClass(List<ClassBean> classBeans) {
        // Routing uses parent_id when the response arrives, not the request that produced it.
        // Example: the top level arrives while parent_id is 0 and fills the left list. parent_id
        // then becomes the first entry's id, say 7, so the next response fills the right list.
        if (parent_id == 0) {
            classListAdapter.clear();
            classListAdapter.addAll(classBeans);
            // An empty top level requests nothing more and leaves the child list as it was.
            if (classListAdapter.getCount() > 0) {
                parent_id = classListAdapter.getItem(0).getId();
                map.put("parent_id", "" + parent_id);
                getPresenter().getClassList(map);
            }
        } else {
            childListAdapter.clear();
            childListAdapter.addAll(classBeans);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.class_activity;
    }

    @Override
    public void onGetGoodClass(ClassGoodBean classBeans) {

    }
}
