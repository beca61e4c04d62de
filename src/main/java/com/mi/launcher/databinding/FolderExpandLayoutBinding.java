/*
 * Finds the fixed set of child views of a FolderExpandLayout and keeps them in a holder of public
 * final fields. bind looks up each required id in turn and stops at the first one that is absent.
 * On success it builds the holder through the private constructor; on failure it reports the
 * missing id's resource name and returns null.
 */
package com.mi.launcher.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.FolderExpandLayout;
import com.mi.launcher.cool.R;

import unnamed.ErrorLogger;
import unnamed.ResourceUtils;

public final class FolderExpandLayoutBinding
{

    public final ImageView expandFolderBg;
    public final ImageView expandFolderBgLb;
    public final ImageView expandFolderBgLt;
    public final ImageView expandFolderBgRb;
    public final ImageView expandFolderBgRt;
    public final CardView expandFolderCardView;

    /**
     * Only bind creates instances, and only after every view it passes has been found non-null.
     */
    private FolderExpandLayoutBinding(ImageView expandFolderBg, ImageView expandFolderBgLb, ImageView expandFolderBgLt,
            ImageView expandFolderBgRb, ImageView expandFolderBgRt, CardView expandFolderCardView)
    {
        this.expandFolderBg = expandFolderBg;
        this.expandFolderBgLb = expandFolderBgLb;
        this.expandFolderBgLt = expandFolderBgLt;
        this.expandFolderBgRb = expandFolderBgRb;
        this.expandFolderBgRt = expandFolderBgRt;
        this.expandFolderCardView = expandFolderCardView;
    }

    public static FolderExpandLayoutBinding bind(FolderExpandLayout rootView)
    {
        String missingId;
        // id always holds the last id looked up, so when a lookup returns null it names the view
        // that was missing.
        int id = R.id.expand_folder_bg;
        ImageView expandFolderBg = (ImageView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_bg);
        if (expandFolderBg != null)
        {
            id = R.id.expand_folder_bg_lb;
            ImageView expandFolderBgLb = (ImageView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_bg_lb);
            if (expandFolderBgLb != null)
            {
                id = R.id.expand_folder_bg_lt;
                ImageView expandFolderBgLt = (ImageView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_bg_lt);
                if (expandFolderBgLt != null)
                {
                    id = R.id.expand_folder_bg_rb;
                    ImageView expandFolderBgRb = (ImageView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_bg_rb);
                    if (expandFolderBgRb != null)
                    {
                        id = R.id.expand_folder_bg_rt;
                        ImageView expandFolderBgRt = (ImageView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_bg_rt);
                        if (expandFolderBgRt != null)
                        {
                            id = R.id.expand_folder_card_view;
                            CardView expandFolderCardView = (CardView) ResourceUtils.findChildViewById(rootView, R.id.expand_folder_card_view);
                            if (expandFolderCardView != null)
                            {
                                id = R.id.folder_expand_rv;
                                // The list view must be present for binding to succeed, but it is
                                // not kept in the holder.
                                RecyclerView expandFolderRv = (RecyclerView) ResourceUtils.findChildViewById(rootView, R.id.folder_expand_rv);
                                if (expandFolderRv != null)
                                {
                                    return new FolderExpandLayoutBinding(expandFolderBg, expandFolderBgLb,
                                            expandFolderBgLt, expandFolderBgRb, expandFolderBgRt,
                                            expandFolderCardView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if expand_folder_bg and expand_folder_bg_lb are found but expand_folder_bg_lt
        // is not, id still equals R.id.expand_folder_bg_lt. The report therefore names that view,
        // and none of the later ids are looked up.
        missingId = rootView.getResources().getResourceName(id);
        ErrorLogger.report("Missing required view with ID: ".concat(missingId));
        // Callers get null, not an exception, and must check the result before using any field.
        return null;
    }


}
