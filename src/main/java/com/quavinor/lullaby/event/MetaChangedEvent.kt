package com.quavinor.lullaby.event

import com.quavinor.lullaby.bean.Music

/**
 * 播放音乐信息变化事件
 */
class MetaChangedEvent(var music: Music?)
