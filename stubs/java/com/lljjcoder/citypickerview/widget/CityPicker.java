// Stand-in for the citypickerview city picker: a bottom pop-up with province/city/district wheels
// (android.widget.NumberPicker) over the regions in region.json, read from the classpath.
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CityPicker implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    public interface OnCityItemClickListener {
        /** province, city, district, district code */
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 16, textColor = Color.BLACK, backgroundPop = 0xa0000000, padding;
        private String title = "", titleBg = "#fafafa", titleColor = "#000000", confirmColor = "#0000ff", cancelColor = "#000000";
        private String province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyProvinceAndCity;

        public Builder(Context context) { this.context = context; }

        public Builder textSize(int sp) { textSize = sp; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder backgroundPop(int color) { backgroundPop = color; return this; }

        public Builder titleBackgroundColor(String color) { titleBg = color; return this; }

        public Builder titleTextColor(String color) { titleColor = color; return this; }

        public Builder confirTextColor(String color) { confirmColor = color; return this; }

        public Builder cancelTextColor(String color) { cancelColor = color; return this; }

        public Builder province(String name) { province = name; return this; }

        public Builder city(String name) { city = name; return this; }

        public Builder district(String name) { district = name; return this; }

        public Builder textColor(int color) { textColor = color; return this; }

        public Builder provinceCyclic(boolean cyclic) { provinceCyclic = cyclic; return this; }

        public Builder cityCyclic(boolean cyclic) { cityCyclic = cyclic; return this; }

        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }

        /** NumberPicker always shows three rows; the count is not used. */
        public Builder visibleItemsCount(int count) { return this; }

        public Builder itemPadding(int px) { padding = px; return this; }

        public Builder onlyShowProvinceAndCity(boolean only) { onlyProvinceAndCity = only; return this; }

        public CityPicker build() { return new CityPicker(this); }
    }

    private final Builder b;
    private final JSONArray regions = load();
    private final PopupWindow popup;
    private final TextView cancel;
    private final NumberPicker provinces, cities, districts;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        LinearLayout panel = new LinearLayout(b.context), bar = new LinearLayout(b.context), wheels = new LinearLayout(b.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        bar.setBackgroundColor(Color.parseColor(b.titleBg));
        cancel = text(bar, "取消", b.cancelColor, 0);
        text(bar, b.title, b.titleColor, 1).setGravity(Gravity.CENTER);
        text(bar, "确定", b.confirmColor, 0);
        wheels.setPadding(b.padding, b.padding, b.padding, b.padding);
        provinces = wheel(wheels, b.provinceCyclic);
        cities = wheel(wheels, b.cityCyclic);
        districts = wheel(wheels, b.districtCyclic);
        districts.setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        panel.addView(bar);
        panel.addView(wheels);
        FrameLayout dim = new FrameLayout(b.context);
        dim.setBackgroundColor(b.backgroundPop);
        dim.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        popup = new PopupWindow(dim, -1, -1, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int p = select(provinces, regions, b.province);
        int c = select(cities, cityList(p), b.city);
        select(districts, areaList(p, c), b.district);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popup.showAtLocation(((Activity) b.context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** A new province or city refills the wheels below it. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == provinces) select(cities, cityList(newVal), null);
        if (picker != districts) select(districts, areaList(provinces.getValue(), cities.getValue()), null);
    }

    /** Cancel or confirm; confirm hands over the wheels' names and the district's code. */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (listener == null) return;
        if (v == cancel) {
            listener.onCancel();
            return;
        }
        int p = provinces.getValue(), c = cities.getValue();
        JSONObject area = b.onlyProvinceAndCity ? null : areaList(p, c).optJSONObject(districts.getValue());
        listener.onSelected(regions.optJSONObject(p).optString("name"), cityList(p).optJSONObject(c).optString("name"),
                area == null ? "" : area.optString("name"), area == null ? "" : area.optString("code"));
    }

    private JSONArray cityList(int province) {
        return regions.optJSONObject(province).optJSONArray("city");
    }

    private JSONArray areaList(int province, int city) {
        return cityList(province).optJSONObject(city).optJSONArray("area");
    }

    /** Fills the wheel with the names and turns it to the one matching want (else the first). */
    private static int select(NumberPicker wheel, JSONArray items, String want) {
        String[] names = new String[items.length()];
        int at = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.optJSONObject(i).optString("name");
            if (want != null && names[i].startsWith(want)) at = i;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(at);
        wheel.setWrapSelectorWheel((Boolean) wheel.getTag()); // after the values, which reset it
        return at;
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker w = new NumberPicker(b.context);
        w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        w.setTag(cyclic);
        w.setOnValueChangedListener(this);
        // Below API 29, NumberPicker has no setter for text colour or size, so the wheels keep the
        // platform style there. citypickerview's own wheels use textColor and textSize on any
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            w.setTextColor(b.textColor);
            w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize, b.context.getResources().getDisplayMetrics()));
        }
        parent.addView(w, new LinearLayout.LayoutParams(0, -2, 1));
        return w;
    }

    private TextView text(LinearLayout bar, String s, String color, float weight) {
        TextView t = new TextView(b.context);
        t.setText(s);
        t.setTextColor(Color.parseColor(color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        if (weight == 0) t.setOnClickListener(this);
        bar.addView(t, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return t;
    }

    private static JSONArray load() {
        try (InputStream in = CityPicker.class.getResourceAsStream("region.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("region.json missing from the classpath", e);
        }
    }
}
