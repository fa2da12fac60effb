/*
 * A bottom-aligned dialog that builds its own layout: a row of three tabs above a single-choice
 * list. The selected array holds the chosen index for each level (-1 for none), and level is the
 * level the list currently shows. showLevel refills the list from labelsOf, and updateTabs
 * relabels the tabs from that same state. onPick stores a row, clears deeper choices and moves
 * down a level; at the last level it dismisses the dialog and reports the indices. setSelect works
 * before or after the dialog is created.
 */
package com.sylelio.doukou.widget.areapickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.doukou.util.DimensionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市区选择弹窗：依次选择省、市、区（无区的市选到市为止），回调所选下标
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        /**
         * Receives two indices (province, city) when the chosen city has no areas, otherwise
         * three.
         */
        void callback(int... value);
    }

    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;

    //已选下标：省、市、区
    private final int[] selected = {-1, -1, -1};
    /**
     * Index 0..2 of the level the list shows; updateTabs also highlights this tab.
     */
    private int level;

    private final TextView[] tabs = new TextView[3];
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        int padding = DimensionUtil.dp2pxInt(12);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            final int tabLevel = i;
            tab.setOnClickListener(v -> showLevel(tabLevel));
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        // The list has a fixed 360dp height whatever the number of rows.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dp2pxInt(360)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Shows the level set by an earlier setSelect call, or 0 if there was none.
        showLevel(level);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    //恢复上次的选择；null表示未选过
    public void setSelect(int... value) {
        Arrays.fill(selected, -1);
        level = 0;
        if (value != null && value.length > 0) {
            for (int i = 0; i < value.length && i < selected.length; i++) {
                selected[i] = value[i];
            }
            // For example, setSelect(3, 5) leaves selected as {3, 5, -1} and level 1, so the list
            // shows the cities of province 3 with row 5 checked.
            level = value.length - 1;
        }
        // Before onCreate the list does not exist yet; the showLevel(level) call in onCreate
        // applies the state later.
        if (listView != null) {
            showLevel(level);
        }
    }

    /**
     * Levels 1 and 2 index addressBeans with selected[0] and selected[1], so those indices must
     * already be set; the guard in showLevel ensures that.
     */
    private List<String> labelsOf(int showLevel) {
        List<String> labels = new ArrayList<>();
        if (showLevel == 0) {
            for (AddressBean province : addressBeans) {
                labels.add(province.getLabel());
            }
        } else if (showLevel == 1) {
            for (AddressBean.CityBean city : addressBeans.get(selected[0]).getChildren()) {
                labels.add(city.getLabel());
            }
        } else {
            for (AddressBean.CityBean.AreaBean area : areasOf(selected[0], selected[1])) {
                labels.add(area.getLabel());
            }
        }
        return labels;
    }

    private List<AddressBean.CityBean.AreaBean> areasOf(int province, int city) {
        List<AddressBean.CityBean.AreaBean> areas = addressBeans.get(province).getChildren().get(city).getChildren();
        return areas == null ? new ArrayList<>() : areas;
    }

    private void showLevel(int showLevel) {
        // A level cannot open until the level above it has a choice; a tab click or setSelect that
        // reaches this point does nothing.
        if (showLevel > 0 && selected[showLevel - 1] < 0) {
            return;
        }
        level = showLevel;
        adapter.clear();
        adapter.addAll(labelsOf(showLevel));
        listView.clearChoices();
        if (selected[showLevel] >= 0) {
            listView.setItemChecked(selected[showLevel], true);
            // setSelection scrolls the list so the checked row is on screen.
            listView.setSelection(selected[showLevel]);
        }
        updateTabs();
    }

    /**
     * Tabs above the current level show their chosen label, the current tab shows its choice or
     * "请选择", and deeper tabs are hidden. For example, with selected {3, 5, 2} and a click back to
     * tab 0, tabs 1 and 2 disappear.
     */
    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            String text = null;
            if (i < level && selected[i] >= 0) {
                // labelsOf rebuilds the whole list of names just to read one label.
                text = labelsOf(i).get(selected[i]);
            } else if (i == level) {
                text = selected[i] >= 0 ? labelsOf(i).get(selected[i]) : "请选择";
            }
            tabs[i].setText(text);
            tabs[i].setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
            tabs[i].setTextColor(Color.parseColor(i == level ? "#FB4E90" : "#333333"));
        }
    }

    private void onPick(int position) {
        selected[level] = position;
        // A new choice at one level invalidates the levels below it; changing the province clears
        // the city and the area.
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = -1;
        }
        if (level == 0) {
            showLevel(1);
        } else if (level == 1 && !areasOf(selected[0], selected[1]).isEmpty()) {
            showLevel(2);
        } else {
            // clone gives the caller its own copy of the three indices, so later picks do not
            // change what was reported.
            int[] result = level == 1 ? new int[]{selected[0], selected[1]} : selected.clone();
            dismiss();
            if (areaPickerViewCallback != null) {
                areaPickerViewCallback.callback(result);
            }
        }
    }
}
