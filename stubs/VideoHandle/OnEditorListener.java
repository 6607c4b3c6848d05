// Replacement for the VideoHandle (EpMedia) listener (not served): how an edit ends, and its progress as 0..1.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
