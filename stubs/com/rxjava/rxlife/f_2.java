// Stand-in for RxLife's lifecycle-bound Observable: a(observer) subscribes, and the subscription is
// disposed once the owner's lifecycle is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void a(Observer<? super T> observer) {
        // Only observers that are themselves Disposable get disposed here, while RxLife wraps
        // every observer so that each one ends on destroy.
        if (observer instanceof Disposable) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Disposable) observer).dispose();
                }
            });
        }
        upstream.subscribe(observer);
    }
}
