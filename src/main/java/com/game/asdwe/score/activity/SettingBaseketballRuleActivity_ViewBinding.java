/*
 * Butter Knife view binding for SettingBaseketballRuleActivity: the constructor finds six required
 * views under a root view and assigns them to the activity's fields, and unbind nulls them again.
 * No click listeners are set here, so the activity attaches its own handlers in code. unbind may
 * run only once.
 */
package com.game.asdwe.score.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.asdwe.score.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingBaseketballRuleActivity_ViewBinding implements Unbinder {
  private SettingBaseketballRuleActivity target;

  public SettingBaseketballRuleActivity_ViewBinding(SettingBaseketballRuleActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingBaseketballRuleActivity_ViewBinding(SettingBaseketballRuleActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, naming the
    // field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    target.et_24s = Utils.findRequiredViewAsType(source, R.id.et_24s, "field 'et_24s'", EditText.class);
    target.et_fangui = Utils.findRequiredViewAsType(source, R.id.et_fangui, "field 'et_fangui'", EditText.class);
    target.et_addtime = Utils.findRequiredViewAsType(source, R.id.et_addtime, "field 'et_addtime'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target before clearing fields makes a second unbind call throw instead of
    // running again.
    SettingBaseketballRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.et_time = null;
    target.et_24s = null;
    target.et_fangui = null;
    target.et_addtime = null;
    target.bannerView = null;
  }
}
