/*
 * Shows each image path at half the screen width, with a height that keeps the file's aspect
 * ratio. setDisplayMetrics must be called before rows are bound, because covert reads
 * outMetrics.widthPixels. getImageWidthHeight reads the file's real pixel size from its header
 * only. GlideUtils then loads the image resized to the computed size, with a placeholder image.
 */
package com.jl.shoppingmall.adapter;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.utils.GlideUtils;

public class ProductDetailsImageAdapter extends BaseRecyclerAdapter<String> {

    @BindView(R.id.iv_shopp_data)
    ImageView iv_shopp_data;
    private boolean isScrolling;
    private DisplayMetrics outMetrics ;

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void setDisplayMetrics(DisplayMetrics outMetrics) {
        this.outMetrics = outMetrics;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_product_details_image;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, String data, int position) {
            // bi is how many file pixels map to one shown pixel. For a 1080 px wide screen,
            // outWidth is 540. A 1080x1620 file then gives bi = 2.0 and outHeigh = 1620 / 2.0 =
            // 810.
            int outWidth = outMetrics.widthPixels/2;
            int[] arr = getImageWidthHeight(data);
            float bi = (float) (arr[0]*1.0/(outWidth*1.0));
            int outHeigh = (int) (arr[1]*1.0/bi);
            GlideUtils.loadOverrideImage(mContext,iv_shopp_data,data,
                    outWidth,    outHeigh, R.mipmap.image_view_deta);
    }

    // 获取一张图片的最真实的宽，高
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

            /*
             * 最关键在此，把options.inJustDecodeBounds = true;
             * 这里再decodeFile()，返回的bitmap为空
             * ，但此时调用options.outHeight时，已经包含了图片的高了
             */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        // Index 0 is the width and index 1 is the height, which is the order covert reads them in.
        return new int[] { options.outWidth, options.outHeight };
    }
}
