/* Stand-in for RxLife (com.rxjava.rxlife), which no registry here serves: ties an Observable to a LifecycleOwner. */
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RxLife {
    /** Delivers on the main thread and disposes the subscription when the owner is destroyed. */
    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> Observable.defer(() -> {
            Lifecycle lifecycle = owner.getLifecycle();
            AtomicReference<Disposable> subscription = new AtomicReference<>();
            LifecycleEventObserver watcher = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    subscription.get().dispose();
                }
            };
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onMain(() -> lifecycle.removeObserver(watcher)))
                    .doOnSubscribe(d -> {
                        subscription.set(d);
                        onMain(() -> {
                            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                                d.dispose();
                            } else if (!d.isDisposed()) {
                                lifecycle.addObserver(watcher);
                            }
                        });
                    });
        });
    }

    /** Lifecycle observers are added and removed on the main thread only. */
    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(action);
        }
    }
}
