/*
 * Adds one "checked" index to a quick adapter so that subclasses can highlight a single item. The
 * index starts at 0, the int field default. Moving it redraws only the old row and the new row,
 * and updateCheckData replaces the item stored at that index.
 */
package com.game.asdwe.score.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 带有指定位置记录
 * ①默认指定位置为0
 * ②提供更新记录指定位置的方法（分别更新2个Item，修改原指定位置和新指定位置）
 * ③提供更新指定位置数据方法
 */
public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int baseCheckPosition;//指定数据的位置

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 更新记录指定位置
     */
    public boolean updateCheckPosition(int checkPosition) {
        // Returns false without a redraw when the index is unchanged or past the last item; with 3
        // items, 3 is rejected and 2 is accepted.
        if(this.baseCheckPosition == checkPosition){
            return false;
        }else if(checkPosition > getItemCount()-1 ){
            return false;
        }

        // The old index is kept before it is overwritten so that both rows can be notified and
        // rebound with the new check state.
        int oldPosition = this.baseCheckPosition;
        this.baseCheckPosition = checkPosition;
        //更新指定旧位置
        this.notifyItemChanged(oldPosition);

        //更新指定新位置
        this.notifyItemChanged(this.baseCheckPosition);
        return true;
    }

    /**
     * 更新指定位置数据
     */
    public void updateCheckData(T checkData){
        if(baseCheckPosition>=0){
            setData(this.baseCheckPosition,checkData);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
}
