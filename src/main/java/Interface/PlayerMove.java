/*
 * Holds one turn as an immutable value that compares by value, so that Match can judge a module's
 * move by looking it up in the referee's set of legal moves and GameBoard.applyMove can read the
 * squares from it; the row and column getters unpack start and end for callers that work in plain
 * numbers.
 */
package Interface;

import java.util.Objects;

/**
 * A player's move: a pawn step from start to end when isMove is true, else a wall from start to
 * end. Equal by all four fields.
 */
public class PlayerMove {
    private final int playerId;
    /**
     * True for a pawn step; for a wall, start and end are grid points two apart, such as (3,2) and
     * (3,4).
     */
    private final boolean move;
    private final Coordinate start;
    private final Coordinate end;

    public PlayerMove(int playerId, boolean isMove, Coordinate start, Coordinate end) {
        this.playerId = playerId;
        this.move = isMove;
        this.start = start;
        this.end = end;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isMove() {
        return move;
    }

    public Coordinate getStart() {
        return start;
    }

    public Coordinate getEnd() {
        return end;
    }

    public int getStartRow() {
        return start.getRow();
    }

    public int getStartCol() {
        return start.getCol();
    }

    public int getEndRow() {
        return end.getRow();
    }

    public int getEndCol() {
        return end.getCol();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PlayerMove) {
            PlayerMove playerMove = (PlayerMove) other;
            // The order of the ends counts: a wall given as (3,4)-(3,2) is not equal to
            // (3,2)-(3,4), so it would not be found among legal moves listed the other way round.
            return playerId == playerMove.playerId && move == playerMove.move
                    && start.equals(playerMove.start) && end.equals(playerMove.end);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so HashSet lookups of moves agree with
        // equality.
        return Objects.hash(playerId, move, start, end);
    }

    @Override
    public String toString() {
        // MatchTest reads this layout from the log, looking for "isMove=true" and "end=(0, ", so
        // changing the format breaks those checks.
        return "PlayerMove{" +
                "playerId=" + playerId +
                ", isMove=" + move +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
