/*
 * Loads local media for a picker screen off the main thread and publishes it through LiveData.
 * fetchData records the media type, builds a MediaSelector on the IO dispatcher, posts its folder
 * list to mediaItems, then calls selectFolder with the first folder's id, or with 0 when the list
 * is empty. selectFolder reuses that shared selector, so it does nothing until fetchData has
 * created one, and posts the loaded medias to folders. Any uncaught failure in either coroutine
 * goes to ExceptionHandler, which sets errorMessage.
 */
package com.dallevex.top.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevex.mediapicker.MediaSelector
import com.dallevex.mediapicker.SelectionConfig
import com.dallevex.media.model.LocalFolder
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureSelectorViewModel : ViewModel() {

    private val exceptionHandler = ExceptionHandler()
    var selector: MediaSelector? = null

    val mediaItems = MutableLiveData<ArrayList<LocalFolder>>()
    val message = MutableLiveData<String>()
    val folders = MutableLiveData<ArrayList<LocalMedia>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * A value of 1 selects the all-images title, and any other value selects the all-videos title.
     * Only fetchData sets it, and selectFolder reads it later.
     */
    var mediaType = 1
        private set

    companion object {
        private const val TAG = "PictureSelectorViewModel"
    }

    fun fetchData(type: Int) {
        mediaType = type
        viewModelScope.launch(exceptionHandler) {
            val config = SelectionConfig().apply {
                title = BaseApp.getInstance().getString(if (type == 1) R.string.all_image else R.string.all_video)
                mediaType = type
            }

            withContext(Dispatchers.IO) {
                selector = MediaSelector(BaseApp.getInstance(), config)
                // The block runs on the IO dispatcher, so results go out with postValue rather
                // than setValue. A null result from loadAllFolders skips both branches.
                selector?.loadAllFolders(null)?.let {
                    if (it.isEmpty()) {
                        KLog.info(TAG, "loadAllMediaFolder return empty")
                        selectFolder(0)
                    } else {
                        mediaItems.postValue(it)
                        selectFolder(it[0].id())
                    }
                }
            }
        }
    }

    fun selectFolder(bucketId: Long) {
        viewModelScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val config = SelectionConfig().apply {
                    title = BaseApp.getInstance().getString(if (this@PictureSelectorViewModel.mediaType == 1) R.string.all_image else R.string.all_video)
                    mediaType = this@PictureSelectorViewModel.mediaType
                }

                selector?.let {
                    val result = it.loadMedias(bucketId, 0, 100, null)
                    // A null result posts nothing, so observers of folders keep their previous
                    // list.
                    if (result != null) {
                        folders.postValue(result.medias)
                    }

                    result
                }
            }
        }
    }

    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * This is an inner class so it can post to the view model's errorMessage. The exception's
         * own text is only logged, and observers always receive the fixed string.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            KLog.debug(exception.message)
            errorMessage.postValue("unknown error")
        }
    }
}
