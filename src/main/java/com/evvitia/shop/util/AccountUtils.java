/*
 * Keeps a most-recent-first list of saved accounts as a Gson JSON array in preferences;
 * setAccountList reads it through getAccountList, drops any entry with the same user id, puts the
 * new bean at the front and writes the whole list back.
 */
package com.evvitia.shop.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitia.shop.mvp.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {
    private static final String ACCOUNT_LIST = "account_list";


    public static List<UserInfoBean> getAccountList(Context context) {
        List<UserInfoBean> list = new ArrayList<>();
        String json = PreferencesUtils.getString(context,ACCOUNT_LIST);
        // A missing or empty preference yields an empty list instead of being parsed.
        if(!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<ArrayList<UserInfoBean>>() {
            }.getType());
        }
        return list;
    }

    public static void setAccountList(Context context, UserInfoBean bean) {
        List<UserInfoBean> list = getAccountList(context);
        for(int i=0;i<list.size();i++){
            if(list.get(i).getUser().getId()==bean.getUser().getId()){
                list.remove(i);
                // Stops after the first match, so only one earlier copy with that id is removed.
                break;
            }
        }
        list.add(0, bean);
        PreferencesUtils.putString(context,ACCOUNT_LIST,new Gson().toJson(list));
    }
}
