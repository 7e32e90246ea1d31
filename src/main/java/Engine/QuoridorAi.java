package Engine;

import Interface.Coordinate;
import Interface.PlayerModule;
import Interface.PlayerMove;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps its own GameBoard copy in step with the game through lastMove and playerInvalidated, and
 * plans moves against that copy.
 */
public class QuoridorAi implements PlayerModule {
    protected int playerId;
    protected GameBoard board;
    protected Logger logger;
    protected Set<Integer> activePlayerIds;
    /**
     * Each difficulty acts on a limit: okMove walls an opponent only when that opponent's path
     * list has at most this many entries.
     */
    private int okSearchDepth = 5;
    private int beatMeSearchDepth = 7;
    private double randomMoveChance = 0.20;

    public enum Difficulty {
        BEAT_ME_PLAYER, // will block you
        EASY_PLAYER, // only moves its pawn
        OK_PLAYER, // will only block you to stop losing
        RANDOM_PLAYER // will randomly move or place walls
    }


    /**
     *
     * @param playerHomes A map of players' starting squares. Example: <1, (8, 4)>
     *                    would mean:
     *                    Player 1 starts on the bottom row, 5th column, and moves to the top row.
     *                    Player 2 starts on the top row, 5th column, and moves to the bottom row.
     *                    Player 3 starts on the first column, 5th row, and moves to the last column.
     *                    Player 4 starts on the last column, 5th row, and moves to the first column.
     */
    @Override
    public void init(Logger logger, int playerId, int numWalls, Map<Integer, Coordinate> playerHomes) {
        this.playerId = playerId;
        this.board = new GameBoard(numWalls, playerHomes);
        this.logger = logger;
        this.activePlayerIds = new HashSet<>();
        // Every key in playerHomes counts as an active player, so path checks and scoring cover
        // all of them until they are invalidated.
        for(Integer id: playerHomes.keySet()) {
            activePlayerIds.add(id);
        }
    }


    /**
     * Informs player that the last move successfully completed
     */
    @Override
    public void lastMove(PlayerMove m) {
        board.applyMove(m);
    }

    @Override
    public Set<Coordinate> getNeighbors(Coordinate coordinate) {
        return board.getNeighbors(coordinate);
    }

    /**
     *
     * @return AI's id used to distinguish itself from other players
     */
    @Override
    public int getID() {
        return playerId;
    }

    /**
     *
     * @param playerId
     * @return querying player id's remaining walls
     */
    @Override
    public int getWallsRemaining(int playerId) {
        return board.getWallsRemaining(playerId);
    }

    /**
     *
     * @param playerId
     * @return player id's current location
     */
    @Override
    public Coordinate getPlayerLocation(int playerId) {
        return board.getPlayerLocation(playerId);
    }

    /**
     *
     * @return map of player ids and their current locations
     */
    @Override
    public Map<Integer, Coordinate> getPlayerLocations() {
        return board.getPlayerLocations();
    }

    /**
     * Performs a BFS to find a path either to a specific point or to a player's goal row/col
     * If playerId != 0
     *      finds path from the player's location to the goal row/col of that player
     * If playerId == 0
     *      finds path to specified Coordinate
     *
     * @param start start point will be overriden if playerId != 0
     * @param end end point   will be overriden if playerId != 0
     * @return if path exists, path will be contained in list
     *          else, list will be empty
     */
    protected List<Coordinate> findPath(int playerId, Coordinate start, Coordinate end) {
        // Breadth-first order, so the first cell that meets the goal test is reached by a shortest
        // path.
        List<Coordinate> queue = new LinkedList<>();
        // For ids 1 to 4 the search starts at the pawn, so the caller may pass null for start and
        // end.
        if(playerId != 0) {
            start = getPlayerLocation(playerId);
        }
        queue.add(start);

        Map<Coordinate, Coordinate> predecessors = new HashMap<>();
        predecessors.put(start, start);

        Coordinate current;

        while (!queue.isEmpty()) {
            current = queue.remove(0);
            // Goal tests assume a 9x9 board: id 1 aims for row 0, 2 for row 8, 3 for column 8, 4
            // for column 0; other nonzero ids never match and always give an empty path.
            if((playerId == 0 && current.equals(end))
                    || (playerId == 1 && current.getRow() == 0)
                    || (playerId == 2 && current.getRow() == GameBoard.SIZE - 1)
                    || (playerId == 3 && current.getCol() == GameBoard.SIZE - 1)
                    || (playerId == 4 && current.getCol() == 0)) {
                end = current;
                break;
            }
            for (Coordinate neighbor: getNeighbors(current)) {
                if(!predecessors.containsKey(neighbor)) {
                    predecessors.put(neighbor, current);
                    queue.add(neighbor);
                }
            }
        }

        List<Coordinate> path = new LinkedList<>();
        // When the goal is never reached, end keeps its argument value and has no predecessor, so
        // the result is empty. A found path counts both start and goal, so a pawn one step away
        // gets size 2.
        if(predecessors.containsKey(end)) {
            current = end;
            // The start maps to itself in predecessors, so the walk back has to stop on equality
            // and not on a missing key.
            while (!current.equals(start)) {
                path.add(0, current);
                current = predecessors.get(current);
            }
            path.add(0, start);
        }

        return path;
    }

    @Override
    public List<Coordinate> getShortestPath(Coordinate start, Coordinate end) {
        return findPath(0, start, end);
    }

    /**
     * Returns all possible pawn moves for a given player id
     *
     * @param playerId
     * @return set of valid moves
     */
    protected Set<PlayerMove> pawnMoves(int playerId){
        Set<PlayerMove> moves = new HashSet<>();
        Coordinate playerLocation = getPlayerLocation(playerId);
        Set<Coordinate> neighbors = getNeighbors(playerLocation);
        Set<Coordinate> occupied = new HashSet<>();
        for (Coordinate neighbor: neighbors) {
            if(board.isOccupied(neighbor))
                occupied.add(neighbor);
            else
                moves.add(new PlayerMove(playerId, true, playerLocation, neighbor));
        }

        // Occupied neighbours are only handled once every free step has been collected; each one
        // gives a straight jump or, failing that, diagonal steps.
        for (Coordinate neighbor: occupied) {
            Coordinate behindNeighbor = null;
            // The square behind is found by carrying on in the same direction: if the pawn is at
            // (4,4) and the neighbour at (3,4), the jump lands on (2,4).
            if (playerLocation.getRow()-1 == neighbor.getRow() && playerLocation.getCol() == neighbor.getCol())
                behindNeighbor = new Coordinate(neighbor.getRow()-1, neighbor.getCol());
            else if (playerLocation.getRow()+1 == neighbor.getRow() && playerLocation.getCol() == neighbor.getCol())
                behindNeighbor = new Coordinate(neighbor.getRow()+1, neighbor.getCol());
            else if (playerLocation.getRow() == neighbor.getRow() && playerLocation.getCol()+1 == neighbor.getCol())
                behindNeighbor = new Coordinate(neighbor.getRow(), neighbor.getCol()+1);
            else
                behindNeighbor = new Coordinate(neighbor.getRow(), neighbor.getCol()-1);

            // A straight jump needs the square behind to be empty and reachable from the neighbour
            // past any walls.
            if(!board.isOccupied(behindNeighbor) && board.canStep(neighbor, behindNeighbor))
                moves.add(new PlayerMove(playerId, true, playerLocation, behindNeighbor));
            // Straight jump not possible, jump to the free neighbors of the occupied square
            else {
                for (Coordinate neighborsNeighbor: getNeighbors(neighbor)) {
                    if(!board.isOccupied(neighborsNeighbor))
                        moves.add(new PlayerMove(playerId, true, playerLocation, neighborsNeighbor));
                }

            }


        }
        return moves;
    }

    /**
     * A wall covers two cell edges. Its midpoint is the middle grid point of that span, for
     * example (3,2)-(3,4) gives (3,3).
     */
    private Coordinate wallMidpoint(Wall wall) {
        Coordinate start = wall.getStart();
        Coordinate end = wall.getEnd();
        if(start.getRow() == end.getRow())
            return new Coordinate(start.getRow(), start.getCol()+1);
        else
            return new Coordinate(start.getRow()+1, start.getCol());
    }

    private boolean isWallLegal(Wall candidate) {
        Coordinate start = candidate.getStart();
        Coordinate end = candidate.getEnd();
        Coordinate midpointA = wallMidpoint(candidate);

        for (Wall wall : board.getWalls()) {
            Coordinate midpointB = wallMidpoint(wall);
            // Make sure all midpoints don't overlap
            if (midpointA.equals(midpointB)) {
                return false;
            }
            // If walls are in same orientation, make sure no overlapping endpoints
            if (candidate.getOrientation() == wall.getOrientation()) {
                // A parallel wall whose end touches the midpoint of another overlaps it by half
                // its length.
                if (start.equals(midpointB) || end.equals(midpointB))
                    return false;
            }
        }
        // The wall goes on the board only for this check and comes off on every exit, so the board
        // is left as it was.
        board.setWall(true, candidate);
        // A wall is legal only while every active player still has some path to its goal.
        for (int playerId : activePlayerIds) {
            List<Coordinate> path = findPath(playerId, null, null);
            if(path.size() == 0) {
                board.setWall(false, candidate);
                return false;
            }
        }
        board.setWall(false, candidate);
        return true;
    }

    /**
     * Returns all legal wall moves given a player id
     *
     * @param playerId
     * @return set of valid moves
     */
    protected Set<PlayerMove> wallMoves(int playerId){
        Set<PlayerMove> wallMoves = new HashSet<>();
        Coordinate start;
        Coordinate end;
        Wall candidate;
        // Vertical candidates span two rows, from (row, col) to (row+2, col), with col running 1
        // to 8. Horizontal candidates below follow the same scheme with rows and columns swapped.
        for(int col = 1; col < GameBoard.SIZE; col++) {
            for (int row = 0; row < GameBoard.SIZE - 1; row++) {
                start = new Coordinate(row, col);
                end = new Coordinate(row + 2, col);

                candidate = new Wall(start, end);
                if(isWallLegal(candidate))
                    wallMoves.add(new PlayerMove(playerId, false, start, end));
            }
        }

        for(int row = 1; row < GameBoard.SIZE; row++) {
            for (int col = 0; col < GameBoard.SIZE - 1; col++) {
                start = new Coordinate(row, col);
                end = new Coordinate(row, col + 2);

                candidate = new Wall(start, end);
                if(isWallLegal(candidate))
                    wallMoves.add(new PlayerMove(playerId, false, start, end));
            }
        }
        return wallMoves;
    }

    public Set<PlayerMove> allPossibleMoves(int playerId) {
        Set<PlayerMove> allMoves = pawnMoves(playerId);
        if(getWallsRemaining(playerId) > 0)
            allMoves.addAll(wallMoves(playerId));
        // When the pawn has no step and no wall can be placed, a zero-length move to the same
        // square is returned, so callers always get at least one move.
        if(allMoves.size() == 0) {
            Coordinate playerLocation = getPlayerLocation(playerId);
            allMoves.add(new PlayerMove(playerId, true, playerLocation, playerLocation));
        }
        return allMoves;
    }

    @Override
    public Set<PlayerMove> allPossibleMoves() {
        return allPossibleMoves(playerId);
    }


    @Override
    public void playerInvalidated(int playerId) {
        board.removePlayer(playerId);
        activePlayerIds.remove(playerId);
    }

    @Override
    public PlayerMove move() {
        return null;
    }

    private PlayerMove bestMoveByPath(int playerId, Set<PlayerMove> playerMoves) {
        PlayerMove bestMove = null;
        int bestPathLen = Integer.MAX_VALUE;
        // Each candidate end is placed on the board for a moment, then the pawn goes back, so the
        // board is the same after every pass.
        for (PlayerMove move: playerMoves) {
            Coordinate origLoc = board.getPlayerLocation(this.playerId);
            board.setPlayerLocation(playerId, move.getEnd());
            List<Coordinate> path = findPath(playerId, null, null);
            // The first move is taken even when its path is empty, and later moves replace it only
            // with a strictly shorter path. An empty path has size 0, so a move that leaves no
            // route would still win.
            if(bestMove == null || path.size() < bestPathLen) {
                bestMove = move;
                bestPathLen = path.size();
            }
            board.setPlayerLocation(playerId, origLoc);
        }
        return bestMove;
    }

    private Map<Integer, List<Coordinate>> distancesToGoal() {
        Map<Integer, List<Coordinate>> distToGoal = new HashMap<>();
        for (Integer playerId: activePlayerIds) {
            distToGoal.put(playerId, findPath(playerId, null, null));
        }
        return distToGoal;
    }

    private boolean isAheadOfPlayer(int playerId, Map<Integer, List<Coordinate>> distToGoal) {
        // Collects the players whose path is shorter than the given player's; the given player is
        // ahead when there are none.
        Set<Integer> playersAhead = distToGoal.keySet().stream().filter(id -> distToGoal.get(id).size() < distToGoal.get(playerId).size()).collect(Collectors.toSet());
        return playersAhead.isEmpty();
    }

    private PlayerMove randomMove() {
        List<PlayerMove> moves = new LinkedList<>(allPossibleMoves());
        Collections.shuffle(moves);
        return moves.get(0);
    }

    /**
     * Picks the pawn move that leaves the shortest path to the goal
     * @return best player move
     */
    private PlayerMove easyMove() {
        Set<PlayerMove> playerMoves = allPossibleMoves().stream().filter(m -> m.isMove()).collect(Collectors.toSet());
        return bestMoveByPath(playerId, playerMoves);
    }

    /**
     * if another player would still be one step from the goal, return negative inf
     * else compute avg path for all other players
     *
     * return avg minus my path
     *
     */
    private double scoreWallMove(PlayerMove move) {
        board.setWall(true, new Wall(move.getStart(), move.getEnd()));
        double myScore = 0;
        double theirScore = 0;
        double avg = 0;
        Map<Integer, List<Coordinate>> distToGoal = distancesToGoal();
        for (Map.Entry<Integer, List<Coordinate>> entry : distToGoal.entrySet()) {
            // A path of size 2 means that opponent wins on its next step. A wall that leaves it
            // there is scored negative infinity.
            if(!entry.getKey().equals(playerId) && entry.getValue().size() == 2) { // opponent one step from goal
                avg = Double.NEGATIVE_INFINITY;
                break;
            }
            if(entry.getKey().equals(playerId))
                myScore = entry.getValue().size();
            else
                theirScore += entry.getValue().size();
        }
        board.setWall(false, new Wall(move.getStart(), move.getEnd()));
        // avg still being 0 means no opponent was one step away, so the score is the mean opponent
        // path length minus this player's own. With two opponents at 6 and 8 and a length of 5,
        // that is 7 - 5 = 2.
        if(avg == 0)
            avg = theirScore / (activePlayerIds.size() - 1);
        else return Double.NEGATIVE_INFINITY;
        return avg - myScore;
    }

    private PlayerMove bestWallMove() {
        double score;
        double bestScore = Double.NEGATIVE_INFINITY;
        PlayerMove bestMove = null;
        for (PlayerMove move: wallMoves(playerId)) {
            score = scoreWallMove(move);
            // The first wall is always taken, so a wall is returned even when every score is
            // negative infinity; null comes back only if no wall is legal.
            if(bestMove == null || score > bestScore) {
                bestScore = score;
                bestMove = move;
            }
        }

        return bestMove;
    }

    /**
     * OKai chooses car move if walls are 0
     * if ahead, move car,
     * else: block if an opponent is close to its goal, else move car
     * @param opponentDistance specifies how close to their goal opponents have to be in order to wall them
     * @return okPlayer's chosen move
     */
    private PlayerMove okMove(int opponentDistance) {
        // When this is the only player left, blocking has no purpose, so the pawn just moves.
        if(activePlayerIds.size() == 1) {
            return bestMoveByPath(playerId, pawnMoves(playerId));
        }
        Map<Integer, List<Coordinate>> distToGoal = distancesToGoal();
        if(getWallsRemaining(playerId) == 0 || isAheadOfPlayer(playerId, distToGoal)) {
            return bestMoveByPath(playerId, pawnMoves(playerId));
        }
        else {
            // Counts opponents whose path, counted with both ends, has at most opponentDistance
            // cells. A wall is placed only if at least one of them exists.
            long closeOpponents = distToGoal.keySet().stream()
                    .filter(id -> playerId != id)
                    .filter(id -> distToGoal.get(id).size() <= opponentDistance)
                    .count();
            if(closeOpponents == 0)
                return bestMoveByPath(playerId, pawnMoves(playerId));
            return bestWallMove();
        }
    }

    /**
     * BeatMe player sometimes plays a random move, otherwise plays like the OK player
     * with a larger opponent distance
     *
     * @return BeatMe's best move
     */
    private PlayerMove beatMeMove() {
        // With randomMoveChance at 0.20, about one move in five is a random legal move, which may
        // be a wall.
        if(Math.random() < this.randomMoveChance) // introduce randomness
            return randomMove();
        return okMove(beatMeSearchDepth);
    }

    /**
     * Selects a move according to the given difficulty
     *
     * @param player difficulty level of desired opponent
     *
     * @return the move chosen for the given difficulty
     */
    protected PlayerMove chooseMove(Difficulty player) {
        switch (player) {
            case BEAT_ME_PLAYER:
                return beatMeMove();
            case EASY_PLAYER:
                return easyMove();
            case OK_PLAYER:
                return okMove(okSearchDepth);
            case RANDOM_PLAYER:
                return randomMove();
            default:
                return null;
        }
    }

}
