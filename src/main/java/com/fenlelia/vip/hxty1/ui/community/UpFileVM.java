/*
 * Uploads a local video in parts and reports the result through one LiveData. uploadVideo
 * registers the observer and asks the repository for an upload id. When the id arrives,
 * startUpload optionally compresses the video on an io thread, splitFile cuts the file into
 * numbered part files, and buildParts turns each into a retrying request. uploadParts runs those
 * requests in a sliding window and collects a JSON tag per finished part under a lock. Once every
 * tag is in, completeUpload ends the upload, publishes the video URL or a failure, and deletes the
 * part files.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.callback2.CommunityRepository;

import callback2.HandlerResultCallback;
import callback2.ResultCallback;

import com.google.gson.JsonObject;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.community.bean.DepartFile;
import com.fenlelia.vip.hxty1.ui.community.bean.UpPartBean;

import app.log.Logger;

import app.resources.StringRes2;

import app.util.FileUtils;

import capture.store.ExecutorHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

public class UpFileVM extends BaseViewModel {

    /**
     * Repository that makes the server calls: fetching the upload id, sending each part and ending
     * the upload.
     */
    private CommunityRepository uploader =new CommunityRepository();
    /**
     * The single result channel for the whole upload: it is set to the video URL on success, or to
     * a failure carrying the a8 string on any error.
     */
    private LiveDataWrap<String> uploadResult=new LiveDataWrap<>();
    /**
     * Part size in bytes, 5 MiB; splitFile doubles it in place when a file would need more than 60
     * parts, and the doubled value stays in the field for later calls on this instance.
     */
    private long chunkSize=5*1024*1024;

    public UpFileVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 根据分片生成任务
     */
    private List<ObservableSource<UpPartBean>> buildParts(final String uploadId, List<DepartFile>each){
        // Each part becomes a cold source that sends nothing until uploadParts subscribes to it,
        // and each gets its own RetryDelay so retry counts are not shared between parts; null
        // entries are skipped, so the list can be shorter than the input.
        List<ObservableSource<UpPartBean>>_parts=new ArrayList<>();
        for (DepartFile departFile : each) {
            if(departFile!=null){
                ObservableSource<UpPartBean>part=uploader.uploadPart(departFile.getFile(),departFile.getFile().length(),null, departFile.getPartNumber(), uploadId).retryWhen(new RetryDelay(3));
                _parts.add(part);
            }
        }
        return _parts;
    }

    /**
     * 并发上传
     * @param count 并发数
     */
    private void  uploadParts(final List<ObservableSource<UpPartBean>> parts,final List<String>tags,final int totalBlock,final String uploadId,final List<DepartFile>each,int count){
            // Works as a sliding window: the first call subscribes to up to count parts, and each
            // finished part pulls in exactly one more (count 1), so no more than the initial count
            // are in flight; with 9 parts and count 6, parts 1-6 start and each of the next three
            // results starts one of the remaining three.
            if(parts==null||parts.size()==0)return;
            final List<ObservableSource<UpPartBean>>datas=new ArrayList<>();
            if(parts.size()<=count){
                count=parts.size();
            }
            for (int i = 0; i < count; i++) {
                datas.add(parts.get(i));
            }
            Logger.debugTagged("UpFileVM","@@@up--->totalBlock="+totalBlock);
            Logger.debugTagged("UpFileVM","@@@up--->count="+count);
            if(datas.size()>0){
                // The batch is removed before subscribing so that a later call cannot pick the
                // same sources again.
                parts.removeAll(datas);
                addDisposable(Observable.merge(datas).subscribeOn(ExecutorHolder.getExecutor()).observeOn(ExecutorHolder.getExecutor()).subscribe(new Consumer<UpPartBean>(){


                    @Override
                    public void accept(UpPartBean s) throws Exception {
                        // Results can arrive on different executor threads, so appending to tags
                        // and checking for completion are done under the tags lock.
                        synchronized (tags) {
                            JsonObject object=new JsonObject();
                            object.addProperty("partNumber",s.getPartNumber());
                            object.addProperty("etag",s.getEtag());
                            tags.add(object.toString());
                            Logger.debugTagged("UpFileVM","@@@up--->tags.size="+tags.size());
                            // Completion is decided by count, not order: once totalBlock entries
                            // exist, they are sent in arrival order, each carrying its own
                            // partNumber.
                            if(tags.size()==totalBlock){
                                completeUpload(tags,uploadId,each);
                            }else if(tags.size()>0&&parts.size()>0){
                                uploadParts(parts,tags,totalBlock,uploadId,each,1);
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                        // A part that still fails after its retries ends this stream, which starts
                        // no further parts, and the failure is reported with -1 rather than the
                        // server's code.
                        uploadResult.setFailure(-1, ResourceUtils.getString(StringRes2.a8));
                        Logger.debugTagged("UpFileVM","@@@up--->上传败，errCode="+errorInfo.getErrorCode()+", errMsg="+errorInfo.getErrorMsg());
                    }
                }));
            }
    }

    /**
     * 上传所有
     */
    @SuppressLint("CheckResult")
    private void uploadAllParts(final List<ObservableSource<UpPartBean>>parts,final String uploadId, List<DepartFile>each){
        // totalBlock is fixed from the list size before uploadParts begins removing entries from
        // that same list.
        final int totalBlock=parts.size();
        final List<String>tags=new ArrayList<>();
        uploadParts(parts,tags,totalBlock,uploadId,each,6);
    }

    /**
     * Retry policy for retryWhen: each error is mapped to a 3 s timer, which resubscribes the
     * part, until maxCount errors have been retried, and the next error is passed on and fails the
     * part; with 3 a part gets at most four attempts, and the counter lives in the instance and is
     * never reset.
     */
    static class RetryDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
        private int retryCount;
        private int maxCount;
        public RetryDelay(int maxRetryCount) {
            this.maxCount = maxRetryCount;
        }
        @Override
        public Observable<?> apply(Observable<? extends Throwable> apiCall) throws Exception {
            return apiCall.flatMap(throwable -> {
                if (++retryCount <= maxCount) {
                    //延迟3s
                    return Observable.timer(3000, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            });
        }
    }

    /**
     * 请求uploadId，成功后开始上传
     */
    private void requestUploadId(final String path, final boolean isPress){
        // The upload id is requested with the file name without its extension, and nothing is
        // compressed or split until onData delivers it.
        String nameWithoutExtension = FileUtils.getNameWithoutExtension(path);
        addDisposable(uploader.fetchSupportId(nameWithoutExtension, new HandlerResultCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                uploadResult.setFailure(errorCode, ResourceUtils.getString(StringRes2.a8));
            }

            @Override
            public void onData(String uploadId) {
                Logger.debugTagged("UpFileVM","@@@up--->upId="+uploadId);
                startUpload(uploadId,path,isPress);
            }
        }));
    }

    /**
     * 视频压缩
     */
    private String compressVideo(String path){
        // Duration in milliseconds, or 0 when it could not be read, is passed to the builder
        // chain.
        int duration = getVideoDuration(path);
        File movileDir = getMovieDir();
        // Output always goes to the same fixed file name in the movie directory, so each
        // compression replaces the previous output.
        String tagertPath = new File(movileDir, "_speed_video" +".mp4").getAbsolutePath();

        try {
            xk.e_2.b(ResourceUtils.getContext())
                    .r(path)
                    .s(tagertPath)
                    .v(0)
                    .q(duration)
                    .u(1.0F)
                    .p(true)
                    .t();
            return tagertPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null makes startUpload fall back to the original, uncompressed file.
        return null;
    }

    /**
     * 文件分割，并发上传
     * @param uploadId
     * @param videoFile
     */
    private void splitAndUpload(String uploadId, File videoFile) {
        try {
            Logger.debugTagged("UpFileVM","@@@up--->开始文件分割");
            // A file that cannot be opened throws FileNotFoundException, which is reported as a
            // failure like any other exception here; an empty list, as from a zero-length file,
            // uploads nothing and sets no result.
            List<DepartFile> each=splitFile(videoFile);
            if(each!=null&&each.size()>0){
                List<ObservableSource<UpPartBean>>parts=buildParts(uploadId,each);
                Logger.debugTagged("UpFileVM","@@@up--->开始文上传");
                uploadAllParts(parts,uploadId,each);

            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadResult.setFailure(-1, ResourceUtils.getString(StringRes2.a8));
        }
    }

    /**
     * 上传完成
     */
    @SuppressLint("CheckResult")
    private void completeUpload(List<String> tags,String uploadId,List<DepartFile>each){
        //完成上传
        addDisposable(uploader.endUpload(tags,uploadId,new ResultCallback<String>() {
            @Override
            public void onSuccess(String videoUrl) {
                Logger.debugTagged("UpFileVM","@@@up--->上报完成成功，videoUrl="+videoUrl);
                uploadResult.setData(videoUrl);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                uploadResult.setFailure(-1, ResourceUtils.getString(StringRes2.a8));
                Logger.debugTagged("UpFileVM","@@@up--->上报完成失败，errCode="+errCode+", errMsg="+errMsg);
            }
        }));

        // Part files are deleted as soon as the request is issued, without waiting for its result;
        // endUpload is given only the tags, not the files.
        if (each != null) {
            for (DepartFile departFile : each) {
                if (departFile.getFile().exists()) {
                    departFile.getFile().delete();
                }
            }
        }
    }

    /**
     * 文件分割
     */
    private List<DepartFile>splitFile(File sFile) throws FileNotFoundException{
        List<DepartFile>parts = new ArrayList<>();
        // Ceiling division: 12 MiB over 5 MiB gives 2 with a remainder, so 3.
        long part = sFile.length() / chunkSize;// 分割的份数
        part = part + (sFile.length() % chunkSize == 0 ? 0 : 1);
        //超过60份时分片大小加倍
        if(part>60){
            // Example: 400 MiB needs 80 parts at 5 MiB, so the size becomes 10 MiB and the count
            // becomes 40.
            chunkSize=chunkSize*2;
            part = sFile.length() / chunkSize;// 分割的份数
            part = part + (sFile.length() % chunkSize == 0 ? 0 : 1);
        }
        boolean isAliquot = sFile.length() % chunkSize == 0 ? true : false;
        long restFileSize = sFile.length() % chunkSize;
        File partFile = null;
        RandomAccessFile randomFile = new RandomAccessFile(sFile, "r");
        try {
        // A zero-length file gives part 0, takes this branch with no iterations and returns an
        // empty list; a file no larger than one chunk takes the else branch and is copied whole as
        // part 1.
        if(part!=1){
            for (int i = 0; i < part; i++) {
                int j = i + 1;
                if (isAliquot) {
                    partFile = FileUtils.writePartFile(chunkSize*i, sFile, chunkSize, "seperateFile" + i, randomFile);
                    parts.add(new DepartFile(partFile,j));
                } else {
                    // When the size does not divide evenly, the last slot writes nothing and the
                    // remainder is added to the second-to-last part: for 12 MiB, part 1 is 5 MiB
                    // at offset 0, part 2 is 7 MiB at offset 5 MiB, and only two files are
                    // returned.
                    if (i == part - 1) {

                    } else if (i == part - 2) {
                        partFile = FileUtils.writePartFile(chunkSize*i, sFile, chunkSize + restFileSize, "seperateFile" + i, randomFile);
                        parts.add(new DepartFile(partFile,j));
                    } else {
                        partFile = FileUtils.writePartFile(chunkSize*i, sFile, chunkSize, "seperateFile" + i, randomFile);
                        parts.add(new DepartFile(partFile,j));
                    }
                }
            }
        }else{
            partFile = FileUtils.writePartFile(0, sFile, sFile.length(), "seperateFile" + 0, randomFile);
            parts.add(new DepartFile(partFile,1));
        }
        } finally {
        try {
            // Closed in finally so the handle is released even when writing a part throws.
            randomFile.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        }
        return parts;
    }

    @SuppressLint("CheckResult")
    private void startUpload(String uploadId,String videoSource,boolean isPress){
        File videoFile = new File(videoSource);
        // Compression runs on an io thread, and the split and upload then follow on that same
        // thread; without compression, splitAndUpload runs on whichever thread delivered the
        // upload id.
        if (isPress) {
            Observable.just(videoSource).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String videoPathSource) throws Exception {
                    Logger.debugTagged("UpFileVM","@@@up--->开始视频压缩");
                    String videoPathPress =compressVideo(videoPathSource);
                    Logger.debugTagged("UpFileVM","@@@up--->videoPathPress="+videoPathPress);
                    if(!TextUtils.isEmpty(videoPathPress)){
                        File file=new File(videoPathPress);
                        splitAndUpload(uploadId,file);
                    }else{
                        splitAndUpload(uploadId,videoFile);
                    }
                }
            });
        }else{
            splitAndUpload(uploadId,videoFile);
        }
    }

    public int getVideoDuration(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); //视频宽度
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//视频高度
            // Duration in milliseconds; if the metadata is missing, parseInt throws and 0 is
            // returned.
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public File getMovieDir() {
        File file = new File(FileUtils.getStorageDir(), "movie");
        file.mkdirs();
        return file;
    }

    public void uploadVideo(String videoSource,boolean isPress,LifecycleOwner owner,LiveDataObserver<String> observer) {
        Logger.debugTagged("UpFileVM","@@@up--->videoPathSource="+videoSource);
        Logger.debugTagged("UpFileVM","@@@up--->isPress="+isPress);
        // The observer is registered before the upload starts, so it receives the final URL or the
        // failure.
        uploadResult.observe(owner,observer);
        requestUploadId(videoSource,isPress);
    }
}
