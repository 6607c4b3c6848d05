// Replacement for the bottom track view library's slider listener (not served): times in ms.
package trackview;

public interface ClipVideoListener {
    /** duration, the kept start and end, the slider's time and how far it moved. */
    void clipLeftSliderChange(long duration, long start, long end, long position, long dx);

    void clipRightSliderChange(long duration, long start, long end, long position, long dx);

    void cropFirstLeftSliderChange(long position, long start, long end, long currentTime, long dt);

    void cropFirstRightSliderChange(long position, long start, long end, long currentTime, long dt);

    void cropSecondLeftSliderChange(long position, long start, long end, long currentTime, long dt);

    void cropSecondRightSliderChange(long position, long start, long end, long currentTime, long dt);

    void splitFirstSliderChange(long position, long start, long end, long currentTime, long dt);

    void splitSecondSliderChange(long position, long start, long end, long currentTime, long dt);
}
