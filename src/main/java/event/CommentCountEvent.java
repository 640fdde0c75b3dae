package event;

/**
 * Posted by a comment's detail page when its reply count or like changes, so the article page
 * updates the same comment.
 */
public class CommentCountEvent {
    private final int count;
    private final int commentId;
    private final Boolean liked;

    public CommentCountEvent(int count, int commentId, boolean liked) {
        this.count = count;
        this.commentId = commentId;
        this.liked = liked;
    }

    public int getCount() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    public Boolean getLiked() {
        return liked;
    }

    /** The article page reads the same flag under this name. */
    public Boolean getReplyFlag() {
        return liked;
    }
}
