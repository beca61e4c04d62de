/*
 * Builds the icon studio's home screen in code: a header view above a list, both inside a
 * ConstraintLayout, with the views kept in a Binding that other code reads through binding().
 */
package com.iconlib.edit.studio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HomeListAdapter;

/**
 * The icon studio's home: a header and the list of saved icon configs. The list is filled by the
 * loader (UiActionHandler case 3); the header centres itself while the list is empty.
 */
public class HomeActivity extends Activity {
    private Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = new ConstraintLayout(this);
        View header = new View(this);
        // The generated id lets the list's constraint point at the header.
        header.setId(View.generateViewId());
        ConstraintLayout.LayoutParams headerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        headerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        headerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Pinned to both parent edges with bias 0.5, the header sits at the vertical centre.
        headerParams.verticalBias = 0.5f;
        root.addView(header, headerParams);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HomeListAdapter());
        // Height 0 means the height comes from the constraints, so the list takes only the space
        // between the header's bottom and the parent's bottom.
        ConstraintLayout.LayoutParams listParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        listParams.topToBottom = header.getId();
        listParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(list, listParams);
        // The Binding is filled before setContentView; binding() returns null until onCreate has
        // run.
        binding = new Binding(root, header, list);
        setContentView(root);
    }

    public Binding binding() {
        return binding;
    }

    /** The screen's views. */
    public static final class Binding {
        public final ConstraintLayout root;
        public final View headerView;
        public final RecyclerView recyclerView;

        Binding(ConstraintLayout root, View headerView, RecyclerView recyclerView) {
            this.root = root;
            this.headerView = headerView;
            this.recyclerView = recyclerView;
        }
    }
}
