/*
 * Tracks transfer progress as bytes done, total bytes and a whole percentage. When built from a
 * result, it marks completion with -1 values and carries that result. Sizes are accumulated with
 * the add methods, and the percentage changes only when updateProgress is called.
 */
package net.welrolor;

public class Progress<T> {
    private int progress;

    private long currentSize;

    private long totalSize;

    private T result;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public Progress(T file) {
        this(-1, -1, -1);
        this.result = file;
    }

    public void addCurrentSize(long add) {
        currentSize += add;
    }

    public void addTotalSize(long add) {
        totalSize += add;
    }

    public int getProgress() {
        return progress;
    }

    public T getResult() {
        return result;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isCompleted() {
        return progress == -1;
    }

    public void updateProgress() {
        // Multiplying before dividing keeps precision: 250 of 1000 bytes gives 25. totalSize must
        // be non-zero, or the long division throws ArithmeticException.
        progress = (int) ((currentSize * 100) / totalSize);
    }

    @Override
    public String toString() {
        return "Progress{" +
                "progress=" + progress +
                ", currentSize=" + currentSize +
                ", totalSize=" + totalSize +
                ", mResult=" + result +
                '}';
    }
}
