package com.jl.shoppingmall.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 子类的 @BindView 字段在每次 covert 前绑定到当前行的 view。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected DoClickListener doClickListener;
    protected DoClickViewListener doClickViewListener;
    private List<T> list;

    protected abstract int getContentView(int viewType);

    protected abstract void covert(BaseRecyclerViewHolder holder, T data, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        covert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setDataList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return list;
    }

    public void onDoClickListener(DoClickListener doClickListener) {
        this.doClickListener = doClickListener;
    }

    public void onDoClickViewListener(DoClickViewListener doClickViewListener) {
        this.doClickViewListener = doClickViewListener;
    }

    public interface DoClickListener {
        void DoClick(Object data);
    }

    public interface DoClickViewListener {
        void DoViewClick(View view, Object data);
    }
}
