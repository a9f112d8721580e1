/*
 * Subclasses give a layout id and init(), and onCreate binds the views before init runs, so init
 * may use any bound field. Each activity keeps at most one loading dialog and one tip dialog,
 * because every new one dismisses the one before. onDestroy closes both and unbinds the views
 * before the activity goes away. Activity results are split by request code between the
 * permission-settings return and everything else.
 */
package com.game.asdwe.score.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view, binds the views and calls init(); offers tips and a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * How long a tip stays before it goes away by itself.
     */
    private static final long TIP_DURATION = 1500;

    /**
     * Set to this in onCreate, so it is null until the activity is created.
     */
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private QMUITipDialog mLoadingDialog;
    private QMUITipDialog mTipDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content view just set.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs here keeps neither attached to the window of a destroyed
        // activity.
        hideLoading();
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        // Unbinding clears the bound view fields, and it depends on onCreate having run bind.
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void showLoading(String message) {
        // Closing any earlier loading dialog first means a second showLoading replaces it rather
        // than leaving one open with no reference to it.
        hideLoading();
        mLoadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        mLoadingDialog.show();
    }

    /**
     * Harmless when nothing shows.
     */
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void showNormalTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showSuccessTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    private void showTip(View view, String message, int iconType) {
        // A tip that is still showing is closed at once when a new one comes.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        mTipDialog = tip;
        tip.show();
        // The view only supplies the queue for the delayed dismiss; the tip closes 1500 ms later
        // unless a newer tip or onDestroy closes it first.
        view.postDelayed(tip::dismiss, TIP_DURATION);
    }

    /**
     * The return from the permission settings page goes to turnSystemPermissionBack, every other
     * result to doOnActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so the base class still handles the result before it is routed here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE) {
            turnSystemPermissionBack();
        } else {
            doOnActivityResult(requestCode, resultCode, data);
        }
    }

    protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void turnSystemPermissionBack() {
    }
}
