/*
 * Runs one of two UI jobs chosen by the constructor. Mode 0 removes a view from a parent view
 * group. Mode 1 searches the layout's recycler view for the child tagged with the given item. It
 * builds a grow set from 1.0 to 1.5 scale and a shrink set back to 1.0. It attaches a CellLayout$5
 * listener holding the shrink set to the grow set, then starts the grow set.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

final class Launcher$77 implements Runnable {
	// 0: remove the view from its parent, 1: pulse the item's view in the layout
	public final int mode;
	/**
	 * In mode 0 this is the ViewGroup to remove from. In mode 1 it is the ItemInfo to search for.
	 */
	final Object parent;
	/**
	 * In mode 0 this is the view to remove. In mode 1 it is the layout that owns the recycler
	 * view.
	 */
	final View cling;

	public Launcher$77(AppsCustomizeCellLayoutVertical layout, ItemInfo item) {
		this.mode = 1;
		cling = layout;
		this.parent = item;
	}

    @Override
    public final void run() {
	    switch (this.mode) {
		    default:
			    AppsCustomizeCellLayoutVertical layout = (AppsCustomizeCellLayoutVertical) this.cling;
			    int childCount = AppsCustomizeCellLayoutVertical.getRecyclerView(layout).getChildCount();
			    View view = null;

			    for(int i = 0; i < childCount; ++i) {
				    View child = AppsCustomizeCellLayoutVertical.getRecyclerView(layout).getChildAt(i);
				    // Tags are compared with ==, so only the same ItemInfo instance matches. If no
				    // current child holds it, nothing animates.
				    if(child.getTag() == this.parent) {
					    view = child;
					    break;
				    }
			    }

			    if(view != null) {
				    ObjectAnimator growX =  ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.5F});
				    ObjectAnimator growY =  ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 1.5F});
				    growX.setDuration(500L);
				    growY.setDuration(500L);
				    AnimatorSet grow = new AnimatorSet();
				    grow.playTogether(new Animator[]{growX, growY});
				    // The set's 1000 ms duration overrides the 500 ms set on each animator, so
				    // each phase lasts one second.
				    grow.setDuration(1000L);
				    ObjectAnimator shrinkX =  ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.5F, 1.0F});
				    ObjectAnimator shrinkY =  ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.5F, 1.0F});
				    shrinkX.setDuration(500L);
				    shrinkY.setDuration(500L);
				    AnimatorSet shrink = new AnimatorSet();
				    shrink.playTogether(new Animator[]{shrinkX, shrinkY});
				    shrink.setDuration(1000L);
				    // Starting the shrink set waits 200 ms before its animators run.
				    shrink.setStartDelay(200L);
				    grow.addListener(new CellLayout$5(shrink, 1));
				    grow.start();
			    }
			    break;
		    case 0:
	        ViewGroup p = (ViewGroup)this.parent;
	        View v = this.cling;
	        p.removeView(v);
		}

    }

    public Launcher$77(View v, ViewGroup vg){
	    this.mode = 0;
	    this.parent=vg;
	    cling=v;
    }
}
