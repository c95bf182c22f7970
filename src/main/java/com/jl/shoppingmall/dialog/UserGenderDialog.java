/*
 * Lets the user pick a gender from two avatar-and-label pairs and reports the choice as the string
 * 男 or 女. setGender marks the preselected side before the view is built. convertView binds the
 * views, sends every click to the single onClick, and shows the matching check mark. Every click
 * path ends in dismiss.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserGenderDialog extends NiceDialog implements View.OnClickListener{

    /**
     * true marks the man side as selected; false marks the woman side.
     */
    private boolean isGender;
    private CircleImageView circleImageView;
    private CircleImageView circleImageView1;
    private ImageView iv_man_sele;
    private ImageView iv_woman_sele;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
        // A 0.4 background dim is added to the margin and animation the other dialogs also set.
        setDimAmount(0.4f);
    }

    /**
     * The value is read only in convertView, so calling this after the view is built does not
     * update the check marks.
     */
    public void setGender(boolean gender){
        isGender = gender;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);

        TextView tv_user_men = holder.getView(R.id.tv_user_Men);
        TextView tv_user_woman = holder.getView(R.id.tv_user_woman);
        circleImageView = holder.getView(R.id.iv_user_Men);
        circleImageView1 = holder.getView(R.id.iv_user_woman);
        iv_man_sele = holder.getView(R.id.iv_man_sele);
        iv_woman_sele = holder.getView(R.id.iv_woman_sele);

        TextView tv_meeting_date_cancel = holder.getView(R.id.tv_meeting_date_cancel);
        TextView tv_meeting_date_confirm = holder.getView(R.id.tv_meeting_date_confirm);
        tv_meeting_date_confirm.setOnClickListener(this);
        tv_user_men.setOnClickListener(this);
        tv_user_woman.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        circleImageView1.setOnClickListener(this);
        tv_meeting_date_cancel.setOnClickListener(this);

        setGenders(isGender);
    }

    /**
     * Exactly one of the two selection marks is visible after this runs.
     */
    private void setGenders(boolean gender) {
        if (gender) {
            iv_woman_sele.setVisibility(View.GONE);
            iv_man_sele.setVisibility(View.VISIBLE);
        } else {
            iv_woman_sele.setVisibility(View.VISIBLE);
            iv_man_sele.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each side's avatar and label share one case, so tapping either reports the same
            // value.
            case R.id.iv_user_Men:
            case R.id.tv_user_Men:
                //男
                if (userGenderClickListener != null) {
                    userGenderClickListener.ontUserGenderClick("男");
                }
                dismiss();
                break;
            case R.id.iv_user_woman:
            case R.id.tv_user_woman:
                //女
                if (userGenderClickListener != null) {
                    userGenderClickListener.ontUserGenderClick("女");
                }
                dismiss();
                break;
            // Cancel and confirm both close without calling the listener. A choice is reported
            // only by tapping one of the two sides.
            case R.id.tv_meeting_date_cancel:
                dismiss();
                break;
            case R.id.tv_meeting_date_confirm:
                dismiss();
                break;
        }
    }

    UserGenderClickListener userGenderClickListener;

    public void setUserGenderClickListener(UserGenderClickListener userGenderClickListener) {
        this.userGenderClickListener = userGenderClickListener;
    }

    public interface UserGenderClickListener {
        void ontUserGenderClick(String gender);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_gender_user;
    }
}
