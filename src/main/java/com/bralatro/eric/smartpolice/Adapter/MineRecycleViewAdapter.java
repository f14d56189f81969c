/*
 * Shows a list of MineBean entries, each row with a text label and an image, and reports presses
 * to an optional listener. Taps are caught on the text view only, while long presses are caught on
 * the whole row; both report the row view and its position.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Bean.MineBean;
import com.bralatro.eric.smartpolice.R;

import java.util.ArrayList;

public class MineRecycleViewAdapter extends RecyclerView.Adapter<MineRecycleViewAdapter.MineViewHolder> {
    /**
     * Not null-checked: getItemCount reads its size directly.
     */
    private ArrayList<MineBean> mineData;

    //点击事件
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MineRecycleViewAdapter(ArrayList<MineBean> data) {
        this.mineData = data;
    }

    @Override
    public MineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout_* attributes without
        // adding the view; the RecyclerView adds it itself.
        return new MineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_rv_item,parent,false));
    }
    @Override
    public void onBindViewHolder(final MineViewHolder holder, int position) {
        holder.mine_button.setText(mineData.get(position).getItemStr());
        holder.image_mine.setImageResource(mineData.get(position).getImageId());
        // Listeners are attached only if one is set when the row binds.
        if (mOnItemClickLitener != null) {
            holder.mine_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no header here, so the layout position equals the index into
                    // mineData.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mineData.size();
    }


    class MineViewHolder extends RecyclerView.ViewHolder{
        TextView mine_button;
        ImageView image_mine;
        public MineViewHolder(View view){
            super(view);
            mine_button = (TextView) view.findViewById(R.id.btn_mine);
            image_mine = (ImageView) view.findViewById(R.id.image_mine);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
