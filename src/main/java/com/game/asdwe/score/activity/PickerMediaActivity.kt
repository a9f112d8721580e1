/*
 * Lets the user pick local pictures, videos or audio from a four-column grid and returns the
 * chosen MediaModel list to the caller. A caller uses show, which launches this screen through the
 * caller's activity result registry and passes a non-empty result to the PickerMediaListener. init
 * reads type, min and max from the intent, builds the adapter with the max limit, then requests
 * storage permission. Once permission is granted, a MediaUtils loader fills the adapter and
 * isEmpty switches between the list and the empty view. The confirm button checks the selection
 * count against min before returning the selection as the result.
 */
package com.game.asdwe.score.activity

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.game.asdwe.score.R
import com.game.asdwe.score.adapter.PickerMediaAdapter
import com.game.asdwe.score.base.BaseActivity
import com.game.asdwe.score.entity.MediaModel
import com.game.asdwe.score.util.MediaUtils
import com.game.asdwe.score.view.PickerMediaListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_picker_media.*

class PickerMediaActivity : BaseActivity() {

    // These are the values callers pass as type; init maps each one to a title word and a loader.
    companion object {
        const val typePicture = 1
        const val typeVideo = 2
        const val typeAudio = 3

        private const val paramsType = "type"
        private const val paramsMax = "max"
        private const val paramsMin = "min"
        /**
         * Used both as the registry key in show and as the extra name for the result list in
         * nextStep.
         */
        private const val pickerMedia = "pickerMedia"

        /**
         * 选择媒体 - 可多选
         * @param type      1:图片 2:视频 3:音频
         * @param min       最小选择
         * @param max       最多可选
         */
        @JvmStatic
        fun show(
            context: ComponentActivity?,
            type: Int,
            min: Int,
            max: Int,
            listener: PickerMediaListener?
        ) {
            // A null caller launches nothing, and the listener is never called.
            if (context == null) {
                return
            }
            val intent = Intent(context, PickerMediaActivity::class.java)
            intent.putExtra(paramsType, type)
            intent.putExtra(paramsMax, max)
            intent.putExtra(paramsMin, min)
            // Registered with the caller's registry, not its lifecycle, so a visible caller may call
            // this; the launcher is released when its result arrives.
            lateinit var result: ActivityResultLauncher<Intent>
            // The callback refers to result, so the variable is declared first and assigned here;
            // the callback can only run after launch, by which time result is set.
            result = context.activityResultRegistry
                .register(pickerMedia, ActivityResultContracts.StartActivityForResult()) {
                    result.unregister()
                    if (it.resultCode == RESULT_OK) {
                        val list =
                            it.data?.getParcelableArrayListExtra<MediaModel>(pickerMedia)
                        // A cancelled screen, missing data or an empty list produces no listener
                        // call.
                        if (list != null && list.isNotEmpty()) {
                            listener?.onPicker(list)
                        }
                    }
                }
            result.launch(intent)
        }

        @JvmStatic
        fun show(
            context: ComponentActivity?,
            type: Int,
            max: Int,
            listener: PickerMediaListener?
        ) {
            // min is fixed at 1, so show(ctx, typeVideo, 9, l) allows one to nine videos.
            show(context, type, 1, max, listener)
        }

        @JvmStatic
        fun show(
            context: ComponentActivity?,
            type: Int,
            listener: PickerMediaListener?
        ) {
            // Single pick: min and max are both 1.
            show(context, type, 1, 1, listener)
        }
    }

    private lateinit var adapter: PickerMediaAdapter
    // These defaults apply when the intent lacks the matching extra.
    private var type = typePicture
    private var max = 1
    private var min = 1
    private lateinit var title: String

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_media
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener {
            nextStep()
        }

        type = intent.getIntExtra(paramsType, type)
        title = when (type) {
            typePicture -> "图片"
            typeVideo -> "视频"
            else -> "音频"
        }
        topBar.setTitle("选择$title")

        max = intent.getIntExtra(paramsMax, max)
        min = intent.getIntExtra(paramsMin, min)
        // The adapter gets max so it can limit selections and call maxPickerPrompt when the limit
        // is reached.
        adapter = PickerMediaAdapter(mutableListOf(), max)
        adapter.setListener(object : PickerMediaAdapter.Listener {
            override fun maxPickerPrompt() {
                val t = if (type == typePicture) "张" else "个"
                // For example, max 9 with pictures gives "最多9张图片"; other types use 个.
                showNormalTip(topBar, "最多${max}${t}$title")
            }
        })
        recycler_picker_media.layoutManager = GridLayoutManager(this, 4)
        recycler_picker_media.adapter = adapter
        (recycler_picker_media.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // The list is filled only after permission is granted; until then the grid stays unfilled.
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // all is false when only some requested permissions were granted, and that
                    // case is handled like a denial.
                    if (all) {
                        when (type) {
                            typePicture -> {
                                loadPic()
                            }
                            typeVideo -> {
                                loadVideo()
                            }
                            else -> {
                                loadAudio()
                            }
                        }
                    } else {
                        noPermission()
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    noPermission()
                }

            })

    }

    private fun noPermission() {
        // The button opens the system permission page; coming back from it runs
        // turnSystemPermissionBack.
        empty_picker_media.show(false, "未授予访问存储权限，无法访问本地${title}！", "", "去授权",
            View.OnClickListener {
                XXPermissions.startPermissionActivity(
                    this,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            })
    }

    override fun turnSystemPermissionBack() {
        // Re-checks the grant after returning from the permission page and shows a loading text
        // before reloading. If permission is still missing, the empty view keeps the noPermission
        // message.
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            empty_picker_media.show(true, "正在加载...", null, null, null)
            when (type) {
                typeVideo -> {
                    loadVideo()
                }
                typeAudio -> {
                    loadAudio()
                }
                else -> {
                    loadPic()
                }
            }
        }
    }

    private fun loadPic() {
        MediaUtils.loadPictures(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                // Replaces the adapter data with the loaded list; isEmpty then decides what is
                // visible.
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadVideo() {
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadAudio() {
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun isEmpty() {
        // An empty load shows "暂无" followed by the title and leaves the grid unchanged.
        if (adapter.itemCount > 0) {
            empty_picker_media.hide()
            recycler_picker_media.visibility = View.VISIBLE
        } else {
            empty_picker_media.show(false, "暂无$title", null, null, null)
        }
    }

    private fun nextStep() {
        // The empty check comes first, so an empty selection gets "请选择" even when min is larger.
        // With min 3 and two items checked, pictures get "最少3张图片".
        if (adapter.checkModels.isEmpty()) {
            showNormalTip(topBar, "请选择$title")
        } else if (adapter.checkModels.size < min) {
            val t = if (type == typePicture) "张" else "个"
            showNormalTip(topBar, "最少${min}${t}$title")
        } else {
            val intent = Intent()
            // show's callback reads this list back with getParcelableArrayListExtra under the same
            // key.
            intent.putExtra(pickerMedia, adapter.checkModels)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


}
