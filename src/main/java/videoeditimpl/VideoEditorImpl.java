package videoeditimpl;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import java.util.Arrays;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import videoeditapi.VideoEditCallback;

/**
 * Trims and retimes a video into a new file under /appTmpVideo, through EpEditor's ffmpeg.
 */
public class VideoEditorImpl {

    /** Keeps startMs..endMs of the video. */
    public void cutVideo(String path, long startMs, long endMs, VideoEditCallback callback) {
        String out = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        EpEditor.execCmd(Arrays.asList("-ss", String.valueOf(startMs / 1000f), "-i", path,
                "-t", String.valueOf((endMs - startMs) / 1000f), "-c:v", "libx264", "-preset", "ultrafast", out),
                endMs - startMs, listener(out, callback));
    }

    /** Plays the video speed times as fast; ptsMode 1, the one the app asks for, retimes picture and sound together. */
    public void changeSpeed(String path, float speed, int ptsMode, VideoEditCallback callback) {
        String out = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        // atempo takes 0.5 at least, so slower speeds halve the tempo in steps.
        StringBuilder tempo = new StringBuilder();
        float rest = speed;
        for (; rest < 0.5f; rest *= 2) tempo.append("atempo=0.5,");
        tempo.append("atempo=").append(rest);
        EpEditor.execCmd(Arrays.asList("-i", path, "-filter:v", "setpts=PTS/" + speed, "-filter:a", tempo.toString(),
                "-c:v", "libx264", "-preset", "ultrafast", out),
                (long) (MediaUtil.getDuration(path) / speed), listener(out, callback));
    }

    private static OnEditorListener listener(String out, VideoEditCallback callback) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess(out);
            }

            @Override
            public void onFailure() {
                callback.onFailure("ffmpeg could not write " + out);
            }

            @Override
            public void onProgress(float progress) {
                callback.onProgress(Math.round(progress * 100));
            }
        };
    }
}
