/*
 * Builds a video's thumbnail strip. subscribe empties config.frames, opens the video, and works
 * out how many frameWidth-wide tiles cover the displayed length. For each tile it grabs a frame,
 * makes a square scaled bitmap and appends it with its rect to config.frames, calling
 * host.postInvalidate after each. host.stopped is checked before every frame, the retriever is
 * always released, and one empty string is emitted only when extraction finishes without throwing.
 */
package app.frames;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.List;

import paths.PathUtil;

/**
 * 帧提取任务类
 * 负责从视频中提取帧
 */
public class FrameExtractTask implements ObservableOnSubscribe<String> {

    public final FrameView host;
    public final FrameConfig config;
    public final String videoPath; // 视频路径

    /**
     * 构造函数
     * 
     * @param host 帧视图对象
     * @param config 帧配置对象
     * @param videoPath 视频路径
     */
    public FrameExtractTask(FrameView host, FrameConfig config, String videoPath) {
        this.host = host;
        this.config = config;
        this.videoPath = videoPath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws IOException {
        List<FrameConfig.FrameItem> items = config.frames;
        // 清空之前的帧列表
        if (items != null && items.size() > 0) {
            // Resetting keeps a rerun from stacking new tiles onto the old strip.
            config.frames.clear();
        }

        // 初始化MediaMetadataRetriever用于获取视频帧
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // URLs go through a Uri with the host's context; anything else is treated as a local
            // file path.
            if (PathUtil.isUrl(videoPath)) {
                // 按Uri方式设置数据源
                retriever.setDataSource(host.context, Uri.parse(videoPath));
            } else {
                // 否则直接按路径设置数据源
                retriever.setDataSource(videoPath);
            }

            // 显示范围的长度
            int displayLength = (int) ((config.duration / config.scale) * host.displayWidth);
            Log.d(host.logTag, "显示的长度：" + displayLength + "每一帧的宽度：" + host.frameWidth);
            // 计算显示范围内需要提取的帧数
            int frameCount = (int) Math.ceil((double) displayLength / host.frameWidth);
            // 计算每帧之间的时间间隔（毫秒）
            final long interval = config.duration / frameCount;

            // Example: duration 10000 ms with scale 10000 and displayWidth 1000 gives
            // displayLength 1000; with frameWidth 100 that is 10 frames spaced 1000 ms apart, so
            // frame 3 sits 3,000,000 µs past startTime, and ceil adds one partly visible tile when
            // the length is not a multiple of frameWidth.
            Log.d(host.logTag, "需要获取的帧图片的长度为：" + frameCount + "间隔多少毫秒取一帧：" + interval);
        
            // 循环提取每一帧
            for (int i = 0; i < frameCount && !host.stopped; i++) {
                // 计算帧的时间点（微秒）
                long frameTime = ((interval * i) * 1000L) + (config.startTime * 1000L);
                // 确保时间点不超过总结束时间
                if (frameTime > config.endTime * 1000L) frameTime = config.endTime * 1000L;
            
                // 获取当前时间点的视频帧
                Bitmap frameBitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A null frame skips index i and leaves an empty gap in the strip, because the
                // rect below is placed by i rather than by the list size.
                if (frameBitmap != null) {
                    // 复制帧图像并处理
                    Bitmap copy = frameBitmap.copy(Bitmap.Config.RGB_565, true);
                    // The copy and the processed bitmap are recycled only after scaling, since
                    // createScaledBitmap still reads from bitmap.
                    Bitmap bitmap = FrameView.processFrame(host, copy);
                    frameBitmap.recycle(); // 回收原始帧

                    // 缩放帧图像到适合的大小
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, host.frameWidth, host.frameWidth, true);

                    Log.d(host.logTag, "当前第" + i + "帧图片宽高：" + scaled.getWidth() + "------" + scaled.getHeight() +
                            "取帧时间点：：" + frameTime);

                    // 计算帧在时间轴上的位置
                    Rect area = new Rect();
                    // Tile i spans columns i*frameWidth to (i+1)*frameWidth at full host height;
                    // with frameWidth 100, i = 3 covers 300 to 400.
                    area.left = i * host.frameWidth;
                    area.top = 0;
                    area.bottom = host.height;
                    area.right = area.left + host.frameWidth;

                    // 将帧添加到列表中
                    FrameConfig.FrameItem item = new FrameConfig.FrameItem(area, scaled);
                    config.frames.add(item);
                    // 请求重绘
                    host.postInvalidate();
                    // 回收中间结果
                    copy.recycle();
                    bitmap.recycle();
                }
            }
        } finally {
            // Runs even when a frame fetch throws, and in that case the emitter's onNext below is
            // never reached.
            retriever.release();
        }
        // 发送空结果表示完成
        emitter.onNext("");
    }
}
