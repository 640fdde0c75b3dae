/*
 * Immutable holder of one front flag, set in the constructor and printed by toString as
 * AppFrontBack{front=...}.
 */
package app.state;

public class AppFrontBack {

    public AppFrontBack(boolean front) {
        this.front = front;
    }

    private boolean front;

    public boolean isFront() {
        return front;
    }

    @Override
    public String toString() {
        return "AppFrontBack{" +
                "front=" + front +
                '}';
    }
}
