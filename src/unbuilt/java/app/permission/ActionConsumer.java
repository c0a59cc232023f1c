/*
 * Multi-purpose callback for stream and task plumbing; kind changes behavior only in accept and
 * toString. accept drops its input when kind is 9 and otherwise reports it as an undeliverable
 * error. apply folds a list of results into one, cancel releases the usage handle, and onSubscribe
 * and then do nothing.
 */
package app.permission;

import app.util.AppContext;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import consumers.ValueConsumer;
import consumers.ValueMapper;

import errors.MissingHandlerException;

import java.util.List;

import operators.EmptyStream;

import stream.Stream;

import usage.CancelCallback;
import usage.SubscribeCallback;
import usage.UsageHandle;

public final class ActionConsumer
implements ValueConsumer, Continuation, SubscribeCallback, CancelCallback, ValueMapper {

    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    private void discard(Object ignored) {}

    @Override
    public void onSubscribe(UsageHandle usage) {}

    @SuppressWarnings({"unchecked"})
    @Override
    public Object apply(Object input) {
        // An empty list yields the empty stream, so nothing is emitted; otherwise one
        // PermissionResult is combined from the whole list.
        return ((List) input).isEmpty()
                ? EmptyStream.INSTANCE
                : Stream.just(new PermissionResult((List<PermissionResult>) input));
    }

    @Override
    public void cancel(UsageHandle usage) {
        usage.release();
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    @Override
    public void accept(Object input) {
        if (kind == 9) {
        } else {
            // Any kind other than 9 treats the input as a Throwable; a non-Throwable input throws
            // ClassCastException here.
            Throwable throwable = (Throwable) input;
            // Wraps the error so the message names the missing onError handler; a null input gets
            // a NullPointerException as the cause.
            AppContext.onErrorUndeliverable(
                    new MissingHandlerException(
                            "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                                    + throwable,
                            throwable == null ? new NullPointerException() : throwable));
        }
    }

    @Override
    public String toString() {
        return (kind == 9 ? "EmptyConsumer" : super.toString());
    }
}
