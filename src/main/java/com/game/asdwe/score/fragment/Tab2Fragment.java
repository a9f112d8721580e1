/*
 * Sports category tab. Tapping any of six sport tiles stores the tapped view and shows a video ad.
 * Only after the ad closes does fragmentAdClose map that view's id to a title and a type index
 * from 0 to 5 and open ScoreActivity with them as extras. The stored view is the state carried
 * across the ad. It is cleared, with the title and index, after every close, so a close with no
 * pending tap launches nothing.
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

public class Tab2Fragment extends AdFragment {

	@BindView(R.id.topbar) QMUITopBarLayout topbar;
	
	private String mTitle;
	/**
	 * Passed as the "type" extra, and reset to -1 after each close.
	 */
	private int mClickPos;
	
	private View mView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab2;
	}

	@Override
	protected void init() {
		super.init();
		topbar.setTitle("分类");
	}
	
	@OnClick({R.id.lanqiu,R.id.yumaoqiu,R.id.zuqiu,R.id.pingpang,R.id.paiqiu,R.id.wangqiu})
	public void onClick(View mView) {
		this.mView = mView;
		showVideoAd();
	}

	@Override
	protected void fragmentAdClose() {
		super.fragmentAdClose();
		topbar.post(new Runnable(){
			@Override
			public void run() {
				if (mView != null) {
					switch (mView.getId()) {
					case R.id.wangqiu:
						mTitle="网球";
						mClickPos = 5;
						break;
					case R.id.zuqiu:
						mTitle="足球";
						mClickPos = 1;
						break;
					case R.id.lanqiu:
						mTitle="篮球";
						mClickPos = 0;
						break;
					case R.id.pingpang:
						mTitle="乒乓球";
						mClickPos = 3;
						break;
					case R.id.paiqiu:
						mTitle="排球";
						mClickPos = 2;
						break;
					case R.id.yumaoqiu:
						mTitle="羽毛球";
						mClickPos = 4;
						break;
					}
					startActivityTo(mClickPos);
				}
				mView = null;	
				mTitle = null;
				mClickPos = -1;
			}});
	}
	
	/**
	 * Reads mTitle, so it must run before the posted block clears the title.
	 */
	private void startActivityTo(int index) {
		Intent intent = new Intent(getContext(), ScoreActivity.class);
		intent.putExtra("title", mTitle);
		intent.putExtra("type", index);
		startActivity(intent);
	}
	
	
}
