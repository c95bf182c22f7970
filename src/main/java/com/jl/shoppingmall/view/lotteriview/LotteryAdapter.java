package com.jl.shoppingmall.view.lotteriview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.bean.LuckDrawDateBean;
import com.jl.shoppingmall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格抽奖的格子：0~8 按行排列，4 是中间的“抽奖”按钮，其余格显示奖品，selected 格高亮。
 */
public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.Holder> {
    public static final int CENTER = 4;

    public interface OnItemClickListener {
        void onDrawItem();

        void onWinPrizeItem(Object item);
    }

    private final View.OnClickListener onStart;
    private List<LuckDrawDateBean> prizes = new ArrayList<>();
    private int selected = -1;

    LotteryAdapter(View.OnClickListener onStart) {
        this.onStart = onStart;
    }

    void setPrizeList(List<LuckDrawDateBean> prizes) {
        this.prizes = prizes;
        notifyDataSetChanged();
    }

    LuckDrawDateBean getPrize(int cell) {
        return cell < prizes.size() ? prizes.get(cell) : null;
    }

    void setSelected(int cell) {
        int old = selected;
        selected = cell;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(cell);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == CENTER) {
            holder.name.setText("抽奖");
            holder.name.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.parseColor("#E53935"));
            holder.itemView.setOnClickListener(onStart);
            return;
        }
        LuckDrawDateBean prize = getPrize(position);
        holder.name.setText(prize == null || prize.getPrizeName() == null ? "" : prize.getPrizeName());
        holder.name.setTextColor(Color.parseColor("#333333"));
        holder.image.setVisibility(View.VISIBLE);
        if (prize != null && !TextUtils.isEmpty(prize.getImg())) {
            GlideUtils.loadImage(holder.itemView.getContext(), holder.image, prize.getImg());
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setBackgroundColor(Color.parseColor(position == selected ? "#FFC107" : "#FFF3E0"));
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return 9;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_prize);
            name = itemView.findViewById(R.id.tv_prize);
        }
    }
}
