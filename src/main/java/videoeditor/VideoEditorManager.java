package videoeditor;

import videoeditimpl.VideoEditorImpl;

/**
 * The editor the screens use.
 */
public class VideoEditorManager {
    public static final VideoEditorImpl editor = new VideoEditorImpl();
}
