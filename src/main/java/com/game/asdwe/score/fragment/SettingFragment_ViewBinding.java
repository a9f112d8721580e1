/*
 * Connects SettingFragment to its layout. The top bar is assigned to topBar, and the feedback,
 * policy and privacy rows each get a debouncing listener that forwards to viewClick. Each row view
 * is kept in a field so that unbind can detach its listener. unbind nulls the target first, so a
 * repeated call throws.
 */
package com.game.asdwe.score.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.asdwe.score.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
	private SettingFragment target;

	private View feedbackView;
	private View policyView;
	private View layoutPrivacyView;

	public SettingFragment_ViewBinding(final SettingFragment target, View source) {
		this.target = target;

		View view;
		// The findRequiredView calls throw when the id is absent from source, so a layout missing
		// any of these rows fails at bind time rather than on the first click.
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
		feedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
		policyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
		layoutPrivacyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SettingFragment target = this.target;
		// A null target means unbind already ran, which makes this a one-time call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBar = null;

		feedbackView.setOnClickListener(null);
		feedbackView = null;
		policyView.setOnClickListener(null);
		policyView = null;
		layoutPrivacyView.setOnClickListener(null);
		layoutPrivacyView = null;
	}
}
