package d.i.c;

/**
 * A calendar time to the second (push log lines start with one), ordered field by field.
 */
public class DateInfo implements Comparable<DateInfo> {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public int compareTo(DateInfo other) {
        int[] mine = {year, month, day, hour, minute, second};
        int[] theirs = {other.year, other.month, other.day, other.hour, other.minute, other.second};
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] != theirs[i]) {
                return mine[i] < theirs[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
