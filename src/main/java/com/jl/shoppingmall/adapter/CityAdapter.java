/*
 * Shows a city list mixed with header rows in a RecyclerView. Each CityBean is a header when
 * isIndex() is true and a city otherwise. getItemViewType maps that to VIEW_INDEX or VIEW_CONTENT,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it with getFirstWord
 * or the city name. Tapping a city passes its name to the listener set through
 * setOnItemCliskListener. mList is never null, because both the constructor and setNewData replace
 * null with an empty list.
 */
package com.jl.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {


    /**
     * These are the two view types returned by getItemViewType; onCreateViewHolder treats any
     * value other than VIEW_INDEX as content.
     */
    public static final int VIEW_INDEX = 0;
    public static final int VIEW_CONTENT = 1;
    private Context mContext;
    private List<CityBean> mList;
    private onItemClickListener mOnItemClickListener;

    public void setOnItemCliskListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CityAdapter(Context context, List<CityBean> list) {
        mContext = context;
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_INDEX) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_list_title,
                    parent, false);
            IndexViewHolder indexViewHolder = new IndexViewHolder(view);
            return indexViewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_list,
                    parent, false);
            ContentViewHolder contentViewHolder = new ContentViewHolder(view);
            return contentViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the item at position, so the cast below matches the holder
        // created for that type.
        if (getItemViewType(position) == VIEW_INDEX) {
            IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
            indexViewHolder.tv_letter.setText(mList.get(position).getFirstWord());
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.tv_friend_name.setText(mList.get(position).getName());
            // The handler calls mList.get with the position captured at bind time, so the name
            // sent is whatever sits at that index when the tap happens.
            contentViewHolder.layout_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, mList.get(position).getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isIndex()) {
            return VIEW_INDEX;
        }
        return VIEW_CONTENT;
    }

    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_friend_name;
        View view_bottom_line;
        View layout_item_root;
        ContentViewHolder(View itemView) {
            super(itemView);
            tv_friend_name = itemView.findViewById(R.id.tv_friend_name);
            view_bottom_line = itemView.findViewById(R.id.view_bottom_line);
            layout_item_root = itemView.findViewById(R.id.layout_item_root);
        }
    }

    private static class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView tv_letter;
        IndexViewHolder(View itemView) {
            super(itemView);
            tv_letter = itemView.findViewById(R.id.tv_letter);
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it appear only after the adapter is
     * notified.
     */
    public List<CityBean> getData() {
        return mList;
    }

    /**
     * Replaces the whole list by reference and redraws every row through notifyDataSetChanged;
     * passing null shows an empty list.
     */
    public void setNewData(List<CityBean> list) {
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        public void onItemClick(View v, String name);
    }

}
