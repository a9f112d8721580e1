/*
 * Settings tab fragment that sets its top bar title and routes taps on three rows. Feedback opens
 * FeedbackActivity, while the policy and privacy rows both call PrivacyActivity.showRule with
 * different mode constants.
 */
package com.game.asdwe.score.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.game.asdwe.score.R;
import com.game.asdwe.score.activity.FeedbackActivity;
import com.game.asdwe.score.activity.PrivacyActivity;
import com.game.asdwe.score.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

	@BindView(R.id.topbar) QMUITopBarLayout topBar;
	
	@Override protected int getLayoutId() {
		return R.layout.fragment_setting_ui;
	}

	@Override
	protected void init() {
		topBar.setTitle("个人中心");
	}
	
	@OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
	public void viewClick(View mView) {
		// An id outside the three bound rows matches no case and does nothing.
		switch (mView.getId()) {
		case R.id.feedback:
			startActivity(new Intent(getActivity(),FeedbackActivity.class));
			break;
		case R.id.policy:
			// The policy row shows the user agreement and the privacy row the policy.
			PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
			break;
		case R.id.layoutPrivacy:
			PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
			break;
		}
	}
	
	
}
