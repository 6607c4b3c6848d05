// Replacement for the VideoHandle (EpMedia) edit description (not served): a video and the pictures to draw on it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
