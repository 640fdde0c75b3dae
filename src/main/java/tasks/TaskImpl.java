/*
 * Holds one task's outcome behind its own lock. Whichever of setResult or setException comes first
 * records its value or exception and marks the task complete, then notifyListeners runs the queued
 * listeners outside the lock. Complete listeners run on either outcome, and failure listeners only
 * when an exception was set. A listener added after completion runs at once on the calling thread.
 */
package tasks;

import app.task2.OnCompleteListener;
import app.task2.Task;

import java.util.ArrayList;
import java.util.List;

/** A Task completed once through setResult or setException; later calls are ignored. */
public class TaskImpl<TResult> extends Task<TResult> {
    private final List<OnCompleteListener<TResult>> completeListeners = new ArrayList<>();
    private final List<OnCompleteListener<TResult>> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized TResult getResult() {
        // Null both before completion and after a failure.
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(TResult result) {
        synchronized (this) {
            // Only the first completion counts; a second call is dropped and notifies nobody.
            if (complete) return;
            this.result = result;
            complete = true;
        }
        // Listeners are called after the lock is released, so a listener can call back into the
        // task without running under this lock.
        notifyListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) return;
            this.exception = exception;
            complete = true;
        }
        notifyListeners();
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            // The check and the add share the lock with the setters, so a listener is either
            // queued before completion or called below, never lost in between.
            if (!complete) {
                completeListeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        // On a successful task a late failure listener is not called.
        if (exception != null) listener.onComplete(this);
        return this;
    }

    private void notifyListeners() {
        // The lists are copied and cleared under the lock, so each listener runs once.
        List<OnCompleteListener<TResult>> toCall = new ArrayList<>();
        synchronized (this) {
            toCall.addAll(completeListeners);
            if (exception != null) toCall.addAll(failureListeners);
            completeListeners.clear();
            failureListeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toCall) listener.onComplete(this);
    }
}
