/*
 * Shows a feedback form with a back button in the title bar. Tapping submit shows a success tip
 * over the text field, empties the field and closes the screen.
 */
package com.game.asdwe.score.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topbar.setTitle("问题反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

    }


    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // The id check lets this handler serve more buttons if their ids are added to the
        // annotation. The binding class routes taps here.
        if (view.getId() == R.id.btnSubmit) {
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
