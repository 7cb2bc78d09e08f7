/*
 * Exposes music lists as LiveData filled from coroutines in viewModelScope, so loads stop once the
 * ViewModel is cleared; getAllMusic reads rows through the app database's music DAO.
 */
package com.quavinor.lullaby.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavinor.lullaby.LullabyApp
import com.quavinor.lullaby.bean.Music
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    // Starts the data load the first time the list is requested
    private val musics by lazy {
        MutableLiveData<List<Music>>().apply {
            launchDataLoad()
        }
    }

    fun getMusics(): LiveData<List<Music>> {
        return musics
    }

    private fun launchDataLoad() {
        viewModelScope.launch {
        }
    }

    fun getAllMusic(): LiveData<List<Music>> {
        // Each call makes a new LiveData, which stays empty until the coroutine sets the DAO
        // result.
        val musicData = MutableLiveData<List<Music>>()
        viewModelScope.launch {
            val musicDao = LullabyApp.instance().db.musicDao()
            musicData.value = musicDao.getAll()
        }
        return musicData
    }
}
