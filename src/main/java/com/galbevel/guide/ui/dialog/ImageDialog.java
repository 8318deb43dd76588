/*
 * Pages through a list of images, each zoomable, with a "current / total" counter and a back icon
 * that dismisses the dialog. newInstance stores the URL list and starting index and sets a full
 * dim amount. initData inflates one page per URL, attaches a page listener that updates the
 * counter, sets the adapter, and then jumps to the starting index. bindListener wires only the
 * back icon.
 */
package com.galbevel.guide.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galbevel.guide.R;
import com.galbevel.guide.adapter.ViewPagerAdapter2;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class ImageDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
    }
    IconFontTextView ivBack;

    ViewPager viewPager;
    RelativeLayout rlBase;
    TextView picnumTv;

    private List<String> imgUrls;
    /**
     * Starting page index. It is applied only when it is smaller than the number of images.
     */
    private int selectPos;

    public static <T> ImageDialog newInstance(List<String> imgUrls, int selectPos) {
        ImageDialog dialogFragment = new ImageDialog();
        dialogFragment.imgUrls = imgUrls;
        dialogFragment.selectPos = selectPos;
        dialogFragment.setOutCancel(true);
        dialogFragment.setDimAmout(1f);
        return dialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    @Override
    public void bindListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<View> viewList = new ArrayList<>();
        // One inflated page per URL, in list order. A null list throws here, and an empty list
        // leaves the pager with no pages.
        for (String imgUrl : imgUrls) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_image2,null);
            view.setLayoutParams(layoutParams);
            SketchImageView sdvImage = view.findViewById(R.id.image);
            // Loads the URL as transformed by Utils.getThumb with the goods-cover type, not the
            // raw URL.
            sdvImage.displayImage(Utils.getThumb(imgUrl, Constants.GOODS_COVER_IMAGE_TYPE));
            sdvImage.setZoomEnabled(true);
            // Enables zooming and requests a zoom to scale 3 with animation on each page.
            sdvImage.getZoomer().zoom(3, true);
            viewList.add(view);
        }
        ViewPagerAdapter2 viewPagerAdapter = new ViewPagerAdapter2(viewList);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Counter is 1-based and is rewritten on every scroll callback. The second of five
                // pages reads "2 / 5".
                picnumTv.setText(position + 1 + " / " + viewList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(viewPagerAdapter);
        // An out-of-range index is ignored. For example, with 3 images and selectPos 3 the pager
        // stays on its first page.
        if (viewList.size() > 0) {
            if (viewList.size() > selectPos)
            viewPager.setCurrentItem(selectPos);
        }
    }
}
