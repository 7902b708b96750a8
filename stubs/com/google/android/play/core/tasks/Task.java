// Stand-in for Play Core tasks (Task): a result that calls its completion listeners.
package com.google.android.play.core.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
