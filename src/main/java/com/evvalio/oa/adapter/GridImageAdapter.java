/*
 * Shows a grid of picked images, each loaded through GlideDisplay from its LocalMedia path with a
 * delete badge on top. While the grid is editable and holds fewer than selectMax images, one extra
 * cell at the end shows an add icon. Both the item count and the view type hinge on list.size():
 * the slot at index list.size() exists only in that case, and it is the add cell. Tapping the add
 * cell calls onAddPicClick, tapping a badge removes that image from list in place and reports its
 * path, and image taps and long presses go to optional listeners.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.GlideDisplay;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格：已选图片带删除角标，未选满时最后一格是“添加”；只读时既没有添加格也没有删除角标
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add cell; TYPE_PICTURE marks a real image.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    /**
     * Returned as is by getData and removed from in place by the delete badge, so a list passed to
     * setList sees those removals.
     */
    public List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap of nine by default; once list holds this many, the add cell is gone.
     */
    private int selectMax = 9;
    private boolean readOnly;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDeletePicClickListener mOnDeletePicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener, onDeletePicClickListener deletePicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = addPicClickListener;
        this.mOnDeletePicClickListener = deletePicClickListener;
    }

    /**
     * Does not refresh the grid, so the add cell appears or vanishes only after a later notify or
     * isShow.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * max 为最多可选张数；readOnly 为 true 时不显示添加格和删除角标
     */
    public void isShow(int max, boolean readOnly) {
        // The whole grid is refreshed because both values change the item count.
        this.selectMax = max;
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the reference without notifying; null becomes an empty list so list.size() never
        // throws.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with selectMax 9 give 4 cells, the fourth being the add cell; 9
        // images, or any number in read-only mode, give exactly list.size() cells.
        if (!readOnly && list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the extra cell; otherwise
        // positions stop at list.size() - 1 and every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            holder.mImg.setImageResource(android.R.drawable.ic_input_add);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Clearing the long-click listener and hiding the badge keeps the add cell free of
            // picture behaviour.
            holder.mImg.setOnLongClickListener(null);
            holder.mIvDel.setVisibility(View.INVISIBLE);
            // Returns early because there is no LocalMedia at this position.
            return;
        }
        final LocalMedia media = list.get(position);
        holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideDisplay.display(context, holder.mImg, media.getPath(), R.mipmap.default_image);
        // INVISIBLE rather than GONE keeps the cell layout the same in both modes.
        holder.mIvDel.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier deletions shift items after
                // binding; the check skips a detached holder or an index past the end.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Redraws every cell from index onward; for example, deleting index 1 of 4
                    // editable images rebinds positions 1 to 3, where 3 is now the add cell.
                    notifyItemRangeChanged(index, list.size());
                    if (mOnDeletePicClickListener != null) {
                        // Reports the path of the LocalMedia this cell was last bound to, which is
                        // the image just removed.
                        mOnDeletePicClickListener.onDeletePicClick(media.getPath());
                    }
                }
            }
        });
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.mImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                }
                // Returning true consumes the long press even with no listener set, so a plain
                // click is not delivered as well.
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDeletePicClickListener {
        void onDeletePicClick(String url);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    /**
     * Both view types use this holder and the same item_grid_image layout: fiv shows the image or
     * the add icon, and iv_del is the delete badge.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
