/*
 * Sends one picked image as a multipart upload and reports back through an UploadCallback on the
 * Android main thread. upload picks a local file path, posts it as the form field "file", and lets
 * ResponseTransformer turn a non-success envelope into an error. On success it overwrites the
 * media's path with the returned URL before calling onSuccess.
 */
package app.net;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a picked image to the server; on success the media's path is the file's URL there.
 */
public class ImageUploader {

    public interface UploadCallback {
        void onSuccess(LocalMedia media);

        void onError(String error);
    }

    private final UploadCallback callback;

    public ImageUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload(LocalMedia media) {
        // Prefers the compressed copy, then the real path, then getPath; if all three are null,
        // new File throws NullPointerException before any request is made.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getRealPath();
        if (path == null) {
            path = media.getPath();
        }
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        RetrofitApiProvider.api().uploadFile(part)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    media.setPath(url);
                    callback.onSuccess(media);
                }, throwable -> callback.onError(throwable.getMessage()));
    }
}
