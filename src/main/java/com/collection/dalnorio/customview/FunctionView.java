/*
 * Inflates a settings section with two material switches and a date row, and restores both switch
 * states from the private "FunctionView" preferences file. The constructor then passes the loaded
 * pair straight to saveSwitchValues, so every construction sends the "SwitchValues" broadcast and
 * commits both keys, even when nothing changed. On a first launch that pair is false/false. Change
 * handling for each switch and the date row's click go to listener classes built with this view or
 * with the context.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mi.launcher.cool.R;

import unnamed.ContextClickListener;
import unnamed.SwitchCheckedListener;
import unnamed.CheckedChangeListener;

/**
 * 二级页面功能布局，包含switch2、switch3、ll_date等元素
 */
public class FunctionView extends SectionView {
    // SharedPreferences 编辑器对象，用于修改和保存数据
    public final SharedPreferences.Editor prefsEditor;
    // 用于存储switch2和switch3的状态
    public Boolean switch2Checked = false;
    public Boolean switch3Checked = false;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_function, this, true);

        // 第一组控件的绑定
        SwitchMaterial switch2 = findViewById(R.id.switch2);
        SwitchMaterial switch3 = findViewById(R.id.switch3);

        // 绑定 LinearLayout ll_date
        LinearLayout ll_date = findViewById(R.id.ll_date);

        // 初始化 SharedPreferences，“FunctionView” 是存储数据的文件名
        SharedPreferences prefs = context.getSharedPreferences("FunctionView", Context.MODE_PRIVATE);
        // The editor is kept in a field because saveSwitchValues reuses it for every write, and
        // the keys it writes must match the aSwitch2/aSwitch3 keys read just below.
        prefsEditor = prefs.edit();

        // 读取保存的 switch2 和 switch3 的状态，默认为 false
        switch2Checked = prefs.getBoolean("aSwitch2", false);
        switch3Checked = prefs.getBoolean("aSwitch3", false);

        // 设置 switch 的初始状态
        switch2.setChecked(switch2Checked);
        switch3.setChecked(switch3Checked);

        // 保存 switch 对应的状态
        saveSwitchValues(switch2Checked,switch3Checked);

        // 监听 switch2 的状态变化
        switch2.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
        // 监听 switch3 的状态变化
        switch3.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        // 为 ll_date 设置点击事件
        ll_date.setOnClickListener(new ContextClickListener(context, 1));
    }

    // 保存 switch 状态并广播给目标组件
    public final void saveSwitchValues(boolean switch2Value, boolean switch3Value) {
        // Both values travel in one intent, so a receiver always gets the pair together; the
        // broadcast is sent before the preferences are committed.
        Intent intent = new Intent("SwitchValues");
        intent.putExtra("aSwitch2",switch2Value);
        intent.putExtra("aSwitch3",switch3Value);
        getContext().sendBroadcast(intent);


        // 保存 switch2 和 switch3 的状态
        prefsEditor.putBoolean("aSwitch2", switch2Value);
        prefsEditor.putBoolean("aSwitch3", switch3Value);
        prefsEditor.commit();  // 同步保存数据
    }

}
