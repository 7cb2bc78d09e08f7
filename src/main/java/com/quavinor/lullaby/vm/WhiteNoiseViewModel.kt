package com.quavinor.lullaby.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavinor.lullaby.bean.SortedMusicListBean
import com.quavinor.lullaby.util.MediaUtil
import kotlinx.coroutines.launch

class WhiteNoiseViewModel : ViewModel() {
    val systemMusicData = MutableLiveData<List<SortedMusicListBean>>()

    /**
     * Results arrive through systemMusicData, not a return value; the load is dropped if the
     * ViewModel is cleared first.
     */
    fun getAllMusic() {
        viewModelScope.launch {
            val sortedMusicData = MediaUtil.loadSystemMusic()
            systemMusicData.postValue(sortedMusicData)
        }
    }
}
