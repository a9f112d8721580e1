/*
 * Keeps a two-team scoreboard in one of two modes, picked by the intent's "type" extra: a
 * basketball mode with a countdown period clock, shot clock, fouls, possession and 1/2/3-point
 * buttons, or a count-up mode for other games. Settings come from the "shezhi" SharedPreferences,
 * and they are read again when the rules screen returns. Two Runnables on main-thread Handlers
 * drive the clocks. mRunnable ticks the game time each second and re-posts both itself and
 * mRunnable2, which counts the shot clock down and stops the game clock when it runs out. Each
 * finished period or round becomes a ScoreModel added to mScoreModels, which the list shows, and
 * to the pending list newModels. Saving writes pending entries to LitePal; tapping a row deletes
 * it from the database, the pending list and the adapter.
 */
package com.game.asdwe.score.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.game.asdwe.score.R;
import com.game.asdwe.score.ad.AdActivity;
import com.game.asdwe.score.adapter.ScoreAdapter;
import com.game.asdwe.score.decoration.GridSpaceItemDecoration;
import com.game.asdwe.score.entity.ScoreModel;
import com.game.asdwe.score.util.ImageUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ScoreActivity extends AdActivity {
    private final static String TAG = "TAG";
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Read from the intent's "title" extra. It is used as the top bar title, as the type column of
     * every stored record and as the filter in the delete query.
     */
    private String mTitle;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Replaced by loadSfData each time the settings are reloaded, so code should use this field
     * rather than keep a reference to an older adapter.
     */
    private ScoreAdapter mScoreAdapter;

    @BindView(R.id.ns_cut)
    QMUIWindowInsetLayout2 ns_cut;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    //团队1篮球按钮，1、2、3分按钮
    @BindView(R.id.team1_ball)
    QMUIAlphaImageButton team1_ball;
    @BindView(R.id.btn1_point1)
    QMUIAlphaImageButton btn1_point1;
    @BindView(R.id.btn1_point2)
    QMUIAlphaImageButton btn1_point2;
    @BindView(R.id.btn1_point3)
    QMUIAlphaImageButton btn1_point3;

    //团队2篮球按钮，1、2、3分按钮
    @BindView(R.id.team2_ball)
    QMUIAlphaImageButton team2_ball;
    @BindView(R.id.btn2_point1)
    QMUIAlphaImageButton btn2_point1;
    @BindView(R.id.btn2_point2)
    QMUIAlphaImageButton btn2_point2;
    @BindView(R.id.btn2_point3)
    QMUIAlphaImageButton btn2_point3;

    //24秒
    @BindView(R.id.tv_24s)
    TextView tv_24s;

    //比赛时间
    @BindView(R.id.tv_time)
    TextView tv_time;

    //比赛开始按钮
    @BindView(R.id.btn_play)
    ImageView btn_play;

    //团队名称、团队1分和团队2分
    @BindView(R.id.tv_name_team1)
    TextView tv_name_team1;
    @BindView(R.id.tv_name_team2)
    TextView tv_name_team2;
    @BindView(R.id.tv_team1_score)
    TextView tv_team1_score;
    @BindView(R.id.tv_team2_score)
    TextView tv_team2_score;

    //犯规1和犯规2
    @BindView(R.id.fanggui1)
    Button fanggui1;
    @BindView(R.id.fanggui2)
    Button fanggui2;
    private SharedPreferences mSharedPreferences;

    private String mTeamName;

    /**
     * Game clock in seconds. In basketball mode it counts down from mBisaitime, or from addTime in
     * overtime; in the other mode it counts up from 0.
     */
    private int mTime;
    private String mFormatTime;
    private final Handler mHandler = new Handler();
    private final Handler mHandler2 = new Handler();
    /**
     * Period length in seconds. The setting is stored in minutes, so the default of 12 becomes
     * 720.
     */
    private int mBisaitime;
    private int mErsiMiao; //24秒
    /**
     * Seconds left on the shot clock. It is refilled to mErsiMiao on a score, on a tap of tv_24s
     * and at a period end.
     */
    private int mNew24miao;

    /**
     * Read once, in isShowBasketBallView. It decides the clock direction in mRunnable, which path
     * the save button takes, and when the list is refreshed.
     */
    private int mType; //0是篮球比赛，1是其他

    /**
     * Foul limit per team, from the "fangui" setting; reaching it disables that team's foul
     * button.
     */
    private int mFangguiTotalTimes;
    private int mTeam1FangguiTimes = 0;
    private int mTeam2FangguiTimes = 0;

    //场次
    private int changci = 0;

    private String mScoreTeam;
    /**
     * Scratch fields shared by addScoreData and scoreMinus to hold a score's text and its parsed
     * value.
     */
    private int mScoreInt;
    /**
     * Every round or period recorded while this screen is open, appended by saveListData and
     * saveBasketballSubData and handed to the adapter through setNewInstance.
     */
    private final List<ScoreModel> mScoreModels = new ArrayList<>();
    /**
     * Entries not yet written to the database. Each matches an entry in mScoreModels by timestamp;
     * the row delete removes entries from it by that timestamp.
     */
    private List<ScoreModel> newModels = new ArrayList<>();

    private int isNewAddData = 0; //当前得分新增一局数据时，赋值为1，操作保存按钮时，赋值为0
    /**
     * Possession flags; tapping a team's ball button sets that team to 1 and the other to 0, and
     * refreshFanggui sets both to 0.
     */
    private int mTeam1BallPos = 0;
    private int mTeam2BallPos = 0;
    private int startTimePos;
    /**
     * The period-end branch of mRunnable increments this: 2 to 4 start another regular period, 5
     * means the fourth period has ended and overtime is offered, and 6 means overtime has ended.
     */
    private int mDanjieshu = 1; //当前节数
    private int mIsRefresh = 0;
    /**
     * Overtime length in seconds, loaded from minutes like the period length.
     */
    private int addTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("title");
        topbar.setTitle(mTitle);
        // Must exist before isShowBasketBallView runs, because in basketball mode loadSfData
        // copies this adapter's row click listener and replaces it. The listener set below is
        // attached to whichever adapter is current at that point.
        mScoreAdapter = new ScoreAdapter();
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        isShowBasketBallView();

        //列表展示
        list.setLayoutManager(new GridLayoutManager(mActivity, 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 12)));
        list.setAdapter(mScoreAdapter);
        // Deleting removes the stored record first, then the pending copy, then the row at the same
        // adapter position. The record and the copy are other objects with the row's time and type.
        mScoreAdapter.setOnItemClickListener((adapter, view, position) -> new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("提示信息")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            ScoreModel scoreModel = mScoreAdapter.getItem(position);
                            // The time is matched as a string of the millisecond stamp that the
                            // list entry shares with its stored copy, so every stored record of
                            // this title with that stamp is deleted.
                            for (ScoreModel stored : LitePal.where("type = ? and time = ?", mTitle, "" + scoreModel.getTime()).find(ScoreModel.class)) {
                                stored.delete();
                            }
                            // Walks backwards so that removing an entry does not shift the index
                            // of the next one to check.
                            for (int i = newModels.size() - 1; i >= 0; i--) {
                                if (newModels.get(i).getTime() == scoreModel.getTime()) {
                                    newModels.remove(i);
                                }
                            }
                            mScoreAdapter.removeAt(position);
                            mScoreAdapter.notifyDataSetChanged();
                            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        })
                .show());
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 加载本地设置数据
     */
    private void loadSfData() {
        // Every other read of the settings also uses this file name.
        mSharedPreferences = this.getSharedPreferences("shezhi", Context.MODE_PRIVATE);
        //从SharedPreferences中读取数据
        if (mSharedPreferences != null) {
            //获取每节时间
            mBisaitime = mSharedPreferences.getInt("bisaitime", 12);
            // For example, a stored 10 becomes 600 seconds, which formatTime shows as "10:00".
            mBisaitime = mBisaitime * 60;

            //获取24秒设置
            mErsiMiao = mSharedPreferences.getInt("ersi", 24);

            //获取犯规次数
            mFangguiTotalTimes = mSharedPreferences.getInt("fangui", 5);

            //获取加时时间
            // Stored in minutes, like the period length; 5 minutes until the rules are saved.
            addTime = mSharedPreferences.getInt("addTime", 5);
            addTime = addTime * 60;

        } else {
            // The same defaults as the reads above, already converted to seconds: 12 minutes is
            // 720 and 5 minutes is 300.
            mBisaitime = 720;
            mErsiMiao = 24;
            mFangguiTotalTimes = 5;
            addTime = 300;
        }
        // Restarts a fresh game: full period and shot clock, clocks stopped, scores at 0, first
        // period, fouls and possession cleared.
        mTime = mBisaitime;
        mNew24miao = mErsiMiao;
        tv_24s.setText("" + mNew24miao);
        tv_time.setText(formatTime(mTime));
        // Removing the pending ticks stops a running game, so the reset values are not counted
        // down straight away.
        mHandler2.removeCallbacks(mRunnable2);
        mHandler.removeCallbacks(mRunnable);
        tv_team1_score.setText("0");
        tv_team2_score.setText("0");
        startTimePos = 0;
        mDanjieshu = 1;

        refreshFanggui();

        btn_play.setImageResource(R.mipmap.play_icon);
        // A new adapter clears the rows on screen and keeps the row click of the old one.
        // mScoreModels is kept, so the next setNewInstance shows those rows again.
        newModels = new ArrayList<>();
        ScoreAdapter oldAdapter = mScoreAdapter;
        mScoreAdapter = new ScoreAdapter();
        mScoreAdapter.setOnItemClickListener(oldAdapter.getOnItemClickListener());
        list.setAdapter(mScoreAdapter);
    }

    /**
     * 判断是否是篮球记分的界面
     */
    private void isShowBasketBallView() {
        // The mode is fixed for the life of this screen; both branches add the top bar's right
        // button, but with a different action.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            //是篮球
            loadSfData();

            // Request code 100 is what doOnActivityResult checks to apply the changed rules.
            topbar.addRightImageButton(R.mipmap.basketball_setting_icon, R.id.top_bar_right_image).setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, SettingBaseketballRuleActivity.class);
                startActivityForResult(intent, 100);
            });
            //篮球比赛，显示相应控件
            showBasketBallView();
        } else {
            // In the count-up mode the right button records the current round instead of opening
            // the rules.
            topbar.addRightImageButton(R.mipmap.showscore_icon, R.id.top_bar_right_image).setOnClickListener(v -> saveListData());
        }
    }

    /**
     * 保存列表数据
     */
    private boolean saveListData() {
        // Returns false without changing anything when either team name is empty. Otherwise it
        // records the shown scores as round changci, which is incremented first, so the first
        // round is 1.
        String team1Name = tv_name_team1.getText().toString();
        String team2Name = tv_name_team2.getText().toString();
        if (team1Name.isEmpty() || team2Name.isEmpty()) {
            showErrorTip(topbar, "请输入队名");
            return false;
        } else {
            changci++;

            String team1Score = tv_team1_score.getText().toString();
            String team2Score = tv_team2_score.getText().toString();
            isNewAddData = 1;

            // Both lists get their own object with the same timestamp, which is how a later row
            // delete finds the stored record and the pending copy.
            long time = System.currentTimeMillis();
            mScoreModels.add(new ScoreModel(changci, team1Score, team2Score, time, tv_name_team1.getText().toString(), tv_name_team2.getText().toString(), mTitle));
            newModels.add(new ScoreModel(changci, team1Score, team2Score, time, tv_name_team1.getText().toString(), tv_name_team2.getText().toString(), mTitle));

            // In basketball mode the new entry goes into mScoreModels without an adapter refresh;
            // it appears the next time saveBasketballSubData calls setNewInstance.
            if (mType != 0) {
                mScoreAdapter.setNewInstance(mScoreModels);
                mScoreAdapter.notifyDataSetChanged();
            }

            //重置成新的一局
            // The count-up clock starts the next round from 0; the basketball clock keeps its time.
            if (mType != 0) {
                mTime = 0;
            }
            tv_time.setText("00:00");
            tv_team1_score.setText("0");
            tv_team2_score.setText("0");

            // Stops both clocks and sets startTimePos to 0, so the next tap on the clock area
            // starts counting again.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            if (mHandler2 != null) {
                mHandler2.removeCallbacks(mRunnable2);
            }
            btn_play.setImageResource(R.mipmap.play_icon);
            startTimePos = 0;
            return true;
        }

    }

    /**
     * 篮球比赛，显示相应控件
     */
    private void showBasketBallView() {
        // Makes the basketball-only controls visible; nothing in this class hides them again.
        team1_ball.setVisibility(View.VISIBLE);
        fanggui1.setVisibility(View.VISIBLE);

        btn1_point1.setVisibility(View.VISIBLE);
        btn1_point2.setVisibility(View.VISIBLE);
        btn1_point3.setVisibility(View.VISIBLE);

        team2_ball.setVisibility(View.VISIBLE);
        fanggui2.setVisibility(View.VISIBLE);

        btn2_point1.setVisibility(View.VISIBLE);
        btn2_point2.setVisibility(View.VISIBLE);
        btn2_point3.setVisibility(View.VISIBLE);

        tv_24s.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.fanggui1, R.id.fanggui2, R.id.tv_24s, R.id.team2_ball, R.id.team1_ball,
            R.id.tv_name_team1, R.id.tv_name_team2, R.id.btn_save, R.id.btn_team1_score_plus, R.id.btn_team1_score_minus,
            R.id.btn_refresh1, R.id.btn_refresh2, R.id.btn_team2_score_plus, R.id.btn_team2_score_minus,
            R.id.cl_time, R.id.btn1_point1, R.id.btn1_point2, R.id.btn1_point3, R.id.btn2_point1, R.id.btn2_point2,
            R.id.btn2_point3, R.id.btn_cut, R.id.btn_replace, R.id.history})
    public void onClick(View view) {
        // The plus, minus, reset and rename actions all work through mTeamName, so each case sets
        // it before calling scorePlus, scoreMinus, showIfRefreshScore or showChangeName.
        switch (view.getId()) {
            case R.id.btn1_point1:
                addScoreData(tv_team1_score, 1);
                break;
            case R.id.btn1_point2:
                addScoreData(tv_team1_score, 2);
                break;
            case R.id.btn1_point3:
                addScoreData(tv_team1_score, 3);
                break;
            case R.id.btn2_point1:
                addScoreData(tv_team2_score, 1);
                break;
            case R.id.btn2_point2:
                addScoreData(tv_team2_score, 2);
                break;
            case R.id.btn2_point3:
                addScoreData(tv_team2_score, 3);
                break;
            case R.id.btn_cut:
                cutPic();
                break;
            case R.id.btn_replace:
                replaceTeam();
                break;
            case R.id.history: {
                Intent intent = new Intent(this, HistoryActivity.class);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
            }
            case R.id.tv_name_team1:
                //修改队名
                mTeamName = "team1";
                showChangeName();
                break;
            case R.id.tv_name_team2:
                mTeamName = "team2";
                showChangeName();
                break;
            case R.id.btn_refresh1:
                mTeamName = "team1";
                showIfRefreshScore();
                break;
            case R.id.btn_refresh2:
                mTeamName = "team2";
                showIfRefreshScore();
                break;
            case R.id.cl_time:
                startTime();
                break;
            case R.id.btn_save:
                //保存
                if (mType == 0) {
                    // In basketball mode the current score is first recorded as a round; saveData
                    // then writes only the newest pending entry, which is that round.
                    if (saveListData()) {
                        saveData();
                        Toast.makeText(mActivity, "保存成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The count-up mode writes every pending round at once and then empties the
                    // pending list, so the same rounds are not written twice.
                    if (isNewAddData == 0) {
                        showErrorTip(topbar, "还没有生成新的比赛记录");
                        return;
                    } else {
                        saveData();
                        isNewAddData = 0;
                        newModels = new ArrayList<>();
                        Toast.makeText(mActivity, "保存成功！", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.team1_ball: //团队1篮球按钮
                // A tap on the team that already has possession changes nothing but the foul
                // label.
                if (mTeam1BallPos == 0) {
                    team1_ball.setImageResource(R.mipmap.red_ball_icon);
                    team2_ball.setImageResource(R.mipmap.black_ball_icon);
                    mTeam2BallPos = 0;
                    mTeam1BallPos = 1;
                }
                fanggui1.setText("犯规" + mTeam1FangguiTimes);
                break;
            case R.id.team2_ball: //团队2篮球按钮
                if (mTeam2BallPos == 0) {
                    team2_ball.setImageResource(R.mipmap.red_ball_icon);
                    team1_ball.setImageResource(R.mipmap.black_ball_icon);
                    mTeam2BallPos = 1;
                    mTeam1BallPos = 0;
                }
                break;
            case R.id.tv_24s: //24秒
                // Refills the shot clock without starting or stopping either timer.
                mNew24miao = mErsiMiao;
                tv_24s.setText("" + mNew24miao);
                break;
            case R.id.fanggui1: //犯规1
                mTeam1FangguiTimes += 1;
                fanggui1.setText("犯规" + mTeam1FangguiTimes);
                // The button disables on reaching the limit, also one lowered in the settings below
                // the count. refreshFanggui is what re-enables it.
                if (mTeam1FangguiTimes >= mFangguiTotalTimes) {
                    fanggui1.setEnabled(false);
                    fanggui1.setBackgroundResource(R.mipmap.foul2_bg);
                }
                break;
            case R.id.fanggui2: //犯规2
                mTeam2FangguiTimes += 1;
                fanggui2.setText("犯规" + mTeam2FangguiTimes);
                if (mTeam2FangguiTimes >= mFangguiTotalTimes) {
                    fanggui2.setBackgroundResource(R.mipmap.foul2_bg);
                    fanggui2.setEnabled(false);
                }
                break;
            // The plus and minus buttons change a score by one point; unlike the point buttons,
            // minus leaves the shot clock alone.
            case R.id.btn_team1_score_plus: //团队1加分
                mTeamName = "team1";
                scorePlus();
                break;
            case R.id.btn_team1_score_minus: //团队1减分
                mTeamName = "team1";
                scoreMinus();

                break;

            case R.id.btn_team2_score_plus: //团队2加分
                mTeamName = "team2";
                scorePlus();
                break;
            case R.id.btn_team2_score_minus: //团队2减分
                mTeamName = "team2";
                scoreMinus();
                break;
        }

    }


    /**
     * 保存数据到数据库
     */
    private void saveData() {
        // The basketball branch expects at least one pending entry; the save button calls it only
        // after saveListData has just added one.
        if (mType == 0) {
            //篮球，当前比赛记录最新的总比分
            ScoreModel scoreModel = newModels.get(newModels.size() - 1);
            if (scoreModel != null) {
                scoreModel.setTime(scoreModel.getTime());
                scoreModel.setTeam2name(scoreModel.getTeam2name());
                scoreModel.setTeam1score(scoreModel.getTeam1score());
                scoreModel.setTeam1name(scoreModel.getTeam1name());
                scoreModel.setTeam2score(scoreModel.getTeam2score());
                scoreModel.setType(mTitle);
                // The pending object itself is stored here. The branch below stores fresh copies
                // instead, so the objects in the lists stay as they are.
                scoreModel.save();
            }
        } else {
            if (newModels != null) {
                for (ScoreModel scoreModel : newModels) {
                    ScoreModel storedModel = new ScoreModel();
                    storedModel.setTime(scoreModel.getTime());
                    storedModel.setTeam2name(scoreModel.getTeam2name());
                    storedModel.setTeam1score(scoreModel.getTeam1score());
                    storedModel.setTeam1name(scoreModel.getTeam1name());
                    storedModel.setTeam2score(scoreModel.getTeam2score());
                    storedModel.setType(mTitle);
                    storedModel.save();
                }
            }
        }
    }

    /**
     * 保存截屏
     */
    private void cutPic() {
        // Draws ns_cut only after the storage permission is granted. It needs a laid-out view,
        // because Bitmap.createBitmap rejects a width or height of 0.
        XXPermissions.with(mActivity)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        // ARGB_8888 keeps full colour at the view's current size; ImageUtils then
                        // writes the bitmap as a JPG.
                        Bitmap bitmap = Bitmap.createBitmap(ns_cut.getWidth(), ns_cut.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        ns_cut.draw(canvas);
                        ImageUtils.saveBitmapJPG(mActivity, bitmap);
                        Toast.makeText(mActivity, "保存成功！", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 切换阵营
     */
    private void replaceTeam() {
        // Swaps the names and scores shown for the two teams; fouls, possession and the stored
        // rounds are left as they are.
        String team1name = tv_name_team1.getText().toString();
        String team1score = tv_team1_score.getText().toString();
        String team2name = tv_name_team2.getText().toString();
        String team2score = tv_team2_score.getText().toString();

        tv_name_team1.setText(team2name);
        tv_name_team2.setText(team1name);

        tv_team1_score.setText(team2score);
        tv_team2_score.setText(team1score);
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // startTimePos is 0 while stopped and 1 while running. The first tick fires one second
        // after play is pressed.
        if (startTimePos == 0) {
            mHandler.postDelayed(mRunnable, 1000);
            mHandler2.postDelayed(mRunnable2, 1000);
            btn_play.setImageResource(R.mipmap.pause_icon);
            startTimePos = 1;
            // Starting the clock clears the game-over flag that the period-end and overtime paths
            // set.
            mIsRefresh = 0;

        } else {
            // Pausing only removes the pending ticks; mTime and mNew24miao keep their values, so
            // the next start resumes from them.
            mHandler2.removeCallbacks(mRunnable2);
            mHandler.removeCallbacks(mRunnable);
            btn_play.setImageResource(R.mipmap.play_icon);
            startTimePos = 0;
        }
    }


    /**
     * 询问比赛是否加时
     */
    private void showIsJiashiDialog() {
        // Shown from mRunnable after the fourth period, once the clocks have already been stopped,
        // so in either case the game stays paused until play is pressed again.
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("标题")
                .setMessage("确定比赛要加时")
                .addAction("取消", (dialog, index) -> {
                    // Declining overtime ends the game and sets the period count back to 1.
                    mIsRefresh = 1;
                    mDanjieshu = 1;
                    Toast.makeText(mActivity, "比赛结束，请保存比赛结果", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    // Accepting loads the overtime length. The next time that clock reaches 0, the
                    // period count reaches 6 and the game ends.
                    mTime = addTime;

                    mFormatTime = formatTime(mTime);
                    tv_time.setText(mFormatTime);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 重置犯规界面
     */
    private void refreshFanggui() {
        // Clears fouls and possession and re-enables both foul buttons. It runs at each period end
        // and on every settings reload.
        team1_ball.setImageResource(R.mipmap.black_ball_icon);
        team2_ball.setImageResource(R.mipmap.black_ball_icon);
        fanggui1.setBackgroundResource(R.mipmap.foul1_bg);
        fanggui2.setBackgroundResource(R.mipmap.foul1_bg);
        fanggui1.setEnabled(true);
        fanggui2.setEnabled(true);

        mTeam1BallPos = 0;
        mTeam2BallPos = 0; //哪队抢球位置重置
        mTeam1FangguiTimes = 0;
        mTeam2FangguiTimes = 0;
        fanggui1.setText("犯规" + mTeam1FangguiTimes);
        fanggui2.setText("犯规" + mTeam2FangguiTimes);
    }

    /**
     * 保存篮球比赛数据
     */
    private void saveBasketballSubData() {
        // Scores are not reset at a period end, so each entry holds the running total. For
        // example, 20:18 after period one and 41:39 after period two gives two rows with those
        // totals.
        changci++;
        isNewAddData = 1;
        long time = System.currentTimeMillis();
        mScoreModels.add(new ScoreModel(changci, tv_team1_score.getText().toString(), tv_team2_score.getText().toString(), time, tv_name_team1.getText().toString(), tv_name_team2.getText().toString(), mTitle));
        newModels.add(new ScoreModel(changci, tv_team1_score.getText().toString(), tv_team2_score.getText().toString(), time, tv_name_team1.getText().toString(), tv_name_team2.getText().toString(), mTitle));

        // Rebuilds the list from mScoreModels, which also shows any round saveListData added
        // without a refresh.
        mScoreAdapter.setNewInstance(mScoreModels);
        mScoreAdapter.notifyDataSetChanged();
    }

    /**
     * @param time 传入是秒
     */
    public String formatTime(int time) {
        // Times under an hour use mm:ss and longer ones use HH:mm:ss. For example, 719 gives
        // "11:59" and 3725 gives "01:02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        // A duration, so it is formatted in UTC and no zone's offset is added.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = "";
        // mm alone would wrap at an hour, so an hour or more switches to the pattern with hours.
        if (time < 60 * 60) {
            format = formatter.format(time * 1000);
        } else {
            format = formatter2.format(time * 1000);
        }

        Log.d(TAG, "formatTime: " + format);
        return format;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending ticks so the runnables do not update views after the activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);
        mHandler2.removeCallbacks(mRunnable2);
    }

    /**
     * 重新初始化分数
     */
    private void showIfRefreshScore() {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("提示信息")
                .setMessage("确定重置分数吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // Zeros only the team chosen by mTeamName, which the reset button cases set
                    // before calling this method.
                    if (mTeamName.equals("team1")) {
                        tv_team1_score.setText("0");
                    } else {
                        tv_team2_score.setText("0");
                    }

                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 团队分数减去1，不能是负数
     */
    private void scoreMinus() {
        // Parses the shown score and lowers it by one. If the result would be negative, for
        // example 0 becoming -1, it shows a tip and leaves the text unchanged.
        if (mTeamName.equals("team1")) {
            mScoreTeam = tv_team1_score.getText().toString();
            mScoreInt = Integer.parseInt(mScoreTeam);
            mScoreInt = mScoreInt - 1;
            if (mScoreInt < 0) {
                showErrorTip(topbar, "比分不能是负数");
            } else {
                tv_team1_score.setText("" + mScoreInt);
            }
        } else {
            mScoreTeam = tv_team2_score.getText().toString();
            mScoreInt = Integer.parseInt(mScoreTeam);
            mScoreInt = mScoreInt - 1;
            if (mScoreInt < 0) {
                showErrorTip(topbar, "比分不能是负数");
            } else {
                tv_team2_score.setText("" + mScoreInt);
            }
        }
    }

    /**
     * 团队总分加1
     */
    private void scorePlus() {
        // Adds one point through addScoreData, so it also refills the shot clock like the point
        // buttons.
        if (mTeamName.equals("team1")) {
            addScoreData(tv_team1_score, 1);
        } else {
            addScoreData(tv_team2_score, 1);
        }
    }

    /**
     * 给团队加分
     */
    private void addScoreData(TextView tv, int i) {
        // For example, "7" with i = 3 shows "10", and the shot clock goes back to its full length.
        mScoreTeam = tv.getText().toString();
        mScoreInt = Integer.parseInt(mScoreTeam);
        mScoreInt = mScoreInt + i;
        tv.setText("" + mScoreInt);

        mNew24miao = mErsiMiao;
        tv_24s.setText("" + mNew24miao);
    }


    /**
     * 修改团队1、2队名
     */
    private void showChangeName() {
        // An empty entry leaves the dialog open with a toast; a non-empty one replaces the chosen
        // team's name.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("提示信息")
                .setPlaceholder("请输入队名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    CharSequence text = builder.getEditText().getText();
                    if (text != null && text.length() > 0) {
                        if (mTeamName.equals("team1")) {
                            tv_name_team1.setText(text);
                            Toast.makeText(mActivity, "蓝队队名: " + text, Toast.LENGTH_SHORT).show();
                        } else {
                            tv_name_team2.setText(text);
                            Toast.makeText(mActivity, "红队: " + text, Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    } else {
                        Toast.makeText(mActivity, "请填入昵称", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @Override
    protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.doOnActivityResult(requestCode, resultCode, data);
        // Applies the rules screen result. If it returns "isRefresh" equal to 1, loadSfData resets
        // the whole game. Otherwise only the shot clock length, the foul limit and the overtime
        // length are reloaded, and the period length is not.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mIsRefresh = data.getIntExtra("isRefresh", 0);
            if (mIsRefresh == 1) {
                //重新加载设置并重置比赛
                loadSfData();
            } else {
                mSharedPreferences = this.getSharedPreferences("shezhi", Context.MODE_PRIVATE);
                mErsiMiao = mSharedPreferences.getInt("ersi", 24);
                mNew24miao = mErsiMiao;
                tv_24s.setText("" + mNew24miao);

                mFangguiTotalTimes = mSharedPreferences.getInt("fangui", 5);

                addTime = mSharedPreferences.getInt("addTime", 5) * 60;
            }
        }
    }

    /**
     * Runs only when something posts it: startTime, or mRunnable on each tick. It does not re-post
     * itself, so the shot clock advances only while the game clock is running.
     */
    private final Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (mNew24miao > 1) {
                mNew24miao--;
                // At a period end the game clock is at 0, so the shot clock is refilled instead of
                // counting on.
                if (mTime == 0) {
                    mNew24miao = mErsiMiao;
                    mHandler2.removeCallbacks(mRunnable2);
                }

                Log.d(TAG, "24秒: " + mNew24miao);
                tv_24s.setText("" + mNew24miao);
            } else if (mNew24miao == 1) {
                mHandler.removeCallbacks(mRunnable);
                btn_play.setImageResource(R.mipmap.play_icon);
                startTimePos = 0;
                mNew24miao = 0;
                tv_24s.setText("" + mNew24miao);
                mHandler2.removeCallbacks(mRunnable2);
                mNew24miao = mErsiMiao;
            }
        }
    };

    /**
     * In basketball mode it counts down and handles the period end at 0. In the other mode it
     * counts up without limit until paused. Each normal tick posts the next tick of both clocks
     * one second later.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mType == 0) {
                if (mTime > 0) {
                    mTime--;
                    mFormatTime = formatTime(mTime);
                    tv_time.setText(mFormatTime);
                    mHandler.postDelayed(mRunnable, 1000);
                    mHandler2.postDelayed(mRunnable2, 1000);

                    Log.d(TAG, "mTime: " + mTime);
                } else if (mTime == 0) {

                    // With the default 720 seconds, the end of period one makes this 2 and reloads
                    // 720; the end of period four makes it 5 and offers overtime.
                    mDanjieshu++;
                    if (mDanjieshu < 5) {
                        mTime = mBisaitime;
                    } else if (mDanjieshu == 5) {
                        showIsJiashiDialog();
                    } else if (mDanjieshu == 6) {
                        mTime = mBisaitime;
                        mIsRefresh = 1;
                        mDanjieshu = 1;
                        Toast.makeText(mActivity, "比赛结束，请保存比赛结果", Toast.LENGTH_SHORT).show();
                    }

                    // Shows the clock for the next period, or 0 while the overtime choice is
                    // pending, and stops both timers so each period starts with a press of play.
                    tv_time.setText(formatTime(mTime));
                    mHandler2.removeCallbacks(mRunnable2);
                    mHandler.removeCallbacks(mRunnable);

                    // Records the score at the end of every period, including overtime and the
                    // final period.
                    saveBasketballSubData();

                    //重置犯规
                    refreshFanggui();

                    team1_ball.setImageResource(R.mipmap.black_ball_icon);
                    team2_ball.setImageResource(R.mipmap.black_ball_icon);
                    btn_play.setImageResource(R.mipmap.play_icon);
                    startTimePos = 0;
                }
            } else {
                mTime++;
                mFormatTime = formatTime(mTime);
                tv_time.setText(mFormatTime);
                mHandler.postDelayed(mRunnable, 1000);
                mHandler2.postDelayed(mRunnable2, 1000);
            }
        }
    };

}
