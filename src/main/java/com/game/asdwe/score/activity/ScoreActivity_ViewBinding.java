/*
 * Butter Knife view binding for ScoreActivity: the constructor looks up each required view under a
 * root view, casts it where the activity has a field for it, and stores it in that field. Every
 * view that takes clicks gets a listener that passes the clicked view to the activity's single
 * onClick, so onClick must tell the views apart by the view it receives. Each of those views is
 * also kept in a private field of this binding so that unbind can detach its listener later.
 * Binding fails at once if a required id is missing from the layout or has the wrong type. unbind
 * clears both sets of references and may run only once.
 */
package com.game.asdwe.score.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.asdwe.score.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Binds ScoreActivity's view fields and sends the clicks of every view listed here to onClick.
 * unbind reverses all of it.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * cleared.
   */
  private ScoreActivity target;

  /**
   * This field and the other private View fields keep each clickable view for unbind. For views
   * with no field on the activity, such as cl_time, they are the only references this class holds.
   */
  private View tvNameTeam1View;

  private View tvNameTeam2View;

  private View team1BallView;

  private View fanggui1View;

  private View btn1Point1View;

  private View btn1Point2View;

  private View btn1Point3View;

  private View team2BallView;

  private View fanggui2View;

  private View btn2Point1View;

  private View btn2Point2View;

  private View btn2Point3View;

  private View tv24sView;

  private View clTimeView;

  private View btnRefresh1View;

  private View btnTeam1ScorePlusView;

  private View btnTeam1ScoreMinusView;

  private View btnReplaceView;

  private View btnRefresh2View;

  private View btnTeam2ScorePlusView;

  private View btnTeam2ScoreMinusView;

  private View btnSaveView;

  private View btnCutView;

  private View historyView;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and cast in one step, and the quoted field name
    // appears in its error message if the view is missing.
    target.btn_play = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btn_play'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Views that need both a field and a handler are looked up once and then cast with castView,
    // so the field and the listener refer to the same View object.
    view = Utils.findRequiredView(source, R.id.tv_name_team1, "field 'tv_name_team1' and method 'onClick'");
    target.tv_name_team1 = Utils.castView(view, R.id.tv_name_team1, "field 'tv_name_team1'", TextView.class);
    // Keeps this view so unbind can remove its listener even after the activity's field has been
    // nulled.
    tvNameTeam1View = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending.
    // Rapid taps on any bound view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; every listener in this constructor forwards it
        // unchanged to the same onClick.
        target.onClick(p0);
      }
    });
    target.tv_team1_score = Utils.findRequiredViewAsType(source, R.id.tv_team1_score, "field 'tv_team1_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_team2, "field 'tv_name_team2' and method 'onClick'");
    target.tv_name_team2 = Utils.castView(view, R.id.tv_name_team2, "field 'tv_name_team2'", TextView.class);
    tvNameTeam2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_team2_score = Utils.findRequiredViewAsType(source, R.id.tv_team2_score, "field 'tv_team2_score'", TextView.class);
    // The list, top bar and other views bound without a listener need no private field, because
    // unbind only has to null them on the activity.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.team1_ball, "field 'team1_ball' and method 'onClick'");
    // The cast fails if the layout declares team1_ball with a type other than
    // QMUIAlphaImageButton; the same holds for every castView call.
    target.team1_ball = Utils.castView(view, R.id.team1_ball, "field 'team1_ball'", QMUIAlphaImageButton.class);
    team1BallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanggui1, "field 'fanggui1' and method 'onClick'");
    target.fanggui1 = Utils.castView(view, R.id.fanggui1, "field 'fanggui1'", Button.class);
    fanggui1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1_point1, "field 'btn1_point1' and method 'onClick'");
    target.btn1_point1 = Utils.castView(view, R.id.btn1_point1, "field 'btn1_point1'", QMUIAlphaImageButton.class);
    btn1Point1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1_point2, "field 'btn1_point2' and method 'onClick'");
    target.btn1_point2 = Utils.castView(view, R.id.btn1_point2, "field 'btn1_point2'", QMUIAlphaImageButton.class);
    btn1Point2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1_point3, "field 'btn1_point3' and method 'onClick'");
    target.btn1_point3 = Utils.castView(view, R.id.btn1_point3, "field 'btn1_point3'", QMUIAlphaImageButton.class);
    btn1Point3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team2_ball, "field 'team2_ball' and method 'onClick'");
    target.team2_ball = Utils.castView(view, R.id.team2_ball, "field 'team2_ball'", QMUIAlphaImageButton.class);
    team2BallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanggui2, "field 'fanggui2' and method 'onClick'");
    target.fanggui2 = Utils.castView(view, R.id.fanggui2, "field 'fanggui2'", Button.class);
    fanggui2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_point1, "field 'btn2_point1' and method 'onClick'");
    target.btn2_point1 = Utils.castView(view, R.id.btn2_point1, "field 'btn2_point1'", QMUIAlphaImageButton.class);
    btn2Point1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_point2, "field 'btn2_point2' and method 'onClick'");
    target.btn2_point2 = Utils.castView(view, R.id.btn2_point2, "field 'btn2_point2'", QMUIAlphaImageButton.class);
    btn2Point2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2_point3, "field 'btn2_point3' and method 'onClick'");
    target.btn2_point3 = Utils.castView(view, R.id.btn2_point3, "field 'btn2_point3'", QMUIAlphaImageButton.class);
    btn2Point3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ns_cut is bound only as a field and gets no click handler.
    target.ns_cut = Utils.findRequiredViewAsType(source, R.id.ns_cut, "field 'ns_cut'", QMUIWindowInsetLayout2.class);
    view = Utils.findRequiredView(source, R.id.tv_24s, "field 'tv_24s' and method 'onClick'");
    target.tv_24s = Utils.castView(view, R.id.tv_24s, "field 'tv_24s'", TextView.class);
    tv24sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // cl_time only gets a click handler. The activity keeps no field for it, so it can be reached
    // only through onClick's view argument.
    view = Utils.findRequiredView(source, R.id.cl_time, "method 'onClick'");
    clTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor, each view gets only a listener and a private field,
    // with no field on the activity, just like cl_time.
    view = Utils.findRequiredView(source, R.id.btn_refresh1, "method 'onClick'");
    btnRefresh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_team1_score_plus, "method 'onClick'");
    btnTeam1ScorePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_team1_score_minus, "method 'onClick'");
    btnTeam1ScoreMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replace, "method 'onClick'");
    btnReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh2, "method 'onClick'");
    btnRefresh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_team2_score_plus, "method 'onClick'");
    btnTeam2ScorePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_team2_score_minus, "method 'onClick'");
    btnTeam2ScoreMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cut, "method 'onClick'");
    btnCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before anything else. A second call then fails at
   * the check below instead of calling setOnClickListener on view fields that are already null.
   */
  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields so they no longer point to the layout after unbinding.
    target.btn_play = null;
    target.tv_time = null;
    target.tv_name_team1 = null;
    target.tv_team1_score = null;
    target.tv_name_team2 = null;
    target.tv_team2_score = null;
    target.list = null;
    target.topbar = null;
    target.team1_ball = null;
    target.fanggui1 = null;
    target.btn1_point1 = null;
    target.btn1_point2 = null;
    target.btn1_point3 = null;
    target.team2_ball = null;
    target.fanggui2 = null;
    target.btn2_point1 = null;
    target.btn2_point2 = null;
    target.btn2_point3 = null;
    target.ns_cut = null;
    target.tv_24s = null;
    target.bannerView = null;

    // The anonymous listeners hold the final target parameter, so removing them stops the views
    // from keeping the activity reachable. Each view field is then nulled.
    tvNameTeam1View.setOnClickListener(null);
    tvNameTeam1View = null;
    tvNameTeam2View.setOnClickListener(null);
    tvNameTeam2View = null;
    team1BallView.setOnClickListener(null);
    team1BallView = null;
    fanggui1View.setOnClickListener(null);
    fanggui1View = null;
    btn1Point1View.setOnClickListener(null);
    btn1Point1View = null;
    btn1Point2View.setOnClickListener(null);
    btn1Point2View = null;
    btn1Point3View.setOnClickListener(null);
    btn1Point3View = null;
    team2BallView.setOnClickListener(null);
    team2BallView = null;
    fanggui2View.setOnClickListener(null);
    fanggui2View = null;
    btn2Point1View.setOnClickListener(null);
    btn2Point1View = null;
    btn2Point2View.setOnClickListener(null);
    btn2Point2View = null;
    btn2Point3View.setOnClickListener(null);
    btn2Point3View = null;
    tv24sView.setOnClickListener(null);
    tv24sView = null;
    // cl_time has no activity field, so this binding's reference is the only one cleared here.
    clTimeView.setOnClickListener(null);
    clTimeView = null;
    btnRefresh1View.setOnClickListener(null);
    btnRefresh1View = null;
    btnTeam1ScorePlusView.setOnClickListener(null);
    btnTeam1ScorePlusView = null;
    btnTeam1ScoreMinusView.setOnClickListener(null);
    btnTeam1ScoreMinusView = null;
    btnReplaceView.setOnClickListener(null);
    btnReplaceView = null;
    btnRefresh2View.setOnClickListener(null);
    btnRefresh2View = null;
    btnTeam2ScorePlusView.setOnClickListener(null);
    btnTeam2ScorePlusView = null;
    btnTeam2ScoreMinusView.setOnClickListener(null);
    btnTeam2ScoreMinusView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCutView.setOnClickListener(null);
    btnCutView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
