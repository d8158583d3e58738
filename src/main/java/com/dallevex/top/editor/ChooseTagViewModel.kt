/*
 * Loads the tag list for the editor's tag picker and gives the chosen tags back. fetchData
 * requests tags off the main thread, wraps each one in an unchecked TagItem and posts the list, or
 * posts a network-error message instead. getSelectedTags later reads the checked flags from that
 * same posted list.
 */
package com.dallevex.top.editor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.TagNavReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.R
import com.dallevex.top.editor.model.TagItem
import com.dallevex.top.router.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class ChooseTagViewModel: ViewModel() {
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)
    private val tagList: MutableLiveData<ArrayList<TagItem>> = MutableLiveData()
    private val errorMessage: MutableLiveData<String> = MutableLiveData()


    fun getSelectedIndex(): MutableLiveData<Int> {
        return selectedIndex
    }
    fun getTagList(): MutableLiveData<ArrayList<TagItem>> {
        return tagList
    }
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }
    companion object {
    }

    /**
     * The request runs inside withContext(Dispatchers.IO) because blockingSingle holds the thread
     * until the response arrives. The failure path is supplied separately through onError.
     */
    fun fetchData() {
        viewModelScope.safeLaunch {
            this.block = {
                withContext(Dispatchers.IO) {
                    val request = TagNavReq()
                    // Each request gets a fresh random UUID string as its seq.
                    request.seq = UUID.randomUUID().toString()
                    val response = NS.get(UI::class.java).getTagList(request).blockingSingle()
                    // A null tagInfos posts nothing, so observers keep whatever list they had
                    // before.
                    response.tagInfos?.let {
                        val result = ArrayList<TagItem>()
                        for (info in it) {
                            result.add(TagItem(info, false))
                        }
                        // postValue is used because this code runs on an IO thread, not the main
                        // thread.
                        getTagList().postValue(result)
                    }

                }
            }
            this.onError = {
                getErrorMessage().postValue(BaseApp.getInstance().getString(R.string.network_error))
            }
        }
    }

    /**
     * Returns null if no list has been posted yet, or an empty list if none of the tags is
     * checked. Otherwise it returns the TagInfo of each checked item, in list order.
     */
    fun getSelectedTags(): ArrayList<TagInfo>? {
        val tagBeanList = tagList.value
        tagBeanList?.let {
            val result = ArrayList<TagInfo>()
            for (tagBean in it) {
                if (tagBean.checked.get()!!) {
                    result.add(tagBean.tagInfo)
                }
            }
            return result
        }?:let {
            return null
        }
    }
}
