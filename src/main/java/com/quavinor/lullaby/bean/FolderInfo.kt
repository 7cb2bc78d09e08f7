package com.quavinor.lullaby.bean

/**
 * 文件夹业务实体
 */
data class FolderInfo(
    var _folderName: String,
    var _folderPath: String,
    var _songCount: Int,
)
