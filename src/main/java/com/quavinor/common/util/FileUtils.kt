/*
 * Provides one shared object of file helpers for the app: fixed folder paths under the private
 * files directory, plus create, delete, copy, move, read, write, append, list, sort and
 * size-format routines built on java.io. Each folder getter passes its path through mkdirs, so
 * reading it also creates the folder if it is missing. Copy and move build on each other:
 * moveFileTo calls copyFileTo then delFile, and the directory variants recurse over listFiles.
 * Most methods report failure by returning false or null and printing or swallowing the exception;
 * file2byte instead declares IOException. The only state is the base path, computed once when the
 * object is first used.
 */
package com.quavinor.common.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.quavinor.common.comon.Lullaby
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Arrays
import kotlin.jvm.JvmStatic

object FileUtils {

    /**
     * Read when the object is initialized, so Lullaby.cxt has to be usable by then. It ends in a
     * slash so the getters below can append subfolder names directly.
     */
    private val appDir: String = Lullaby.cxt.filesDir.absolutePath + "/lullaby/"


    /**
     * Unlike the getters below, this path is computed and its folder created only once, at
     * initialization. If the folder is deleted later, reading musicDir does not recreate it.
     */
    val musicDir: String = mkdirs(appDir + "Music/")

    @JvmStatic
    val musicCacheDir: String
        get() = mkdirs(appDir + "MusicCache/")

    val recordVoiceDir: String
        get() = mkdirs(appDir + "Record/")

    val clipAudioDir: String
        get() = mkdirs(appDir + "Clip/")

    val imageDir: String
        get() = mkdirs(appDir + "cache/")

    val lrcDir: String
        get() = mkdirs(appDir + "Lyric/")

    val logDir: String
        get() = mkdirs(appDir + "Log/")

    /**
     * Uses the passed context rather than the base path, so the folder sits directly under
     * filesDir, as ".../files/splash/", outside the lullaby folder.
     */
    fun getSplashDir(context: Context): String {
        return mkdirs(context.filesDir.toString() + "/splash/")
    }

    /**
     * The path is relative, so File resolves it against the process working directory, not
     * filesDir or external storage.
     */
    fun getRelativeMusicDir(): String {
        return mkdirs("hkMusic/Music/")
    }

    /**
     * Returns its input unchanged so callers can wrap a path inline. The mkdirs result is ignored,
     * so a failed creation still returns the path.
     */
    private fun mkdirs(dir: String): String {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return dir
    }

    /**
     * True only when the state string equals MEDIA_MOUNTED; a read-only mount reports a different
     * state and gives false.
     */
    val isSDcardAvailable: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Builds the path one segment at a time and creates each missing level with mkdir: "a/b/c"
     * checks "a", then "a/b", then "a/b/c". The result is that of the last mkdir tried, and it
     * stays false when every level already exists.
     */
    fun mkDir(dirPath: String): Boolean {
        var flag = false
        var path = ""
        val dirArray = dirPath.split("/").toTypedArray()
        for (dir in dirArray) {
            path += "/$dir"
            // substring(1) drops the slash added in front of the first segment.
            val newF = File(path.substring(1))
            if (!newF.exists()) {
                flag = newF.mkdir()
            }
        }
        return flag
    }

    /**
     * 创建文件
     *
     * @param dirPath
     * @param fileName
     */
    fun creatFile(dirPath: String?, fileName: String?): Boolean {
        // Creates the file only when it is absent. Returns false both when it already exists and
        // when createNewFile throws; this overload and the next drop the exception silently.
        val file = File(dirPath, fileName)
        if (!file.exists()) {
            try {
                return file.createNewFile()
            } catch (e: IOException) {
            }

        }
        return false
    }

    fun creatFile(filePath: String?): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            try {
                return file.createNewFile()
            } catch (e: IOException) {
            }

        }
        return false
    }

    /**
     * Same rule as the String overloads, but the exception's stack trace is printed. writeText and
     * appendText call this one and ignore its result.
     */
    fun creatFile(file: File): Boolean {
        if (!file.exists()) {
            try {
                return file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * 删除文件
     *
     * @param dirpath
     * @param fileName
     */
    fun delFile(dirpath: String?, fileName: String?): Boolean {
        val file = File(dirpath,
            fileName)
        // The checks short-circuit in order, so a missing path or a directory returns false
        // without any delete being tried.
        return file.exists() && !file.isDirectory && file.delete()
    }

    fun delFile(filepath: String?): Boolean {
        val file = File(filepath)
        return file.exists() && !file.isDirectory && file.delete()
    }

    fun delFile(filepath: File?): Boolean {
        // Null-safe File overload; moveFileTo relies on it to remove the source after copying.
        return filepath != null && filepath.exists() && (!filepath.isDirectory) && filepath.delete()
    }

    fun delDir(dirpath: String?): Boolean {
        val file = File(dirpath)
        return deleteDirWithFile(file)
    }

    /**
     * Deletes depth first, because File.delete only removes empty directories. Results of the
     * child deletes are not checked, so the final dir.delete() returning false is the only sign
     * that something remained.
     */
    fun deleteDirWithFile(dir: File?): Boolean {
        if (dir == null || !dir.exists() || !dir.isDirectory) {
            return false
        }
        for (file in dir.listFiles()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                deleteDirWithFile(file) // 递规的方式删除文件夹
            }
        }
        return dir.delete()
    }

    fun renameFile(oldFilePath: String?, newFilePath: String?): Boolean {
        // Hands the move to File.renameTo, which reports failure by returning false rather than
        // throwing.
        return File(oldFilePath).renameTo(File(newFilePath))
    }

    fun copyFileTo(srcFile: String?, destFile: String?): Boolean {
        return copyFileTo(File(srcFile), File(destFile))
    }

    /**
     * 复制文件
     *
     * @param srcFile
     * 源文件File
     * @param destFile
     * 目标文件File
     * @return boolean 成功true、失败false
     */
    fun copyFileTo(srcFile: File, destFile: File): Boolean {
        var bRet = false
        // The source must be an existing regular file and the destination must not be an existing
        // directory. A missing destination is created by FileOutputStream, and an existing one is
        // truncated.
        if (srcFile.exists() && !srcFile.isDirectory && !destFile.isDirectory) {
            var inStream: FileInputStream? = null
            var outStream: FileOutputStream? = null
            try {
                inStream = FileInputStream(srcFile)
                outStream = FileOutputStream(destFile)
                // A 1 KB buffer copied until read returns 0 or -1, so a 2500-byte file is written
                // as 1024, 1024 and 452 bytes.
                val buf = ByteArray(1024)
                var bytesRead = inStream.read(buf)
                while (bytesRead > 0) {
                    outStream.write(buf, 0, bytesRead)
                    bytesRead = inStream.read(buf)
                }
                // Reached only after every write succeeded. Any exception leaves bRet false, and
                // whatever was already written stays in the destination.
                bRet = true
            } catch (e: Exception) {
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output be closed.
                try {
                    if (null != inStream) inStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    if (null != outStream) outStream.close()

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return bRet
    }

    /**
     * 把源目录的文件及文件夹递归复制到目标目录
     *
     * @param srcDir
     * 源文件File
     * @param destDir
     * 目标目录File
     * @return boolean 成功true、失败false
     */
    fun copyFilesTo(srcDir: File, destDir: File): Boolean {
        // destDir must already exist as a directory; only subfolders under it are created by
        // mkdirs. Returns true once the loop ends, whatever the individual copyFileTo calls
        // returned.
        if (srcDir.exists() && srcDir.isDirectory && destDir.isDirectory) {
            for (file in srcDir.listFiles()) {
                // The target keeps the source name, so src/a/b.mp3 copied into dest becomes
                // dest/a/b.mp3.
                val tar = File(destDir.absolutePath, file.name)
                if (file.isFile) {
                    copyFileTo(file, tar)
                } else {
                    tar.mkdirs()
                    copyFilesTo(file, tar)
                }
            }
            return true
        }
        return false
    }

    /**
     * Moves by copying then deleting. The source is deleted only after copyFileTo returns true,
     * and the delete result is not checked, so true can come back while the source file is still
     * there.
     */
    fun moveFileTo(srcFile: File, destFile: File): Boolean {
        return if (srcFile.exists() && !srcFile.isDirectory && !destFile.isDirectory) {
            if (copyFileTo(srcFile, destFile)) {
                delFile(srcFile)
                true
            } else false
        } else false
    }

    /**
     * Same walk as copyFilesTo. Only files are deleted, so emptied source subfolders are left in
     * place.
     */
    fun moveFilesTo(srcDir: File, destDir: File): Boolean {
        if (srcDir.exists() && srcDir.isDirectory && destDir.isDirectory) {
            for (file in srcDir.listFiles()) {
                val tar = File(destDir.absolutePath, file.name)
                if (file.isFile) {
                    moveFileTo(file, tar)
                } else {
                    tar.mkdirs()
                    moveFilesTo(file, tar)
                }
            }
            return true
        }
        return false
    }

    /**
     *
     * 根据本地文件生成二进制
     *
     */
    @Throws(IOException::class)
    fun file2byte(file: File?): ByteArray? {
        // A null file gives null rather than an exception.
        if (file == null) return null
        val inputs = FileInputStream(file)
        val bytes: ByteArray
        val length = file.length().toInt()
        // The Int from toInt is used only after this check, so a wrapped value for a file larger
        // than Integer.MAX_VALUE never reaches ByteArray.
        if (file.length() > Integer.MAX_VALUE) {
            println("this file is max ")
            inputs.close()
            return null
        }
        bytes = ByteArray(length)
        var offset = 0
        // read may return fewer bytes than asked for, so the loop advances offset until the array
        // is full. Getting -1 earlier leaves offset short of length, and the method returns null.
        while (offset < length) {
            val numRead = inputs.read(bytes, offset, length
                - offset)
            if (numRead < 0) break
            offset += numRead
        }
        inputs.close()
        if (offset < length) {
            println("file length is error")
            return null
        }
        return bytes

    }

    /**
     * 读取文件
     *
     * @param filePath
     */
    fun readFile(filePath: File): String? {
        // Returns null for a missing path or a directory, and also when opening or reading throws.
        if (!filePath.exists() || filePath.isDirectory) {
            return null
        }
        val sb = StringBuilder()
        val reader: BufferedReader

        try {
            reader = BufferedReader(FileReader(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        var line: String?
        try {
            while (true) {
                line = reader.readLine()
                if (null == line) break
                // Every line, the last one included, is followed by "\n", and readLine also
                // accepts \r\n and \r, so "a\r\nb" comes back as "a\nb\n".
                sb.append(line)
                sb.append("\n")
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun readFile(strPath: String?): String? {
        return readFile(File(strPath))
    }

    /**
     * Reads until -1 and then closes the caller's stream. ByteArrayOutputStream.toString() decodes
     * with the platform default charset. An IOException midway returns whatever bytes were
     * collected so far.
     */
    fun readInp(inputStream: InputStream): String {
        val outSteam = ByteArrayOutputStream()

        val buffer = ByteArray(1024)
        try {
            var len: Int
            while (true) {
                len = inputStream.read(buffer)
                if (len == -1) {
                    break
                }
                outSteam.write(buffer, 0, len)
            }
            inputStream.close()
            outSteam.close()
        } catch (ignored: IOException) {
        }

        return outSteam.toString()
    }

    /**
     * Same loop as readInp but returns the raw bytes; the caller's stream is closed once reading
     * succeeds.
     */
    fun inputStreamToByteArray(inputStream: InputStream): ByteArray {
        val outSteam = ByteArrayOutputStream()

        val buffer = ByteArray(1024)
        try {
            var len: Int
            while (true) {
                len = inputStream.read(buffer)
                if (len == -1) {
                    break
                }
                outSteam.write(buffer, 0, len)
            }
            outSteam.close()
            inputStream.close()
        } catch (ignored: IOException) {
        }

        return outSteam.toByteArray()
    }

    /**
     * 读取文件
     *
     * @param bufferedReader
     */
    fun readBuff(bufferedReader: BufferedReader?): String? {
        // Unlike readFile, lines are joined with no separator, so "a\nb" becomes "ab". A null
        // reader makes the !! throw, which the catch turns into a null result, as it does for any
        // read error.
        var sb: String? = ""
        try {
            while (true) {
                val line = bufferedReader!!.readLine()
                if (null == line) break
                sb += line

            }
            return sb
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }


    /**
     * 文件输入流写入本地文件中
     *
     * @param inputStream
     * @param absPath
     */
    fun inputStreamToFile(inputStream: InputStream, absPath: String?): Boolean {
        var result = false
        var fos: FileOutputStream? = null
        try {
            // Opened with append false, so existing content is replaced. The whole input is first
            // buffered in memory by inputStreamToByteArray, which also closes the input stream.
            fos = FileOutputStream(absPath, false)
            val buffer = inputStreamToByteArray(inputStream)
            fos.write(buffer)
            result = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * 通过文件的绝对路径生成流
     *
     * @param absPath
     */
    fun file2Inp(absPath: String?): InputStream? {
        // Returns a buffered stream the caller must close. Returns null when the path does not
        // exist or opening fails.
        val file = File(absPath)
        if (!file.exists()) return null

        try {
            return BufferedInputStream(FileInputStream(file))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 往文件写入
     *
     * @param filePath
     * @param content
     */
    fun writeText(filePath: File, content: String?): Boolean {
        creatFile(filePath)
        var bufferedWriter: BufferedWriter? = null
        try {
            // FileWriter opens without append, so existing content is overwritten, and it creates
            // the file if creatFile did not.
            bufferedWriter = BufferedWriter(FileWriter(filePath))

            bufferedWriter.write(content)
            // Flushed here, so a failed write is reported instead of being lost in the close below.
            bufferedWriter.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bufferedWriter?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return false
    }

    fun writeText(filePath: String?, content: String?): Boolean {
        return writeText(File(filePath), content)
    }

    /**
     * 往文件写入
     *
     * @param content
     * 文件内容，字节数组
     * @param file_path
     * 文件路径
     *
     */
    fun writeByteArrayToFile(content: ByteArray?, file_path: String?): Boolean {
        // canonicalPath resolves "." and ".." segments and symlinks before opening. use closes the
        // stream even if write throws. Any exception, including one from a null path or null
        // content, becomes false.
        return try {
            val file = File(file_path)
            val fos = FileOutputStream(file.canonicalPath)
            fos.use { it.write(content) }
            true
        } catch (e: Exception) {
            false
        }

    }

    /**
     * 往文件里面追加内容
     */
    fun appendText(filePath: File, content: String?): Boolean {
        creatFile(filePath)
        var fileWriter: FileWriter? = null
        try {
            // Opened in append mode, so the text goes after the existing bytes, encoded with
            // FileWriter's default charset.
            fileWriter = FileWriter(filePath, true)
            fileWriter.write(content)
            fileWriter.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fileWriter?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * Inserts content at pos by saving the tail: pos is 0 when header is true and the current
     * length when it is false. The bytes from pos to the end are copied to a temp file, then
     * content is written at pos and the saved tail after it. A file holding "world" with header
     * true and content "hello " becomes "hello world"; with header false the tail is empty, so
     * content is just appended.
     */
    fun appendText(filePath: String?, content: String, header: Boolean) {
        var fo: FileOutputStream? = null
        var fi: FileInputStream? = null
        var raf: RandomAccessFile? = null
        try {
            val temp = File.createTempFile("tmp", null)
            // The temp file lives in the default temp directory and is removed on JVM exit.
            temp.deleteOnExit()
            raf = RandomAccessFile(filePath, "rw")
            fo = FileOutputStream(temp)
            // FileOutputStream is unbuffered, so bytes written through fo can be read back through
            // fi, which is opened on the same temp file, without a flush.
            fi = FileInputStream(temp)
            var pos: Long = 0
            if (!header) {
                pos = raf.length()
            }
            raf.seek(pos)
            var buf = ByteArray(1024)
            var hasRead: Int
            while (true) {
                hasRead = raf.read(buf)
                if (hasRead <= 0) {
                    break
                }
                fo.write(buf, 0, hasRead)
            }
            raf.seek(pos)
            // Kotlin's toByteArray() encodes as UTF-8.
            raf.write(content.toByteArray())
            while (true) {
                hasRead = fi.read(buf)
                if (hasRead <= 0) {
                    break
                }
                raf.write(buf, 0, hasRead)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (null != fo) fo.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                if (null != fi) fi.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * 获取文件长度
     *
     * @param filePath
     */
    fun getLength(filePath: File): Long {
        // -1 marks a missing path, which is distinct from 0 for an empty file.
        return if (!filePath.exists()) -1 else filePath.length()
    }

    fun getLength(filePath: String): Long {
        return getLength(File(filePath))
    }

    /**
     * 获取文件名
     *
     * @param filePath
     * 文件路径
     * @return 文件名
     */
    fun getFileName(filePath: String): String? {
        val f = File(filePath)
        // Returns null for a path that does not exist, even though the name could be taken from
        // the string alone.
        return if (!f.exists()) null else f.name

    }

    /**
     * 判断文件或者文件夹是否存在
     *
     * @param filePath
     */
    fun exists(filePath: String?): Boolean {
        // A null or empty string returns false before a File is built, so the !! cannot fail.
        return if (TextUtils.isEmpty(filePath)) false else File(filePath!!).exists()
    }

    /**
     * 按时间排序，desc=true 降序，desc=false 升序
     */
    fun orderByDate(filePath: File, desc: Boolean): Array<File> {
        val files = filePath.listFiles()
        files.sortBy { it.lastModified() }
        val sortedFiles = filePath.listFiles()
        // Sorts ascending by lastModified. The Long difference is mapped to -1, 0 or 1 instead of
        // being cast to Int, since a cast would overflow for times far apart.
        Arrays.sort(sortedFiles, object : Comparator<File?> {
            override fun compare(f1: File?, f2: File?): Int {
                val diff = f1!!.lastModified() - f2!!.lastModified()
                return if (diff > 0) 1 else if (diff == 0L) 0 else -1
            }

            override fun equals(other: Any?): Boolean {
                return true
            }
        })
        if (desc) {
            // The clone only supplies an array of the right size and type; every slot is
            // overwritten, so [a, b, c] becomes [c, b, a].
            val newFiles = sortedFiles.clone()
            for (i in sortedFiles.indices) {
                newFiles[sortedFiles.size - 1 - i] = sortedFiles[i]
            }
            return newFiles
        }
        return sortedFiles
    }

    /**
     * 按文件名排序，文件夹排在文件前面
     */
    fun orderByName(filePath: File, desc: Boolean): Array<File> {
        val files = filePath.listFiles()
        // Directories come before files, then names are ordered with String.compareTo, which is
        // case-sensitive, so "B" sorts before "a". With desc the whole order is reversed, which
        // puts files before folders.
        Arrays.sort(files, object : Comparator<File?> {
            override fun compare(o1: File?, o2: File?): Int {
                if (o1!!.isDirectory && o2!!.isFile) return -1
                if (o1.isFile && o2!!.isDirectory) return 1
                return o1.name.compareTo(o2!!.name)
            }
        })
        if (desc) {
            val newFiles = files.clone()
            for (i in files.indices) {
                newFiles[files.size - 1 - i] = files[i]
            }
            return newFiles
        }
        return files
    }

    /**
     * 按文件大小排序
     */
    fun orderByLength(filePath: File, desc: Boolean): Array<File> {

        val files = filePath.listFiles()
        // The length difference is mapped to -1, 0 or 1 as in orderByDate. Arrays.sort on objects
        // is stable, so files of equal size keep their listing order.
        Arrays.sort(files, object : Comparator<File?> {
            override fun compare(f1: File?, f2: File?): Int {
                val diff = f1!!.length() - f2!!.length()
                return if (diff > 0) 1 else if (diff == 0L) 0 else -1
            }

            override fun equals(other: Any?): Boolean {
                return true
            }
        })
        if (desc) {
            val newFiles = files.clone()
            for (i in files.indices) {
                newFiles[files.size - 1 - i] = files[i]
            }
            return newFiles
        }
        return files
    }

    /**
     * 筛选文件名包含指定字符的文件
     */
    fun filter(files: Array<File>?, filter: String?): List<File> {
        // Case-sensitive substring match on the name. A null array gives an empty list.
        val ret = ArrayList<File>()
        if (files != null) {
            for (file in files) {
                if (file.name.contains(filter!!)) {
                    ret.add(file)
                }
            }
        }
        return ret
    }

    /**
     * 查找文件夹下包含有指定字符的文件
     *
     * @param file
     * @param filterName
     */
    fun fileNameFilter(file: File, filterName: String?): Array<File>? {
        // Returns null when file is not a directory; otherwise only the entries whose names
        // contain filterName are listed.
        return if (!file.isDirectory) null else file.listFiles(FileFilter { pathname -> pathname.name.contains(filterName!!) })
    }

    /**
     * Public String entry point for the private File overload below.
     */
    fun getFiles(fileDir: String): Array<File>? {
        return getFiles(File(fileDir))
    }

    /**
     * 获取文件夹下面的文件
     *
     * @param fileDir
     * 文件夹路径
     * @return 如果文件夹无法访问则返回null
     */
    private fun getFiles(fileDir: File): Array<File>? {
        return if (!fileDir.isDirectory) null else fileDir.listFiles()
    }

    /**
     * Null gives "--". Lengths of 1 MB and up are shown in MB and those of 1024 bytes and up in
     * KB, each through toScaleString with scale 1. For 1536 bytes, toScaleString gets 1.5 and "
     * KB" is appended to its result. Smaller values, negatives included, print as raw bytes, so -1
     * from getLength becomes "-1 B".
     */
    fun formatFileLength(length: Long?): String {
        if (length == null) return "--"
        val mb: Long = 1024 * 1024
        return if (length >= mb) {
            toScaleString(length / mb.toFloat(), 1) + " MB"
        } else if (length >= 1024) {
            toScaleString(length / 1024.0f, 1) + " KB"
        } else if (length < 1024) {
            "$length B"
        } else {
            "0 KB"
        }
    }
}
