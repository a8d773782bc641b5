/*
 * Shows every account saved by AccountUtils as a card, marks the one currently signed in, and
 * switches the whole app to another account when its card is tapped. The list is read once in the
 * constructor and again in refreshData, which rebinds every row. onBindViewHolder fills each row
 * and attaches its listeners. changeAccount copies the chosen account into SPStorage and points
 * the push alias at it. It then opens a screen chosen by role and review status. The casts in
 * changeAccount need context to be an AccountListActivity.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.StringUtils;
import com.evvitia.shop.MainActivity;
import com.evvitia.shop.MetMainActivity;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.LoginSJActivity;
import com.evvitia.shop.mvp.activity.LoginYHActivity;
import com.evvitia.shop.mvp.activity.mine.AccountListActivity;
import com.evvitia.shop.mvp.bean.UserInfoBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.util.AccountUtils;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    private List<UserInfoBean> list;
    private Context context;
    /**
     * Set only by changeAccount from the chosen account, and read straight after to pick the theme
     * and the next screen.
     */
    int roleid;

    public AccountAdapter(Context context) {
        // The list comes from AccountUtils, not from the caller, so callers reload it through
        // refreshData.
        list = AccountUtils.getAccountList(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_account,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Only the last row shows the change link; with three accounts, position 2 shows it and
        // positions 0 and 1 hide it.
        if(list.size()-1 == position){
            viewHolder.tvChange.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvChange.setVisibility(View.GONE);
        }
        // Role 2 rows load the merchant avatar and all other roles load the personal one, with
        // touxiang as the placeholder.
        if (list.get(position).getUser().getRoleid() == 2) {
            GlideUtil.into(context, list.get(position).getUser().getMerchantHeadimage(),
                    viewHolder.ivAvatar, R.mipmap.touxiang);
            viewHolder.tvName.setText(TextUtils.isEmpty(list.get(position).getUser().getName()) ?
                    "" : list.get(position).getUser().getName());
        } else {
            GlideUtil.into(context, list.get(position).getUser().getHeadimage(),
                    viewHolder.ivAvatar, R.mipmap.touxiang);
            viewHolder.tvName.setText(TextUtils.isEmpty(list.get(position).getUser().getMerchantname()) ?
                    "" : list.get(position).getUser().getMerchantname());
        }

        // This runs after the role branch, so every row ends up showing getName(), or "" when it
        // is empty.
        viewHolder.tvName.setText(!TextUtils.isEmpty(list.get(position).getUser().getName()) ?
                list.get(position).getUser().getName() : "");
        viewHolder.tvPhone.setText(list.get(position).getUser().getUsername());
        // The listener captures the bind-time position. refreshData calls notifyDataSetChanged, so
        // all rows rebind and position points into the new list.
        viewHolder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role is read again at tap time: role 2 opens LoginSJActivity and any other
                // role opens LoginYHActivity.
                if(list.get(position).getUser().getRoleid() == 2){
                    context.startActivity(new Intent(context, LoginSJActivity.class));
                }else{
                    context.startActivity(new Intent(context, LoginYHActivity.class));
                }
            }
        });
        viewHolder.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAccount(list.get(position));
            }
        });
        // The current-account marker appears only when this row's username equals the one saved in
        // SPStorage. Roles 2 and 3 get the blue dot and shop colour, and any other role gets the
        // red dot and theme colour.
        if (TextUtils.equals(list.get(position).getUser().getUsername(), SPStorage.getCurrentUserName())) {
            viewHolder.llCurrent.setVisibility(View.VISIBLE);
            if (list.get(position).getUser().getRoleid() == 2 ||
                    list.get(position).getUser().getRoleid() == 3) {
                viewHolder.vPoint.setBackgroundResource(R.drawable.blue_point);
                viewHolder.tvCurrent.setTextColor(context.getResources().getColor(R.color.shoptheme_color));
            } else {
                viewHolder.vPoint.setBackgroundResource(R.drawable.red_point);
                viewHolder.tvCurrent.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        } else {
            viewHolder.llCurrent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reloads the saved accounts and rebinds every row, which also renews the position that each
     * click listener captured.
     */
    public void refreshData(){
        list = AccountUtils.getAccountList(context);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvChange;
        TextView tvName;
        TextView tvPhone;
        LinearLayout llCurrent;
        ConstraintLayout clLayout;
        View vPoint;
        TextView tvCurrent;

        public ViewHolder(@NonNull View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvChange = view.findViewById(R.id.tv_change);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            llCurrent = view.findViewById(R.id.ll_current_login);
            clLayout = view.findViewById(R.id.cl_layout);
            vPoint = view.findViewById(R.id.v_point);
            tvCurrent = view.findViewById(R.id.tv_current);
        }
    }

    /**
     * Order matters here: the token is saved before the review check, so the merchant page URL
     * built below carries the new account's token.
     */
    private void changeAccount(UserInfoBean bean) {
        // The push alias is set to the new username with sequence 0, so pushes follow the account
        // that was switched to.
        JPushInterface.setAlias(context, 0, bean.getUser().getUsername());
        SPStorage.saveUserInfo(bean);
        SPStorage.setCurrentUserName(bean.getUser().getUsername());
        SPStorage.setCurrentToken(bean.getToken());
        roleid = bean.getUser().getRoleid();
        SPStorage.setIsFirstUse(true);
        SPStorage.setCurrentID(bean.getUser().getRoleid());
        SPStorage.setUserID(bean.getUser().getId());
        SPStorage.setCurrentUserPassword(bean.getUser().getPassword());

        SPStorage.setUserShopID(bean.getUser().getMerchantname());
        SPStorage.setCurrentUserPhone(bean.getUser().getUsername());
        SPStorage.setCurrentUserPass(bean.getUser().getPassword());
        // Missing photos are written as "" so the previous account's photo does not stay in
        // SPStorage.
        if(StringUtils.isNotEmpty(bean.getUser().getHeadimage())){
            SPStorage.setCurrentUserPhoto(bean.getUser().getHeadimage());
        }
        else{
            SPStorage.setCurrentUserPhoto("");
        }
        if(StringUtils.isNotEmpty(bean.getUser().getMerchantHeadimage())){
            SPStorage.setCurrentUserMerchantPhoto(bean.getUser().getMerchantHeadimage());
        }else{
            SPStorage.setCurrentUserMerchantPhoto("");
        }
        SPStorage.setVersifyStatus(bean.getUser().isreview);
        // Role 1 gets the theme colour and IsFirstStart false; every other role gets the shop
        // colour and IsFirstStart true.
        if (roleid==1){
            SPStorage.setIsFirstStart(false);
            SPStorage.setCurrentThemeColor(R.color.theme_color);
        }
        else{
            SPStorage.setCurrentThemeColor(R.color.shoptheme_color);
            SPStorage.setIsFirstStart(true);
        }

        // A merchant that is not yet reviewed is sent to the merchant web page
        if(!TextUtils.isEmpty(bean.getUser().isreview) && bean.getUser().isreview.equals("0")&&roleid==2){
            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("html_url", HtmlUrl.HTML_MERCHANT + SPStorage.getCurrentToken());
            context.startActivity(intent);
        }else{
            // This branch is reached when the account is not an unreviewed merchant. Role 1 goes
            // to MainActivity through Forward, and other roles start MetMainActivity in a new task
            // after clearing the current one. Both paths then finish the AccountListActivity.
            if (roleid==1){
                Forward.forwardAndFinished((AccountListActivity) context, MainActivity.class);
            }
            else{
                Intent intent=new Intent(context, MetMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

            ((AccountListActivity)context).finish();
        }
    }
}
