/*
 * Abstract list ViewModel that loads pages through a subclass's computeNextSeed, can drop items
 * whose keys were already seen, and publishes the results into items and an integer loadState.
 * fetchList fetches and filters on the IO dispatcher, then changes items and loadState on the main
 * dispatcher. seed and seenKeys carry over between load-more calls.
 */
package com.dallevex.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.logwrapper.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseListViewModel<T> (application: Application) : AndroidViewModel(application) {
    private var seed: Long = 0
    val items = ArrayList<T>()
    val loadState = MutableLiveData<Int>()

    // 已加载 ID 集合，用于本地去重
    val seenKeys = HashSet<String>()

    init {
        clearItems()
    }
    private fun clearItems()  {
        items.clear()
    }

    fun fetchList(isLoadMore: Boolean = false) {
        if (!isLoadMore) seed = 0
        // seed 为 -2 时不再请求，直接给出与加载更多无数据相同的状态
        if (seed == -2L) {
            loadState.value = 6
            return
        }

        viewModelScope.safeLaunch {
            block = {
                var listResult = ArrayList<T>()
                
                // 在 IO 线程执行数据获取和去重逻辑
                withContext(Dispatchers.IO) {
                    // The subclass fills listResult in place and returns the seed for the next
                    // call; this runs on IO, so it may block.
                    seed = computeNextSeed(seed, listResult)

                    // 子类声明需要去重后，基类用 getItemKey() 过滤已出现的数据
                    if (shouldDeduplicate()) {
                        if (!isLoadMore) seenKeys.clear()
                        listResult = listResult.filter { item ->
                            val key = getItemKey(item)
                            // Null keys always pass, and add returns false for a repeat, so with
                            // seenKeys {a} a batch a, b, b keeps a single b.
                            key == null || seenKeys.add(key)
                        } as ArrayList<T>
                    }
                }

                // 在主线程更新 UI 数据
                withContext(Dispatchers.Main) {
                    KLog.info(TAG, "result size is ${listResult.size},lSeed is $seed")
                    
                    // A refresh replaces items and posts 3; a load-more posts 6 when nothing new
                    // came back, and otherwise appends and posts 5.
                    if (!isLoadMore) {
                        clearItems()
                        items.addAll(listResult)
                        loadState.value = 3
                    } else {
                        if (listResult.isEmpty()) {
                            loadState.value = 6
                        } else {
                            items.addAll(listResult)
                            loadState.value = 5
                        }
                    }
                }
            }
            // A load-more error posts 5, the same value as a successful append, while a refresh
            // error posts 7.
            onError = {
                KLog.error(TAG,"fetch  list error +$it")
                if (isLoadMore) {
                    loadState.value = 5
                } else {
                    loadState.value = 7
                }
            }
        }
    }

    // 子类实现：请求数据，并返回新的 seed
    protected abstract fun computeNextSeed(currentSeed: Long, list: ArrayList<T>): Long

    // 子类可重写：返回每项的唯一标识，用于基类本地去重
    protected open fun getItemKey(item: T): String? = null

    // 子类可重写：是否开启基类本地去重
    protected open fun shouldDeduplicate(): Boolean = false

    companion object {
        private const val TAG = "BaseListViewModel"
    }
}
