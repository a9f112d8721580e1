/*
 * Binds ScoreModel rows to item_score, showing both scores and a round label built from the
 * model's id and sport type.
 */
package com.game.asdwe.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.asdwe.score.R;
import com.game.asdwe.score.entity.ScoreModel;

public class ScoreAdapter extends BaseQuickAdapter<ScoreModel, BaseViewHolder> {


    public ScoreAdapter() {
        super(R.layout.item_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreModel scoreModel) {

        holder.setText(R.id.team1score,scoreModel.getTeam1score());
        holder.setText(R.id.team2score,scoreModel.getTeam2score());

        String scoretype = scoreModel.getType();
        int scorenum = scoreModel.getId();

        // With a null type the round label is not set at all.
        if (scoretype != null) {
            // For basketball the id is the quarter: ids up to 4 give "第 n 节", 5 gives overtime,
            // and larger ids leave the label unchanged. Any other type uses "第 n 场" for every id.
            if(scoretype.equals("篮球")){//篮球按节显示，其他按场显示
                if (scorenum <= 4) {
                    String changci = "第 " + scorenum + " 节";
                    holder.setText(R.id.changci,changci);
                } else if (scorenum == 5) {
                    String changci = "加时赛";
                    holder.setText(R.id.changci,changci);
                }
            }else{
                String changci = "第 " + scoreModel.getId() + " 场";
                holder.setText(R.id.changci,changci);
            }
        }
    }
}
