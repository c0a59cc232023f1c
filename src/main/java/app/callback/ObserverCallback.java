/*
 * Declares Reactive Streams style callbacks for a subscription, each item, and a final error or
 * completion.
 */
package app.callback;

import org.reactivestreams.Subscription;

public interface ObserverCallback{
    public void onSubscribe(Subscription subscription);
    public void onNext(Object o);
    public void onError(Throwable throwable);
    public void onComplete();

}
