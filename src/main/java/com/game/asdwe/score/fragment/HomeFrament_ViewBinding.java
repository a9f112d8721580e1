/*
 * Wires HomeFrament's views. The constructor looks up the required top bar and start button in the
 * inflated layout and fails if either is absent. It routes start clicks through a debouncing
 * listener to onClick. unbind clears those references and the listener and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.game.asdwe.score.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.asdwe.score.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
	private HomeFrament target;

	private View startView;

	public HomeFrament_ViewBinding(final HomeFrament target, View source) {
		this.target = target;

		View view;
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
		view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
		startView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		HomeFrament target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topbar = null;

		startView.setOnClickListener(null);
		startView = null;
	}
}
