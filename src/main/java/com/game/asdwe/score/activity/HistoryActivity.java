/*
 * Lists saved ScoreModel rows whose type equals the "title" string from the launching intent,
 * newest first, in a vertical list. An empty-state label and two banner ads are also shown.
 * Callers must supply that extra, because it is the only filter.
 */
package com.game.asdwe.score.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.adapter.HistoryAdapter;
import com.game.asdwe.score.entity.ScoreModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class HistoryActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history;
    }


    @Override
    protected void init() {
        topbar.setTitle("历史记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Sorting by id descending lists a row with id 7 before one with id 3.
        List<ScoreModel> models = LitePal.where("type=?", getIntent().getStringExtra("title"))
                .order("id desc")
                .find(ScoreModel.class);

        HistoryAdapter adapter = new HistoryAdapter();

        // When nothing matches, the label is shown and the adapter is still attached with no
        // items, so the list area stays blank.
        if (models.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            adapter.addData(models);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }

        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);

        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

}
