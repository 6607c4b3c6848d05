/*
 * Observer whose only effect is handing the subscription's Disposable to the owning FrameView;
 * emitted values, errors and completion cause no further action.
 */
package app.frames;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 字符串观察者类
 * 用于接收和处理字符串类型的事件
 */
public class StringObserver implements Observer {

    private final FrameView owner;

    /**
     * 构造函数
     * 
     * @param owner 拥有者帧视图
     */
    public StringObserver(FrameView owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Overwrites any Disposable the owner held, so the owner keeps a handle to the latest
        // subscription only.
        owner.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // 将事件对象转换为字符串（当前实现中未使用）
        String s = (String) o;
    }

    @Override
    public void onError(Throwable e) {
        // 错误处理（当前实现为空）
    }

    @Override
    public void onComplete() {
        // 完成处理（当前实现为空）
    }
}
