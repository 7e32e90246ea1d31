package Engine;

import Interface.Coordinate;
import Interface.PlayerMove;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The state of a game on the 9x9 board: pawn locations, walls placed and walls left per player.
 * A wall (r,c)-(r,c+2) cuts (r-1,c)|(r,c) and (r-1,c+1)|(r,c+1); a wall (r,c)-(r+2,c) cuts
 * (r,c-1)|(r,c) and (r+1,c-1)|(r+1,c).
 */
public class GameBoard {
    static final int SIZE = 9;
    private Map<Integer, Coordinate> playerLocations;
    private Map<Integer, Integer> wallsRemaining;
    private Set<Wall> walls;

    /**
     * @param playerHomes the starting square of each player, by id; the board keeps a copy
     */
    public GameBoard(int numWalls, Map<Integer, Coordinate> playerHomes) {
        this.playerLocations = new HashMap<>(playerHomes);
        this.wallsRemaining = new HashMap<>();
        for (Integer id : playerHomes.keySet()) {
            wallsRemaining.put(id, numWalls);
        }
        this.walls = new HashSet<>();
    }

    /**
     * Moves the pawn to the end square, or places the wall and spends one of the player's walls.
     */
    public void applyMove(PlayerMove move) {
        if (move.isMove()) {
            // The end square is taken as given, with no check of distance, walls or pawns.
            setPlayerLocation(move.getPlayerId(), move.getEnd());
        } else {
            setWall(true, new Wall(move.getStart(), move.getEnd()));
            // An id that was not among the homes has no count, and unboxing it throws
            // NullPointerException. The count is not bounded here and can go below zero.
            wallsRemaining.put(move.getPlayerId(), wallsRemaining.get(move.getPlayerId()) - 1);
        }
    }

    /**
     * @return the orthogonally adjacent squares that no wall cuts off; pawns are not considered
     */
    public Set<Coordinate> getNeighbors(Coordinate coordinate) {
        Set<Coordinate> neighbors = new HashSet<>();
        int row = coordinate.getRow();
        int col = coordinate.getCol();
        for (Coordinate neighbor : new Coordinate[] {new Coordinate(row - 1, col),
                new Coordinate(row + 1, col), new Coordinate(row, col - 1), new Coordinate(row, col + 1)}) {
            if (canStep(coordinate, neighbor))
                neighbors.add(neighbor);
        }
        return neighbors;
    }

    /**
     * @return true when to is on the board, next to from, and no wall lies between them
     */
    public boolean canStep(Coordinate from, Coordinate to) {
        // Only the target is bounds-checked; from is taken as given.
        if (to.getRow() < 0 || to.getRow() >= SIZE || to.getCol() < 0 || to.getCol() >= SIZE)
            return false;
        int rowStep = Math.abs(from.getRow() - to.getRow());
        int colStep = Math.abs(from.getCol() - to.getCol());
        // Rules out diagonals, two-square steps and from equal to to.
        if (rowStep + colStep != 1)
            return false;
        // The edge between two squares is named by the lower row (or column) of the two.
        int upper = Math.min(from.getRow(), to.getRow());
        int left = Math.min(from.getCol(), to.getCol());
        for (Wall wall : walls) {
            Coordinate start = wall.getStart();
            if (wall.getOrientation() == Wall.Orientation.HORIZONTAL) {
                // Worked example: the horizontal wall (3,2)-(3,4) gives upper 2 with left 2 or 3,
                // cutting (2,2)|(3,2) and (2,3)|(3,3). The vertical wall (5,6)-(7,6) gives left 5
                // with upper 5 or 6, cutting (5,5)|(5,6) and (6,5)|(6,6).
                if (rowStep == 1 && upper == start.getRow() - 1
                        && (left == start.getCol() || left == start.getCol() + 1))
                    return false;
            } else if (colStep == 1 && left == start.getCol() - 1
                    && (upper == start.getRow() || upper == start.getRow() + 1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true when a pawn still in the game stands on the square
     */
    public boolean isOccupied(Coordinate coordinate) {
        // A removed player's pawn no longer counts, so its square reads as free.
        return playerLocations.containsValue(coordinate);
    }

    public Iterable<Wall> getWalls() {
        // The live set, not a copy; changes show through.
        return walls;
    }

    /**
     * Puts a wall on the board or takes it off, leaving every player's wall count as it is.
     */
    public void setWall(boolean place, Wall wall) {
        if (place)
            walls.add(wall);
        else
            walls.remove(wall);
    }

    public int getWallsRemaining(int playerId) {
        // Throws NullPointerException for an id that was not among the homes at construction.
        return wallsRemaining.get(playerId);
    }

    public Coordinate getPlayerLocation(int playerId) {
        return playerLocations.get(playerId);
    }

    public Map<Integer, Coordinate> getPlayerLocations() {
        // The live map, not a copy.
        return playerLocations;
    }

    public void setPlayerLocation(int playerId, Coordinate location) {
        playerLocations.put(playerId, location);
    }

    /**
     * Takes the player's pawn off the board for good.
     */
    public void removePlayer(int playerId) {
        // The player's wall count and placed walls stay on the board.
        playerLocations.remove(playerId);
    }
}
