package task;

/**
 * One piece of work in two steps: a background step from the input to a result, then a main-thread
 * step with that result (RxJavaUtils runs them). Callers override one method of each step under the
 * name they use; each step's methods hand on to the next name, so whichever one is overridden runs.
 */
public class AsyncLoadTask<T, R> {
    private final T input;
    private R output;

    public AsyncLoadTask(T input) {
        this.input = input;
    }

    public T getInput() {
        return input;
    }

    public R getOutput() {
        return output;
    }

    public void setOutput(R output) {
        this.output = output;
    }

    // ---- background step
    public R runInBackground(T input) {
        return doInBackground(input);
    }

    public R doInBackground(T input) {
        return doWork(input);
    }

    public R doWork(T input) {
        return doInIOThread(input);
    }

    public R doInIOThread(T input) {
        return loadInBackground(input);
    }

    public R loadInBackground(T input) {
        return load(input);
    }

    public R load(T input) {
        return null;
    }

    // ---- main-thread step
    public void onResult(R result) {
        onPostExecute(result);
    }

    public void onPostExecute(R result) {
        onSuccess(result);
    }

    public void onSuccess(R result) {
        onComplete(result);
    }

    public void onComplete(R result) {
        doInUIThread(result);
    }

    public void doInUIThread(R result) {
        onLoaded(result);
    }

    public void onLoaded(R result) {
    }

    /** The background step failed with this message (RxJavaUtils calls it before its error handler). */
    public void onError(String message) {
    }
}
