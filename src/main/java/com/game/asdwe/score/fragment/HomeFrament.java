/*
 * Home tab fragment whose single start button shows a video ad before opening ScoreActivity.
 * onClick records a title and the type 6, then calls showVideoAd. When fragmentAdClose is later
 * called, it opens the activity with those values and resets mClickPos to -1, so a close that no
 * start tap preceded launches nothing.
 */
package com.game.asdwe.score.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.game.asdwe.score.R;
import com.game.asdwe.score.activity.ScoreActivity;
import com.game.asdwe.score.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament extends AdFragment {

	@BindView(R.id.topbar) QMUITopBarLayout topbar;
	
	private String mTitle;
	/**
	 * -1 means no launch is pending.
	 */
	private int mClickPos = -1;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}
	
	@Override
	protected void init() {
		topbar.setTitle("首页");
	}
	
	@OnClick(R.id.start)
	public void onClick(View mView) {
		mTitle = "计分";
		mClickPos = 6;
		showVideoAd();
	}
	
	private void startActivityTo(int index) {
		Intent intent = new Intent(getContext(), ScoreActivity.class);
		intent.putExtra("title", mTitle);
		intent.putExtra("type", index);
		startActivity(intent);
	}

	@Override
	protected void fragmentAdClose() {
		// The launch is posted to the top bar's message queue, so it runs on the UI thread after
		// the current callback returns.
		topbar.post(new Runnable(){
			@Override
			public void run() {
				if (mClickPos != -1) {
					startActivityTo(mClickPos);
				}
				mClickPos = -1;
			}
		});
	}
	
	
}
