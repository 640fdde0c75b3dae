/*
 * Callback handed the Task it was registered on once that task completes.
 */
package app.task2;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
