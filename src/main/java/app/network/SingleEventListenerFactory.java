/*
 * Gives OkHttp the same EventListener for every Call, so one listener receives the events of every
 * call made by a client using this factory and has to handle calls that run at the same time.
 */
package app.network;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 单例EventListener工厂：每个Call都返回同一个EventListener
 */
public final class SingleEventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public SingleEventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(Call call) {
        return this.listener;
    }
}
