// Replacement for the VideoHandle (EpMedia) engine (not served): runs Debian's ffmpeg on a worker thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Launches the ffmpeg program installed at a fixed system path as a separate process, where
 * EpMedia calls the ffmpeg it bundles.
 */
public class EpEditor {

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final String FFPROBE = "/usr/bin/ffprobe";
    private static final Pattern OUT_TIME = Pattern.compile("out_time_us=(\\d+)");
    private static final Pattern DURATION = Pattern.compile("duration=([\\d.]+)");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Keeps only the output path, while EpMedia's OutputOption also takes width, height, frame
     * rate and bit rate.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Draws the video's pictures on it in order, keeping its sound, into the output. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", video.videoPath));
            StringBuilder graph = new StringBuilder();
            String last = "0:v";
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                args.addAll(Arrays.asList("-i", draw.picPath));
                graph.append('[').append(i + 1).append(":v]format=rgba,scale=").append(Math.round(draw.width))
                        .append(':').append(Math.round(draw.height));
                graph.append("[p").append(i).append("];[").append(last).append("][p").append(i).append("]overlay=")
                        .append(draw.x).append(':').append(draw.y).append("[v").append(i).append("];");
                last = "v" + i;
            }
            graph.append('[').append(last).append("]format=yuv420p[out]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[out]", "-map", "0:a?",
                    "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "copy", option.outPath));
            run(args, durationMs(probe(video.videoPath)), listener);
        }).start();
    }

    /**
     * Mixes the music (looped to the video's length) at audioVolume with the video's own sound at videoVolume;
     * a silent video gets the music alone. The picture is copied.
     */
    public static void music(String videoin, String audioin, String output, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        new Thread(() -> {
            String info = probe(videoin);
            long ms = durationMs(info);
            String graph = info.contains("codec_type=audio")
                    ? "[0:a]volume=" + videoVolume + "[o];[1:a]volume=" + audioVolume + "[m];[o][m]amix=inputs=2:duration=first[a]"
                    : "[1:a]volume=" + audioVolume + "[a]";
            run(Arrays.asList("-i", videoin, "-stream_loop", "-1", "-i", audioin, "-filter_complex", graph,
                    "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-t", String.valueOf(ms / 1000f), output),
                    ms, listener);
        }).start();
    }

    /** Runs ffmpeg with args (the output path last); durationMs is the output's length, for progress. */
    public static void execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        new Thread(() -> run(args, durationMs, listener)).start();
    }

    private static void run(List<String> args, long durationMs, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        File output = new File(args.get(args.size() - 1));
        int code;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher m = OUT_TIME.matcher(line);
                    if (m.matches() && durationMs > 0) {
                        float progress = Math.min(1f, Long.parseLong(m.group(1)) / 1000f / durationMs);
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                }
            }
            code = process.waitFor();
        } catch (IOException | InterruptedException e) {
            code = -1;
        }
        if (code == 0 && output.length() > 0) {
            MAIN.post(listener::onSuccess);
        } else {
            MAIN.post(listener::onFailure);
        }
    }

    /** ffprobe's stream types and duration lines for the file; empty when it cannot be read. */
    private static String probe(String path) {
        try {
            Process process = new ProcessBuilder(FFPROBE, "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                    "-of", "default=nw=1", path).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                StringBuilder out = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) out.append(line).append('\n');
                return out.toString();
            }
        } catch (IOException e) {
            return "";
        }
    }

    private static long durationMs(String probe) {
        Matcher m = DURATION.matcher(probe);
        return m.find() ? Math.round(Double.parseDouble(m.group(1)) * 1000) : 0;
    }
}
