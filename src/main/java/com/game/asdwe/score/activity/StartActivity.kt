/*
 * Entry screen that may show a privacy dialog and then opens LauncherActivity; it finishes itself
 * on every path shown.
 */
package com.game.asdwe.score.activity

import com.game.asdwe.score.R
import com.game.asdwe.score.base.BaseActivity
import com.game.asdwe.score.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        // When showPrivacy returns false, LauncherActivity opens at once. Otherwise only the
        // positive button opens it, and the negative button just closes this screen.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onNegativeClick() {
                    finish()
                }

                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }
            })) {
            startActivity<LauncherActivity>()
            finish()
        }

    }

}
