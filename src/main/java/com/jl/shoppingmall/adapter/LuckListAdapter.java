/*
 * Shows a list of LuckRecorkBean entries as an endlessly repeating RecyclerView. setList stores
 * the data and refreshes the view, and getItemCount reports Integer.MAX_VALUE once a list is set.
 * onBindViewHolder then maps each position back into the list with a modulo. Each row is inflated
 * from item_list_view through the constructor's context and shows a trimmed creation time and a
 * prize name.
 */
package com.jl.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.bean.LuckRecorkBean;

import java.util.List;

public class LuckListAdapter extends RecyclerView.Adapter<LuckListAdapter.ViewHolder> {
    private Context context;

    /**
     * Replacing the list and calling notifyDataSetChanged makes the view rebind every row; passing
     * null drops the item count to zero.
     */
    public void setList(List<LuckRecorkBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private List<LuckRecorkBean> list;

    public LuckListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The empty check also keeps position % list.size() from dividing by zero. Example: with
        // three entries, position 7 binds entry 7 % 3 = 1, the second one.
        if (!list.isEmpty()) {
            int length = list.get(position % list.size()).getCreateTime().length();
            // Times longer than five characters lose their first five characters; shorter ones are
            // shown whole.
            holder.item_time.setText(list.get(position % list.size()).getCreateTime().length() > 5 ? list.get(position % list.size()).getCreateTime().substring(5, length) : list.get(position % list.size()).getCreateTime());
            holder.item_luck.setText(list.get(position % list.size()).getPrizeName());
        }

    }


    @Override
    public int getItemCount() {
        // A null list gives no rows, and any non-null list, even an empty one, reports the maximum
        // count so scrolling never reaches an end.
        return list == null ? 0 : Integer.MAX_VALUE;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_time;
        TextView item_luck;

        public ViewHolder(View view) {
            super(view);
            item_time = view.findViewById(R.id.item_time);
            item_luck = view.findViewById(R.id.item_luck);
        }
    }
}
