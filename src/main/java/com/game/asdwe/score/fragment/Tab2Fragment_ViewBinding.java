/*
 * The constructor takes the fragment and the view it inflated. Each lookup throws when an id is
 * missing, so the top bar and every sport tile must exist in that layout. Each tile keeps its own
 * field and its own listener instance, which lets unbind detach them one by one. After unbind the
 * fragment's topbar is null, so any later fragment code that uses it would meet a null reference.
 */
package com.game.asdwe.score.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.asdwe.score.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds topbar and sends all six sport views to Tab2Fragment.onClick.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, and also serves as the already-unbound flag.
	 */
	private Tab2Fragment target;

	private View lanqiuView;
	private View zuqiuView;
	private View paiqiuView;
	private View wangqiuView;
	private View pingpangView;
	private View yumaoqiuView;

	public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
		this.target = target;

		View view;
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
		view = Utils.findRequiredView(source, R.id.lanqiu, "method 'onClick'");
		lanqiuView = view;
		// Butter Knife's debouncing listener ignores clicks on any such listener until the main
		// thread runs its posted re-enable. As a result, near-simultaneous taps on two tiles reach
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.zuqiu, "method 'onClick'");
		zuqiuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.paiqiu, "method 'onClick'");
		paiqiuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.wangqiu, "method 'onClick'");
		wangqiuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.pingpang, "method 'onClick'");
		pingpangView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.yumaoqiu, "method 'onClick'");
		yumaoqiuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Tab2Fragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topbar = null;

		// Each listener is removed before its field is nulled, since the field is this binder's
		// only handle to that view.
		lanqiuView.setOnClickListener(null);
		lanqiuView = null;
		zuqiuView.setOnClickListener(null);
		zuqiuView = null;
		paiqiuView.setOnClickListener(null);
		paiqiuView = null;
		wangqiuView.setOnClickListener(null);
		wangqiuView = null;
		pingpangView.setOnClickListener(null);
		pingpangView = null;
		yumaoqiuView.setOnClickListener(null);
		yumaoqiuView = null;
	}
}
