/*
 * Binds a close-ad screen by mapping its tagged views into a fourteen-slot array. Five of the
 * slots are kept as public fields: the buy, no-ad and watch buttons, the close icon and the
 * feature list. The constructor reads each slot into a local, copies five of them into the fields,
 * clears the root tag, stores itself on the root and then flags a rebind. hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: the first reports true while the flag
 * is nonzero and the second sets it to zero.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/**
 * Binds the close-ad layout and exposes five views. It extends ViewDataBinding directly and has no
 * abstract parent.
 */
public final class PrimeCloseAdLayoutBindingImpl extends ViewDataBinding
{


    public final TextView buyBt;
    public final ImageView close;
    public final Button noAdBt;
    public final RecyclerView primeFeatureRv;
    public final TextView watchBt;
    
    private long mDirtyFlags;

    private static final SparseIntArray sViewsWithIds;

    public PrimeCloseAdLayoutBindingImpl(View rootView)
    {
        // Fourteen slots: the root ConstraintLayout at index 0 and indexes 1 to 13 from
        // sViewsWithIds.
        this(rootView, ViewDataBinding.mapBindings(rootView, 14, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private PrimeCloseAdLayoutBindingImpl(View rootView, Object[] bindings)
    {
        // Passes 0 and a null binding component, since this class takes no component argument.
        super(rootView, 0, null);
        TextView buyButton = (TextView) bindings[8];
        ImageView buyIcon = (ImageView) bindings[7];
        CardView buyLayout = (CardView) bindings[6];
        ImageView closeView = (ImageView) bindings[1];
        ImageView icon1 = (ImageView) bindings[3];
        Button noAdButton = (Button) bindings[5];
        CardView noAdLayout = (CardView) bindings[2];
        TextView noAdMsg = (TextView) bindings[4];
        RecyclerView featureList = (RecyclerView) bindings[9];
        TextView watchButton = (TextView) bindings[13];
        ImageView watchIcon = (ImageView) bindings[11];
        CardView watchLayout = (CardView) bindings[10];
        TextView watchMsg = (TextView) bindings[12];
        // These assignments depend on the slot numbers in the static block; for example, buyBt
        // comes from slot 8 (buy_bt) and watchBt from slot 13 (watch_bt).
        buyBt = buyButton;
        close = closeView;
        noAdBt = noAdButton;
        primeFeatureRv = featureList;
        watchBt = watchButton;
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized(this)
        {
            // Set after setRootTag, so hasPendingBindings reports true until the requested rebind
            // runs executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0L;
            return;
        }
    }

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.no_ad_layout, 2);
        sViewsWithIds.put(R.id.icon1, 3);
        sViewsWithIds.put(R.id.no_ad_msg, 4);
        sViewsWithIds.put(R.id.no_ad_bt, 5);
        sViewsWithIds.put(R.id.buy_layout, 6);
        sViewsWithIds.put(R.id.buy_icon, 7);
        sViewsWithIds.put(R.id.buy_bt, 8);
        sViewsWithIds.put(R.id.prime_feature_rv, 9);
        sViewsWithIds.put(R.id.watch_layout, 10);
        sViewsWithIds.put(R.id.watch_icon, 11);
        sViewsWithIds.put(R.id.watch_msg, 12);
        sViewsWithIds.put(R.id.watch_bt, 13);
    }
}
