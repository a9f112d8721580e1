/*
 * Shows a list of drawable resource ids as images, one per login_item_mine row.
 */
package com.game.asdwe.score.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.asdwe.score.R;

import java.util.List;

public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public LoginMineAdapter(@Nullable List<Integer> data) {
        super(R.layout.login_item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is itself a resource id and is passed straight to setImageResource.
        helper.setImageResource(R.id.iv_item,item);
    }
}
