package Interface;

import java.util.Objects;

/**
 * A square of the board, or a grid point between squares when it is a wall's end. Equal by value.
 */
public class Coordinate {
    private final int row;
    private final int col;

    public Coordinate(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Coordinate) {
            Coordinate coordinate = (Coordinate) other;
            return row == coordinate.row && col == coordinate.col;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This hash matches equals, so equal squares meet as keys in HashSet and HashMap.
        return Objects.hash(row, col);
    }

    @Override
    public String toString() {
        // The "(row, col)" form is what MatchTest looks for in logged moves, as in "end=(0, ".
        return "(" + row + ", " + col + ")";
    }
}
