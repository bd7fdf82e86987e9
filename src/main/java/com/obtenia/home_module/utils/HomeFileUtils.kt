/*
 * Reads an asset fully into a byte array and returns null when opening or reading throws
 * IOException.
 */
package com.obtenia.home_module.utils

import android.content.Context
import android.content.res.AssetManager

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/*
* 读取assets中的文件,返回其字节内容
* */
class HomeFileUtils {

    companion object {

        fun getAssertsFile(context: Context, fileName: String): ByteArray? {

            var result: ByteArray ?= null
            val assetManager: AssetManager = context.assets
            try {
                val inputStream: InputStream? = assetManager.open(fileName)
                if (inputStream != null) {
                    var bis: BufferedInputStream? = null
                    val data: ByteArray
                    try {
                        bis = BufferedInputStream(inputStream)
                        // The buffer is sized from available() and filled by a single read call.
                        data = ByteArray(bis.available())
                        bis.read(data)
                    } catch (e: IOException) {
                        // result is still null at this point, so a read failure returns null.
                        return result
                    } finally {
                        try {
                            // Close errors are ignored so that they cannot discard the data
                            // already read.
                            bis?.close()
                        } catch (e: Exception) {
                        }
                    }
                    result = data
                }
            } catch (e: IOException) {
                // A missing or unopenable asset ends up here, and null is returned.
                e.printStackTrace()
            }
            return result
        }
    }

}
