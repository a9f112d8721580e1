/*
 * Callback through which a media picker hands back the selected MediaModel list.
 */
package com.game.asdwe.score.view;

import com.game.asdwe.score.entity.MediaModel;

import java.util.ArrayList;

public interface PickerMediaListener {
    /**
     * 选择结果
     */
    void onPicker(ArrayList<MediaModel> medias);
}
