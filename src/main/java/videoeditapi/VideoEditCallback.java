package videoeditapi;

/**
 * How a video edit ends, reported on the main thread: progress in percent, the new file's path or why it failed.
 */
public interface VideoEditCallback {
    void onProgress(int progress);

    void onFailure(String errMsg);

    void onSuccess(String outPutPath);
}
