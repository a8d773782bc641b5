/*
 * Shows an editable list of name and price pairs in a RecyclerView, with one row per ProductStand
 * entry. Each row's views are bound in onBindViewHolder. Deleting or adding a row changes the list
 * in place and then calls notifyDataSetChanged, which rebinds every row. Tapping a name or price
 * only reports the row position and a clickType value to the ISelectHouse listener; the caller
 * then writes the edit back through modifyData. The listener is read on each tap, so
 * setSelectListener has to be called before the user can tap a name or price.
 */
package com.evvitia.shop.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ProductStandAdapter extends RecyclerView.Adapter {
    /**
     * A non-null list passed to the constructor is kept as the same instance, so getData returns
     * it and every change here is visible to the caller.
     */
    List<ProductStand> list;
    Context context;
    /**
     * These hold the views of the row bound most recently and are overwritten on every bind.
     */
    TextView etName;
    TextView etPrice;
    ProductStand temp;

    public ProductStandAdapter(Context context, List<ProductStand> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseNameHolder(LayoutInflater.from(context).inflate(R.layout.item_adviser_productstand, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // An empty or null name hides the delete icon, so a blank row added with addData("", "")
        // cannot be deleted.
        if (TextUtils.isEmpty(list.get(position).name)) {
            ((HouseNameHolder) holder).tvName.setText("");
            ((HouseNameHolder) holder).imgDel.setVisibility(View.GONE);
        } else {
            ((HouseNameHolder) holder).tvName.setText(list.get(position).name);
            ((HouseNameHolder) holder).imgDel.setVisibility(View.VISIBLE);
        }
        ProductStand bean = list.get(position);
        etName = ((HouseNameHolder) holder).tvName;
        etPrice = ((HouseNameHolder) holder).tvPrice;
        // The name view is tagged with the entry's hash and the price view with its row position,
        // so other code can match a view back to its entry.
        etName.setTag(bean.hashCode());
        etPrice.setTag(position);

        //标准名称
        ((HouseNameHolder) holder).tvName.setText(bean.name);
        //标准价格
        ((HouseNameHolder) holder).tvPrice.setText(bean.price);

        //删除
        ((HouseNameHolder) holder).imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes by the position captured when the row was bound. The full refresh
                // rebinds every row, so each listener gets its new position; for example, deleting
                // row 0 of three makes the old rows 1 and 2 rebind as 0 and 1.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        //点击标准名称
        ((HouseNameHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iSelectHouse.onClickSelect(position, clickType.clickName);
            }
        });
        //点击标准价格
        ((HouseNameHolder) holder).tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iSelectHouse.onClickSelect(position, clickType.clickPrice);
            }
        });
        //新建标准
        ((HouseNameHolder) holder).tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row has its own add button, and each one appends an empty entry to the end
                // of the list.
                addData("", "");
            }
        });
    }

    /**
     * These values are passed as the second argument of onClickSelect: 0 for a name tap and 1 for
     * a price tap.
     */
    public @interface clickType {
        int clickName = 0;
        int clickPrice = 1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 获取规格信息
     */
    public List<ProductStand> getData() {
        return list;
    }

    /**
     * 添加规格信息
     */
    public void addData(String Name, String Price) {
        list.add(new ProductStand(Name, Price));
        notifyDataSetChanged();
    }

    /**
     * 设置规格信息
     */
    public void setData(List<ProductStand> Data) {
        // The list is cleared first, so the new data replaces the old entries instead of being
        // appended after them.
        list.clear();
        list.addAll(Data);
        notifyDataSetChanged();
    }

    /**
     * 修改信息
     */
    public void modifyData(String Name, String Price, int position) {
        // A position outside 0..size-1 makes List.set throw IndexOutOfBoundsException.
        list.set(position, new ProductStand(Name, Price));
        notifyDataSetChanged();
    }

    public class HouseNameHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvAdd;
        ImageView imgDel;

        public HouseNameHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.stand_name);
            tvPrice = view.findViewById(R.id.stand_price);
            tvAdd = view.findViewById(R.id.tv_add);
            imgDel = view.findViewById(R.id.img_del);
        }
    }

    public interface ISelectHouse {
        void onClickSelect(int position, int clickType);
    }

    private ISelectHouse iSelectHouse;

    public void setSelectListener(ISelectHouse iSelectHouse) {
        this.iSelectHouse = iSelectHouse;
    }


    /**
     * ProductStand is a non-static inner class, so a new instance needs an adapter instance. The
     * price is a String and is shown exactly as stored.
     */
    public class ProductStand {
        public ProductStand(String name, String price) {
            this.name = name;
            this.price = price;
        }

        public String name;
        public String price;
    }
}
