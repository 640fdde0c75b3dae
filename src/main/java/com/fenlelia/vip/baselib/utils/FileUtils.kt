/*
 * Provides file-system helpers for directory checks, path conversion, recursive deletion,
 * recursive size totals and size formatting. Blank paths become null before any I/O. getDirSize
 * reports -1 for anything that is not an existing directory, and formatFileSize shows that as
 * "0.00K".
 */
package com.fenlelia.vip.baselib.utils

import android.annotation.SuppressLint

import java.io.File

object FileUtils {
    //判断目录是否存在
    fun isDir(file: File?):Boolean{
        return if(file!=null){
            file.exists()&&file.isDirectory
        }else{
            false
        }
    }

    /**
     * Whitespace-only paths give null, which deleteRecursive treats as false and getDirSize as -1.
     */
    fun getFileByPath(filePath:String): File?{
        return if(!isBlank(filePath)) File(filePath) else null
    }
    //删除文件
    fun deleteByPath(dirPath:String):Boolean{
        return deleteRecursive(getFileByPath(dirPath))
    }
    //获取格式化大小
    fun formatFileSize(size:Long):String{
        if(size.toInt()==-1){
            return "0.00K"
        }
        return formatSize(size)
    }
    /**
     * Steps by 1024 with two decimals in the default locale: 1536 gives "1.50KB".
     */
    @SuppressLint("DefaultLocale")
    private fun formatSize(size:Long): String {
        return when {
            size<0L -> {
                "0.00K"
            }
            size< 1024L -> {
                "%.2fB".format(size.toDouble())
            }
            size< 1048576L -> {
                "%.2fKB".format(size.toDouble()/1024)
            }
            size< 1073741824L -> {
                "%.2fMB".format(size.toDouble()/(1024*1024))
            }
            else -> {
                "%.2fGB".format(size.toDouble()/(1024*1024*1024))
            }
        }
    }
    private val HEX_DIGITS="0123456789ABCDEF".toCharArray()

    //递归删除文件
    fun deleteRecursive(file:File?):Boolean{
        file ?:return false
        if(!file.exists()){
            return true
        }
        if(!file.isDirectory){
            return false
        }
        val files=file.listFiles()
        if(files!=null &&files.isNotEmpty()){
            for (f in files){
                if(f.isFile){
                    if(!f.delete()){
                        return false
                    }
                }else if(f.isDirectory){
                    if(!deleteRecursive(f)){
                        return false
                    }
                }
            }
        }
        return file.delete()

    }
    //获取文件大小
    fun getDirSize(file: File?):Long{
        if(!isDir(file)){
            return -1
        }
        var dirSize=0L
        val files=file!!.listFiles()
        files?.let {
            for(f in it){
                dirSize += if(f.isDirectory)
                    getDirSize(f)
                else
                    f.length()
            }
        }
        return dirSize
    }
    fun getDirSizeByPath(dirPath:String):Long{
        return getDirSize(getFileByPath(dirPath))
    }

    private fun isBlank(s: String?):Boolean{
        if(s==null){
            return true
        }
        for(c in s){
            if(!Character.isWhitespace(c)){
                return false
            }
        }
        return true
    }

}
