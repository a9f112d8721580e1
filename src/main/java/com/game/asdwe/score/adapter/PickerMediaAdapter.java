/*
 * Lists media in a picker grid and tracks which items the user has checked, up to maxCheckSize.
 * The adapter registers itself as its own item-click listener. A click toggles the item in
 * checkModels and notifies only the affected rows, and convert reads checkModels to set each
 * checkbox. Items with flag 1 show an audio icon; the rest load a thumbnail from their path
 * through Glide. Any non-zero flag also shows the duration text.
 */
package com.game.asdwe.score.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.asdwe.score.R;
import com.game.asdwe.score.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择媒体的数据适配器
 * 选择之前要判断已选个数是否达到上限
 */
public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    private Listener mListener;
    private final int maxCheckSize;
    /**
     * Kept in click order; getCheckModels hands out this same list.
     */
    private final ArrayList<MediaModel> checkModels = new ArrayList<>();

    public PickerMediaAdapter(@Nullable List<MediaModel> data, int maxCheckSize) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCheckSize = maxCheckSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel mediaModel) {
        QMUIRadiusImageView2 qiv2Item = helper.getView(R.id.qiv2_item);
        // Flag 1 is drawn as a centered audio icon; any other flag loads the path as a cropped
        // image.
        if(mediaModel.getFlag()==1){
            qiv2Item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            qiv2Item.setImageResource(R.drawable.icon_audio);
        }else{
            qiv2Item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext())
                    .load(mediaModel.getPath())
                    .into(qiv2Item);
        }
        CheckBox cbItem = helper.getView(R.id.cb_item);
        cbItem.clearFocus();
        // Reset from checkModels on every bind because recycled rows would otherwise keep the
        // previous checkbox state.
        cbItem.setChecked(checkModels.contains(mediaModel));
        TextView tvItem = helper.getView(R.id.tv_item);
        if(mediaModel.getFlag()==0){
            tvItem.setVisibility(View.GONE);
        }else{
            tvItem.setVisibility(View.VISIBLE);
            tvItem.setText(mediaModel.getDuration());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel mediaModel = getItem(position);
        // Membership is tested with contains, so it depends on MediaModel's equals.
        if(checkModels.contains(mediaModel)){
            checkModels.remove(mediaModel);
            notifyItemChanged(position);
        }else if (maxCheckSize==1&&checkModels.size()==maxCheckSize){
            int checkIndex = this.getItemPosition(checkModels.get(0));
            checkModels.clear();
            notifyItemChanged(checkIndex);
            checkModels.add(mediaModel);
            notifyItemChanged(position);
        }else if(checkModels.size()==maxCheckSize){
            if(mListener!=null){
                mListener.maxPickerPrompt();
            }
        }else{
            checkModels.add(mediaModel);
            notifyItemChanged(position);
        }
    }

    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }


    public interface Listener{
        void maxPickerPrompt();
    }
}
