/*
 * Holds a wall segment between two board coordinates and derives its orientation from them. Two
 * walls are equal only when their starts match and their ends match, so swapped endpoints make
 * unequal walls.
 */
package Engine;

import Interface.Coordinate;

public class Wall {
    public enum Orientation { HORIZONTAL, VERTICAL }
    private Coordinate start;
    private Coordinate end;
    private Orientation orientation;


    public Wall(Coordinate start, Coordinate end) {
        this.start = start;
        this.end = end;
        // Any pair of endpoints not sharing a row counts as vertical; no check is made that they
        // share a column.
        if(start.getRow() == end.getRow())
            this.orientation = Orientation.HORIZONTAL;
        else this.orientation = Orientation.VERTICAL;
    }

    public Coordinate getStart() {
        return start;
    }

    public Coordinate getEnd() {
        return end;
    }

    public Orientation getOrientation() { return orientation; }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Wall) {
            Wall wall = (Wall) other;
            return this.start.equals(wall.start) && this.end.equals(wall.end);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal walls have equal start and end, so summing their hashes stays consistent with
        // equals.
        return start.hashCode() + end.hashCode();
    }

    @Override
    public String toString() {
        return "Wall{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }
}
