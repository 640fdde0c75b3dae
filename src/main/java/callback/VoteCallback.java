package callback;

/** The answer of a vote editor: the vote the user confirmed, or cancel. */
public interface VoteCallback<T> {
    void onConfirm(T vote);

    void cancel();
}
