/*
 * Binds each saved ScoreModel to an item_history row, showing both team names, both scores and the
 * record time.
 */
package com.game.asdwe.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.asdwe.score.R;
import com.game.asdwe.score.entity.ScoreModel;

import java.text.SimpleDateFormat;

public class HistoryAdapter extends BaseQuickAdapter<ScoreModel, BaseViewHolder> {


    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreModel scoreModel) {

        holder.setText(R.id.team1Name,scoreModel.getTeam1name());
        holder.setText(R.id.team2Name,scoreModel.getTeam2name());
        holder.setText(R.id.team1Scroe,scoreModel.getTeam1score());
        holder.setText(R.id.team2Scroe,scoreModel.getTeam2score());
        //格式化记录的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(scoreModel.getTime());
        holder.setText(R.id.time,time);

    }
}
