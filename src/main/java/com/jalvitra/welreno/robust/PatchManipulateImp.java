/*
 * Fetches from the server the list of hot patches for the installed build, makes sure each patch
 * file is on disk, and checks its MD5 before the patch is used. fetchPatchList builds Patch
 * entries whose local path is filesDir/welreno/<name>. ensurePatchExist downloads a missing file
 * to that path through saveToDisk. verifyPatch copies the file to a cache path and hashes it on
 * the way through copyAndCheckMd5 and toHexString. verifyPatch depends on ensurePatchExist running
 * first, because the copy throws when the local file is absent. Every method first asks PatchProxy
 * whether a loaded patch takes over the call, and if one does, it returns that result instead of
 * running its own body.
 */
package com.jalvitra.welreno.robust;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustApkHashUtils;
import com.welreno.common.tools.LogUtil;
import com.welreno.course.coursePlay.common.net.RetrofitUtils;
import com.welreno.router.RouterManager;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PatchManipulateImp extends PatchManipulate {

    /**
     * Shared by all instances of the class. PatchProxy.proxy reads it at the top of each method,
     * and when it holds no redirect for that method, the method runs its own body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 此函数是用来拉去服务器上补丁包的信息，通过接口获取现在已经在服务器上的patch列表，返回的list
     */
    @Override
    public List<Patch> fetchPatchList(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 895, new Class[]{Context.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Patch>) proxyResult.result;
        }
        // The hash identifies the installed build. It is sent in the request and is also stored on
        // every Patch that is returned.
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        Log.w("robust", "robustApkHash :" + robustApkHash);
        final List<Patch> patches = new ArrayList<>();
        try {
            CheckPatchRequest request = new CheckPatchRequest();
            request.appHash = robustApkHash;
            // If there is no user or the uid is not numeric, the exception is only logged and uid
            // stays unset, so the request still goes out without a user.
            try {
                request.uid = Integer.valueOf(RouterManager.INSTANCE.getUserRouter().getUserInfo().getUid());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //同步请求服务器上的补丁列表
            BaseResponse<List<YdlPatch>> response = RetrofitUtils.getRxRetrofit().create(PatchService.class).checkPatch(YdlRetrofitUtils.getMaps(request)).execute().body();
            if (response != null && response.code == 0 && response.data != null && response.data.size() > 0) {
                for (YdlPatch patchResponse : response.data) {
                    // Entries without a download link are dropped, so the result can be shorter
                    // than response.data.
                    if (!TextUtils.isEmpty(patchResponse.updateLink)) {
                        Patch patch = new Patch();
                        patch.setName(patchResponse.name);
                        patch.setMd5(patchResponse.patchMd5);
                        patch.setUrl(patchResponse.updateLink);
                        patch.setAppHash(robustApkHash);
                        // Two entries with the same name share one local file, so the second one
                        // finds the first one's file already present in ensurePatchExist.
                        String dirPath = context.getFilesDir() + File.separator + "welreno";
                        String itemPath = dirPath + File.separator + patch.getName();
                        patch.setLocalPath(itemPath);
                        patch.setPatchesInfoImplClassFullName("com.jalvitra.welreno.robust.patch.PatchesInfoImpl");
                        patches.add(patch);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return patches;
    }

    /**
     * 此方法是验证本地下载文件的md5值
     *
     * @return 补丁的md5是否校验通过
     */
    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, patch}, this, changeQuickRedirect, false, 896, new Class[]{Context.class, Patch.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //验证文件是否完整,比如md5等
        //通过copy 去验证patch文件的md5

        // verify and copy the file,change the patch's temp path
        patch.setTempPath(context.getCacheDir() + File.separator + "welreno" + File.separator + "patch");
        // The temp path set above is the same for every patch, so each verification overwrites the
        // previous copy. Any failure, including a missing local file, is rethrown as
        // RuntimeException. This method returns false only on an MD5 mismatch or when the temp
        // folder cannot be created.
        try {
            return copyAndCheckMd5(patch);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("copyAndCheckMd5 source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }

    /**
     * 拷贝并且验证patch的md5
     */
    private boolean copyAndCheckMd5(Patch patch) throws IOException, NoSuchAlgorithmException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{patch}, this, changeQuickRedirect, false, 897, new Class[]{Patch.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Throws when nothing exists at the local path, for example when ensurePatchExist has not
        // stored the file yet.
        File sourceFile = new File(patch.getLocalPath());
        if (!sourceFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File targetFile = new File(patch.getTempPath());
        File parentFile = targetFile.getParentFile();
        // Returns false without copying when the temp folder neither exists nor can be created.
        if (parentFile.exists() || parentFile.mkdirs()) {//文件夹创建成功或者文件夹已经存在
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // DigestInputStream feeds every byte it reads into digest, so one pass both copies the
            // file and hashes it. The streams are closed before digest() is read.
            try (InputStream in = new FileInputStream(sourceFile); DigestInputStream digIn = new DigestInputStream(in, digest); OutputStream out = new FileOutputStream(targetFile);) {
                int len = 0;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of file, which ends the loop. With a non-empty buffer it
                // never returns 0.
                while ((len = digIn.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            byte[] resultByteArry = digest.digest();
            String result = toHexString(resultByteArry);
            Log.w("robust", "md5:" + result);
            // Compares against the lowercase hex from toHexString. The comparison is
            // case-sensitive, so an expected MD5 written in uppercase does not match.
            return patch.getMd5().equals(result);
        } else {
            return false;
        }
    }

    /**
     * Turns a digest into lowercase hex with two characters per byte, so a 16-byte MD5 becomes 32
     * characters.
     */
    private String toHexString(byte[] resultByteArry) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultByteArry}, this, changeQuickRedirect, false, 898, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder sb = new StringBuilder();
        for (byte bite : resultByteArry) {
            // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -1 becomes
            // 255 and gives "ff" rather than "ffffffff".
            String hexStr = Integer.toHexString(bite & 0xFF);
            // Single-digit values are padded: byte 10 gives "a", which is written as "0a", so
            // every byte stays two characters wide.
            if (hexStr.length() == 1) {
                sb.append('0');
            }
            sb.append(hexStr);
        }
        return sb.toString();
    }

    /**
     * 此方法是决定如何检测patch文件存在，如果不存在，就去服务器下载
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{patch}, this, changeQuickRedirect, false, 899, new Class[]{Patch.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        File file = new File(patch.getLocalPath());
        //如果本地有这个补丁文件，则不从服务器上下载
        if (file.exists()) {
            return true;
        } else {
            // Downloads synchronously. A failed HTTP status, a null body or an IOException each
            // return false.
            Call<ResponseBody> download = RetrofitUtils.getRxRetrofit().create(PatchService.class).downloadFile(patch.getUrl());
            try {
                Response<ResponseBody> response = download.execute();
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                return saveToDisk(response.body(), patch.getLocalPath());
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.d("robust", Arrays.toString(e.getStackTrace()));
                return false;
            }
        }
    }

    /**
     * 保存到磁盘
     */
    private boolean saveToDisk(ResponseBody body, String path) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{body, path}, this, changeQuickRedirect, false, 900, new Class[]{ResponseBody.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            File destinationFile = new File(path);
            // Returns false when the parent folder is missing and cannot be created.
            if (destinationFile.getParentFile().exists() || destinationFile.getParentFile().mkdirs()) {//文件夹创建成功或者文件夹已经存在
                InputStream is = null;
                OutputStream os = null;
                try {
                    // The body is copied 4096 bytes at a time until read returns -1.
                    byte[] fileReader = new byte[4096];
                    is = body.byteStream();
                    os = new FileOutputStream(destinationFile);
                    while (true) {
                        int read = is.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        os.write(fileReader, 0, read);
                    }
                    os.flush();
                    Log.d("robust", "file downloaded");
                    return true;
                } catch (IOException e) {
                    // The partial file is deleted so that ensurePatchExist does not treat it as
                    // present on a later call.
                    destinationFile.delete();
                    return false;
                } finally {
                    // An IOException from either close reaches the outer catch and replaces the
                    // pending result with false, even after a complete download.
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }
            } else {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

}
