/*
 * Shows an image puzzle check. A LoginImageBean carries two base64 images and a y value, which are
 * decoded into bitmaps and handed to a DragImageView, and each drag position is scaled and
 * reported to the caller. newInstance stores the bean as a serializable argument, onCreate reads
 * it back and convertView decodes it and sets up the view. setLoginImageBean loads a new puzzle
 * later, and it touches the view only after convertView has stored dragView.
 */
package com.jl.shoppingmall.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;
import com.jl.shoppingmall.bean.LoginImageBean;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.view.imagecherk.DragImageView;

/**
 * 图片验证码
 */
public class ImageCheckDialog extends NiceDialog {

    OnClickListener onClickListener;
    /**
     * Null until convertView runs, which is why setLoginImageBean checks it.
     */
    private DragImageView dragView;
    private LoginImageBean loginImageBean;

    /**
     * Both images are decoded even while dragView is null; in that case only the stored bean
     * matters, and convertView decodes it again.
     */
    public void setLoginImageBean(LoginImageBean loginImageBean) {
        this.loginImageBean = loginImageBean;
        // The substring starts after the comma found by indexOf; if there is no comma, indexOf is
        // -1 and the whole string is used.
        Bitmap BBitmap = BitmapUtils.base64ToBitmap(loginImageBean.getImg_b().substring(loginImageBean.getImg_b().indexOf(",") + 1));
        Bitmap MBitmap = BitmapUtils.base64ToBitmap(loginImageBean.getImg_m().substring(loginImageBean.getImg_m().indexOf(",") + 1));
        if (dragView != null) {
            // fail() is called on the current view before setUp loads the new images.
            dragView.fail();
            dragView.setUp(BBitmap, MBitmap, BBitmap, loginImageBean.getY());
        }
    }

    public static ImageCheckDialog newInstance(LoginImageBean loginImageBean) {
        Bundle args = new Bundle();
        // The key "loginImageBean" must match the one onCreate reads.
        args.putSerializable("loginImageBean", loginImageBean);
        ImageCheckDialog cdd = new ImageCheckDialog();
        cdd.setArguments(args);
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, loginImageBean keeps any value set earlier through setLoginImageBean,
        // and margin 25 and the animation style are skipped.
        if (arguments == null) {
            return;
        }
        loginImageBean = (LoginImageBean) getArguments().getSerializable("loginImageBean");
        setMargin(25);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_image_check;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        dragView = holder.getView(R.id.dragView);
        Bitmap BBitmap = BitmapUtils.base64ToBitmap(loginImageBean.getImg_b().substring(loginImageBean.getImg_b().indexOf(",") + 1));
        Bitmap MBitmap = BitmapUtils.base64ToBitmap(loginImageBean.getImg_m().substring(loginImageBean.getImg_m().indexOf(",") + 1));
        // The decoded img_b bitmap is passed as both the first and the third setUp argument.
        dragView.setUp(BBitmap, MBitmap, BBitmap, loginImageBean.getY());
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float x) {
                if (onClickListener != null) {
                    // The drag value is multiplied by 210 and rounded: 0.5 reports 105, and 0.123
                    // gives 25.83, which rounds to 26. The scaling is done only when a callback is
                    // set.
                    x = x * 210;
                    int num = Math.round(x);
                    onClickListener.onClick(num);
                }
            }
        });
    }


    public interface OnClickListener {
        void onClick(int x);
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
