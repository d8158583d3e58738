package com.dallevex.top.picture;

import com.dallevex.media.model.LocalMedia;

import java.util.List;

public interface PictureCallback {
    void onResult(int requestCode, boolean currentDimension, long current, String cutPath, List<LocalMedia> medias);
}
