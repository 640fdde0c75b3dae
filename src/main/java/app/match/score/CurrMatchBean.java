/*
 * Plain holder of sport type, sport status, match date and current index, with a toString that
 * prints all four.
 */
package app.match.score;

public class CurrMatchBean {

    public int sportType;
    public int sportStatus;
    public String matchDate;
    public int currIndex;

    @Override
    public String toString() {
        return "CurrMatchBean{" +
                "sportType=" + sportType +
                ", sportStatus=" + sportStatus +
                ", matchDate='" + matchDate + '\'' +
                ", currIndex=" + currIndex +
                '}';
    }
}
