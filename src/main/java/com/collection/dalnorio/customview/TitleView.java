/*
 * Inflates a title row whose EditText reports edits to a text watcher built with this view. It
 * overrides setTitle so the stored title and the text field stay in step, and titleListener is
 * only held here for other code to call.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.mi.launcher.cool.R;

import unnamed.TitleListener;
import unnamed.TitleTextWatcher;

public class TitleView extends SectionView {
    public final EditText titleEdit;
    public TitleListener titleListener;

    public TitleView(Context context, AttributeSet attrs){
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.edititem_title, this, true);

        titleEdit = findViewById(R.id.ed_title);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this,2));
    }

    /**
     * EditText.setText fires the attached TextWatcher, so a title set from code reaches the same
     * watcher as typed input.
     */
    @Override
    public void setTitle(String title) {
        // 设置 SectionView 的标题
        super.setTitle(title);
        // 同时更新 EditText 内容
        titleEdit.setText(title);
    }

    public void setTitleSetListener(TitleListener listener) {
        this.titleListener = listener;
    }




}
