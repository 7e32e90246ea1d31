/*
 * Picks moves for a pawn on a 9x9 grid by keeping its own copy of the game: pawn locations, walls
 * left per player, a history of wall endpoints, and a graph of 81 cells whose edges are removed as
 * walls are placed. lastMove applies each reported move to that state, and undoMove reverses one,
 * so candidate walls can be tried and rolled back. Distances come from breadth-first searches over
 * the graph via GraphFuncs, and pawns never block a search. chooseMove tries, in order, a winning
 * step, a wall against an opponent about to win, a wall that adds more than three steps to the
 * nearest opponent, the step that most shortens its own path, and then any legal move.
 */
package Players.GoodPlayer;

import Engine.Logger;

import Interface.Coordinate;
import Interface.PlayerModule;
import Interface.PlayerMove;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is a good AI module that doesn't just make random moves and walls, but actually tries to optimize its moves
 * and walls according to what is helpful for it to get to a winning square.
 */

public class GoodPlayer implements PlayerModule {
    private Logger logger;
    private int boardSize;
    private int playerCount;
    private int playerId;
    private int initialWalls;
    /**
     * Walls left for each player ID from 1 to playerCount, all starting at initialWalls; lastMove
     * decrements and undoMove increments the entry of the wall's owner.
     */
    private Map<Integer, Integer> wallsRemaining;
    /**
     * The map handed to init, not a copy, so lastMove and playerInvalidated change the caller's
     * map as well; an invalidated player keeps its key with a null value.
     */
    private Map<Integer, Coordinate> playerLocations;
    /**
     * Walls stored as consecutive pairs, start coordinate then end coordinate, so entry w is
     * always a start when w is even; undoMove drops the last pair, so undone walls must be the
     * most recently applied ones.
     */
    private List<Coordinate> wallHistory;
    /**
     * Keyed by row * boardSize + col, so cell (2,3) is key 21; an edge between adjacent cells
     * exists only while no wall separates them, and each edge is stored in both nodes' neighbor
     * lists.
     */
    private Map<Integer, Node<Integer>> nodeGraph;

    /**
     * Builds the state from the starting positions; must run before any other method, since every
     * other member reads these fields.
     */
    @Override
    public void init(Logger logger, int playerID, int initialWalls, Map<Integer, Coordinate> initialPlayerLocs) {
        this.logger = logger;
        // Fixed at 9, matching the hard-coded goal rows and columns 0 and 8 used further down.
        boardSize = 9;
        // One player per key of the starting map, and IDs are assumed to run 1 to playerCount when
        // filling wallsRemaining.
        playerCount = initialPlayerLocs.keySet().size();
        playerId = playerID;
        this.initialWalls = initialWalls;
        wallsRemaining = new HashMap<>();
        for (int playerNum = 1; playerNum <= playerCount; playerNum++) {
            wallsRemaining.put(playerNum, this.initialWalls);
        }
        playerLocations = initialPlayerLocs;
        wallHistory = new ArrayList<>();

        //Set up the graph of the board
        nodeGraph = new HashMap<>();

        for (int row = 0; row < boardSize; row++) {
            for (int col = 0; col < boardSize; col++) {
                int loc = row * boardSize + col;
                nodeGraph.put(loc, new Node<>(loc));
            }
        }

        // A second pass links each cell to its up, down, left and right cells that lie on the
        // board; it needs every node from the first pass to exist already.
        for (int row = 0; row < boardSize; row++) {
            for (int col = 0; col < boardSize; col++) {
                int loc = row * boardSize + col;
                Node<Integer> currNode = nodeGraph.get(loc);
                if (row > 0) {
                    currNode.addNeighbor(nodeGraph.get(loc - boardSize));      //add up neighbor
                }
                if (row < boardSize - 1) {
                    currNode.addNeighbor(nodeGraph.get(loc + boardSize));      //add down neighbor
                }
                if (col > 0) {
                    currNode.addNeighbor(nodeGraph.get(loc - 1));      //add left neighbor
                }
                if (col < boardSize - 1) {
                    currNode.addNeighbor(nodeGraph.get(loc + 1));      //add right neighbor
                }
            }
        }
    }

    /**
     * Reverses lastMove for the same move: a pawn goes back to its start, while a wall gives back
     * one wall, drops the last pair of wallHistory and restores the four directed links that
     * lastMove removed.
     */
    private void undoMove(PlayerMove pm) {
        int playerId = pm.getPlayerId();
        Coordinate startC = pm.getStart();
        if (pm.isMove()) {
            playerLocations.put(playerId, startC);
        } else {
            int wallsLeft = wallsRemaining.get(playerId);
            wallsRemaining.put(playerId, wallsLeft + 1);

            //Take one wall out of wallHistory
            wallHistory.remove(wallHistory.size() - 1);
            wallHistory.remove(wallHistory.size() - 1);

            //Update Graph appropriately
            int sr = pm.getStartRow();
            int sc = pm.getStartCol();
            int er = pm.getEndRow();
            // Same start and end row means a horizontal wall lying between rows sr-1 and sr under
            // columns sc and sc+1; e.g. start (3,2) restores links 29 to 20 and 30 to 21, then 21
            // to 30 and 20 to 29.
            if (sr == er) {
                int loc = sr * boardSize + sc;
                Node<Integer>currNode = nodeGraph.get(loc);
                Node<Integer>lostNode = nodeGraph.get(loc - boardSize);
                currNode.addNeighbor(lostNode);

                loc += 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc - boardSize);
                currNode.addNeighbor(lostNode);

                loc -= boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + boardSize);
                currNode.addNeighbor(lostNode);

                loc -= 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + boardSize);
                currNode.addNeighbor(lostNode);
            } else {
                // Otherwise the wall is vertical, between columns sc-1 and sc beside rows sr and
                // sr+1; e.g. start (2,4) restores 22 to 21, 31 to 30, then 30 to 31 and 21 to 22.
                int loc = sr * boardSize + sc;
                Node<Integer> currNode = nodeGraph.get(loc);
                Node<Integer> lostNode = nodeGraph.get(loc - 1);
                currNode.addNeighbor(lostNode);

                loc += boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc - 1);
                currNode.addNeighbor(lostNode);

                loc -= 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + 1);
                currNode.addNeighbor(lostNode);

                loc -= boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + 1);
                currNode.addNeighbor(lostNode);
            }
        }
    }

    /**
     * Applies a move the game reports, for any player, and is also called on trial walls by
     * leavesPathsOpen, blockingWallMove and delayOpponentMove, which must pair it with undoMove.
     */
    @Override
    public void lastMove(PlayerMove pm) {
        int playerId = pm.getPlayerId();
        Coordinate startC = pm.getStart();
        Coordinate endC = pm.getEnd();
        // A pawn move only updates the location; the graph holds no pawns, so nothing else
        // changes.
        if (pm.isMove()) {
            playerLocations.put(playerId, endC);
        } else {
            int wallsLeft = wallsRemaining.get(playerId);
            wallsRemaining.put(playerId, wallsLeft - 1);

            //Update wallHistory
            wallHistory.add(startC);
            wallHistory.add(endC);

            //Update Graph appropriately
            int sr = pm.getStartRow();
            int sc = pm.getStartCol();
            int er = pm.getEndRow();
            // Removes the same four directed links undoMove restores: both directions across the
            // wall for each of the two cells it spans.
            if (sr == er) {
                int loc = sr * boardSize + sc;
                Node<Integer>currNode = nodeGraph.get(loc);
                Node<Integer>lostNode = nodeGraph.get(loc - boardSize);
                currNode.removeNeighbor(lostNode);

                loc += 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc - boardSize);
                currNode.removeNeighbor(lostNode);

                loc -= boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + boardSize);
                currNode.removeNeighbor(lostNode);

                loc -= 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + boardSize);
                currNode.removeNeighbor(lostNode);
            } else {
                int loc = sr * boardSize + sc;
                Node<Integer>currNode = nodeGraph.get(loc);
                Node<Integer>lostNode = nodeGraph.get(loc - 1);
                currNode.removeNeighbor(lostNode);

                loc += boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc - 1);
                currNode.removeNeighbor(lostNode);

                loc -= 1;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + 1);
                currNode.removeNeighbor(lostNode);

                loc -= boardSize;
                currNode = nodeGraph.get(loc);
                lostNode = nodeGraph.get(loc + 1);
                currNode.removeNeighbor(lostNode);
            }
        }
    }

    @Override
    public void playerInvalidated(int pID) {
        // The ID stays as a key with a null location; the loops over players skip it.
        playerLocations.put(pID, null);
    }

    /**
     * The game calls this on our turn; the choice depends on all earlier moves having been passed
     * through lastMove.
     */
    @Override
    public PlayerMove move() {
        return chooseMove();
    }

    @Override
    public int getID() {
        return playerId;
    }

    /**
     * Returns the cells reachable in one step without crossing a wall; pawns on those cells are
     * not filtered out here, findPawnMoves handles them.
     */
    @Override
    public Set<Coordinate> getNeighbors(Coordinate c) {
        Integer loc = c.getRow() * boardSize + c.getCol();
        Node<Integer> currNode = nodeGraph.get(loc);
        List<Node<Integer>> nbrs = currNode.getNeighbors();
        Set<Coordinate> returnNbrs = new HashSet<>();
        for(Node<Integer> el : nbrs) {
            int thisLoc = el.getName();
            Coordinate c2 = new Coordinate(thisLoc / boardSize, thisLoc % boardSize);
            returnNbrs.add(c2);
        }
        return returnNbrs;
    }

    /**
     * The list includes both ends, so its size is the step count plus one, is just [start] when
     * both are the same cell, and is empty when walls make finish unreachable.
     */
    @Override
    public List<Coordinate> getShortestPath(Coordinate start, Coordinate finish) {
        int startLoc = start.getRow() * boardSize + start.getCol();
        int endLoc = finish.getRow() * boardSize + finish.getCol();
        Node<Integer> startNode = nodeGraph.get(startLoc);
        Node<Integer> endNode = nodeGraph.get(endLoc);
        List<Node<Integer>> path = GraphFuncs.searchBFS(startNode, endNode);
        List<Coordinate> answer = new ArrayList<>();
        for(Node<Integer> el: path) {
            int thisLoc = el.getName();
            int thisR = thisLoc / boardSize;
            int thisC = thisLoc % boardSize;
            answer.add(new Coordinate(thisR, thisC));
        }
        return answer;
    }

    @Override
    public int getWallsRemaining(int pID) {
        return wallsRemaining.get(pID);
    }

    @Override
    public Coordinate getPlayerLocation(int pID) {
        return playerLocations.get(pID);
    }

    /**
     * Returns the live field, so changes through the returned map alter this player's state.
     */
    @Override
    public Map<Integer, Coordinate> getPlayerLocations() {
        return playerLocations;
    }

    /**
     * If there is no pawn step and no legal wall, a move from the current cell to itself is
     * returned so the set is never empty.
     */
    @Override
    public Set<PlayerMove> allPossibleMoves() {
        Set<PlayerMove> allMoves = findPawnMoves();
        allMoves.addAll(findWallMoves());
        if (allMoves.isEmpty()) {
            Coordinate currC = getPlayerLocation(getID());
            allMoves.add(new PlayerMove(playerId, true, currC, currC));
        }
        return allMoves;
    }

    /**
     * Candidate walls span two cells: horizontal ones go from (r,c) to (r,c+2) with r 1 to 8 and c
     * 0 to 7, vertical ones from (r,c) to (r+2,c) with r 0 to 7 and c 1 to 8.
     */
    public Set<PlayerMove> findWallMoves() {
        Set<PlayerMove> wallMoves = new HashSet<>();
        if (wallsRemaining.get(getID()) > 0) {
            for (int r = 1; r < boardSize; r++) {
                for (int c = 0; c < boardSize - 1; c++) {
                    //check for horizontal walls
                    List<Coordinate> wallC = wallHistory;
                    boolean goodWall = true;
                    // Scans the stored walls pair by pair; any of the four tests below rejects the
                    // candidate.
                    for (int w = 0; w < wallC.size(); w = w + 2) {
                        // These reject a horizontal wall in the same row shifted one cell left or
                        // right, so the two would overlap by half.
                        if (wallC.get(w).getRow() == r && wallC.get(w).getCol() == c - 1 && wallC.get(w + 1).getRow() == r && wallC.get(w + 1).getCol() == c + 1) {
                            goodWall = false;
                        }
                        if (wallC.get(w).getRow() == r && wallC.get(w).getCol() == c + 1 && wallC.get(w + 1).getRow() == r && wallC.get(w + 1).getCol() == c + 3) {
                            goodWall = false;
                        }
                        // This rejects the vertical wall whose midpoint is this candidate's
                        // midpoint; e.g. candidate (4,2)-(4,4) crosses (3,3)-(5,3).
                        if (wallC.get(w).getRow() == r - 1 && wallC.get(w).getCol() == c + 1 && wallC.get(w + 1).getRow() == r + 1 && wallC.get(w + 1).getCol() == c + 1) {
                            goodWall = false;
                        }
                        // This rejects the exact same wall already placed.
                        if (wallC.get(w).getRow() == r && wallC.get(w).getCol() == c && wallC.get(w + 1).getRow() == r && wallC.get(w + 1).getCol() == c + 2) {
                            goodWall = false;
                        }
                    }
                    // The path test runs last because it costs a trial placement and up to nine
                    // searches for each player.
                    if (goodWall && leavesPathsOpen(r, c, r, c + 2)) {
                        wallMoves.add(new PlayerMove(playerId, false, new Coordinate(r, c), new Coordinate(r, c + 2)));
                    }
                }
            }
            for (int r = 0; r < boardSize - 1; r++) {
                for (int c = 1; c < boardSize; c++) {
                    //check for vertical walls
                    List<Coordinate> wallC = wallHistory;
                    boolean goodWall = true;
                    for (int w = 0; w < wallC.size(); w = w + 2) {
                        // For vertical candidates the tests mirror the horizontal ones: vertical
                        // walls shifted one row up or down, the horizontal wall crossing at the
                        // midpoint, then the same wall.
                        if (wallC.get(w).getRow() == r - 1 && wallC.get(w).getCol() == c && wallC.get(w + 1).getRow() == r + 1 && wallC.get(w + 1).getCol() == c) {
                            goodWall = false;
                        }
                        if (wallC.get(w).getRow() == r + 1 && wallC.get(w).getCol() == c && wallC.get(w + 1).getRow() == r + 3 && wallC.get(w + 1).getCol() == c) {
                            goodWall = false;
                        }
                        if (wallC.get(w).getRow() == r + 1 && wallC.get(w).getCol() == c - 1 && wallC.get(w + 1).getRow() == r + 1 && wallC.get(w + 1).getCol() == c + 1) {
                            goodWall = false;
                        }
                        if (wallC.get(w).getRow() == r && wallC.get(w).getCol() == c && wallC.get(w + 1).getRow() == r + 2 && wallC.get(w + 1).getCol() == c) {
                            goodWall = false;
                        }
                    }
                    if (goodWall && leavesPathsOpen(r, c, r + 2, c)) {
                        wallMoves.add(new PlayerMove(playerId, false, new Coordinate(r, c), new Coordinate(r + 2, c)));
                    }
                }
            }
        }
        return wallMoves;
    }


    /**
     * Builds this player's pawn moves from open neighbor cells; a cell counts as taken when any
     * location in playerLocations equals it, including our own.
     */
    public Set<PlayerMove> findPawnMoves() {
        Set<PlayerMove> pawnMoves = new HashSet<>();
        Coordinate currC = getPlayerLocation(getID());
        int thisR = currC.getRow();
        int thisC = currC.getCol();
        int loc = thisR * boardSize + thisC;
        Set<Coordinate> realNbrs = getNeighbors(currC);
        Collection<Coordinate> allPLocs = getPlayerLocations().values();
        for(Coordinate nbr : realNbrs){
            int nbrR = nbr.getRow();
            int nbrC = nbr.getCol();
            int nbrLoc = nbrR * boardSize + nbrC;
            // An open, empty neighbor is a plain one-step move.
            if (!allPLocs.contains(nbr)) {
                pawnMoves.add(new PlayerMove(getID(), true, currC, nbr));
            } else {                                               //there is a player there
                // The straight jump lands twice as far in the same direction; e.g. from (4,4) over
                // a pawn at (3,4) it is (2,4).
                int jumpR = thisR + 2 * (nbrR - thisR);
                int jumpC = thisC + 2 * (nbrC - thisC);
                Coordinate jumpNbr = new Coordinate(jumpR, jumpC);
                // The jump is allowed only when no wall stands behind the other pawn and the
                // landing cell is empty; a landing cell off the board is never a neighbor, so the
                // edge case falls through.
                if (getNeighbors(nbr).contains(jumpNbr) && !allPLocs.contains(jumpNbr)) {
                    pawnMoves.add(new PlayerMove(getID(), true, currC, jumpNbr));
                } else {
                    // When the jump is blocked, every empty open neighbor of the other pawn
                    // becomes a move; our own cell is excluded because it is occupied by us.
                    for (Coordinate lnbr : getNeighbors(nbr)) {
                        if (!allPLocs.contains(lnbr)) {
                            pawnMoves.add(new PlayerMove(getID(), true, currC, lnbr));
                        }
                    }
                }
            }
        }
        return pawnMoves;
    }

    /**
     * Places the candidate wall for real via lastMove, checks that every player with a location
     * can still reach some cell of its goal line, and then undoes it on both return paths so the
     * shared state is left as it was.
     */
    private boolean leavesPathsOpen(int r1, int c1, int r2, int c2) {
        PlayerMove theMove = new PlayerMove(playerId, false, new Coordinate(r1, c1), new Coordinate(r2, c2));
        lastMove(theMove);
        for (Integer id : getPlayerLocations().keySet()) {
            Coordinate currLoc = getPlayerLocation(id);
            // An invalidated player has no location and no path to keep open.
            if (currLoc == null) {continue;}
            int goalR;
            int goalC;
            // Goal lines: player 1 row 0, player 2 row 8, player 3 column 8, any other ID column
            // 0; -1 marks the axis that varies across the nine goal cells.
            if (id == 1) {
                goalR = 0;
                goalC = -1;
            } else if (id == 2) {
                goalR = 8;
                goalC = -1;
            } else if (id == 3) {
                goalR = -1;
                goalC = 8;
            } else {
                goalR = -1;
                goalC = 0;
            }
            boolean canReach = false;
            for (int v = 0; v < boardSize; v++) {
                Coordinate goal;
                if (goalR == -1) {
                    goal = new Coordinate(v, goalC);
                } else {
                    goal = new Coordinate(goalR, v);
                }
                // Any non-empty path means the line is reachable, so the loop stops at the first
                // goal cell found.
                if (getShortestPath(currLoc, goal).size() > 0) {
                    canReach = true;
                    break;
                }
            }
            if (!canReach) {
                undoMove(theMove);
                return false;
            }

        }
        undoMove(theMove);
        return true;
    }

    /**
     * Each strategy returns null when it does not apply, so the first non-null move wins; the
     * order puts winning ahead of blocking and blocking ahead of advancing.
     */
    private PlayerMove chooseMove() {
        PlayerMove move;
        move = immediateWinMove();
        if (move != null) {return move;}
        move = delayOpponentMove();
        if (move != null) {return move;}
        move = blockingWallMove();
        if (move != null) {return move;}
        move = myMoveToGoal();
        if (move != null) {return move;}
        // allPossibleMoves is a HashSet, so the fallback takes whichever move its iteration gives
        // first.
        return new ArrayList<PlayerMove>(allPossibleMoves()).get(0);     //fallback: take any legal move
    }

    /**
     * Places a wall only if the best trial raises the nearest opponent's distance by at least 4;
     * e.g. nearest at 5 steps and a wall making it 9 gives 9 - 5 = 4, which passes the test.
     */
    private PlayerMove blockingWallMove(){
        //if I have a wall to place that could increase the closest opponent's distance to goal by more than 3,
        //put the one that does it the best, otherwise don't do it
        if (getWallsRemaining(playerId) == 0){
            return null;
        }
        PlayerMove overallBest = null;
        // 99 starts above any real distance; unreachable goals make distanceToGoal return 98.
        int closest = 99;
        for (int player = 1; player <= playerCount; player++){
            if (player != playerId && getPlayerLocation(player) != null){
                Coordinate currC = getPlayerLocation(player);
                int distToWin = distanceToGoal(currC, player);
                if (distToWin < closest){closest = distToWin;}
            }
        }
        int wasClosest = closest;
        Set<PlayerMove> allWalls = findWallMoves();
        int largestDist = -1;
        PlayerMove bestWall = null;
        for (PlayerMove pm : allWalls){
            // Each candidate is applied, scored by the new nearest opponent distance, and undone
            // before the next one, so the trials do not pile up.
            lastMove(pm);
            closest = 99;
            for (int player = 1; player <= playerCount; player++){
                if (player != playerId && getPlayerLocation(player) != null){
                    Coordinate currC = getPlayerLocation(player);
                    int distToWin = distanceToGoal(currC, player);
                    if (distToWin < closest){closest = distToWin;}
                }
            }
            // Strict comparison keeps the first wall found among ties.
            if (closest > largestDist){
                largestDist = closest;
                bestWall = pm;
            }
            undoMove(pm);
        }
        if (largestDist - wasClosest > 3){
            overallBest = bestWall;
        }

        return overallBest;
    }

    /**
     * Returns any pawn move that lands on this player's goal line; the -1 coordinate never matches
     * a real cell, so only the goal axis can match.
     */
    private PlayerMove immediateWinMove(){
        Set<PlayerMove> pmoves = findPawnMoves();
        Coordinate goal;
        if (playerId == 1) {
            goal = new Coordinate(0, -1);
        } else if (playerId == 2) {
            goal = new Coordinate(8, -1);
        } else if (playerId == 3) {
            goal = new Coordinate(-1, 8);
        } else {
            goal = new Coordinate(-1, 0);
        }
        for (PlayerMove pm : pmoves){
            if (pm.getEndRow() == goal.getRow()){return pm;}
            else if (pm.getEndCol() == goal.getCol()){return pm;}
        }
        return null;
    }

    /**
     * Acts only when some opponent is 2 or fewer steps from its goal line, and then returns the
     * wall that pushes the nearest opponent furthest, with no minimum gain; it returns null if no
     * wall is legal.
     */
    public PlayerMove delayOpponentMove(){
        //if the closest opponent is 2 or less away from being able to win, put the wall that increases his path length the most
        if (getWallsRemaining(playerId) == 0){
            return null;
        }
        int closest = 99;
        for (int player = 1; player <= playerCount; player++){
            if (player != playerId && getPlayerLocation(player) != null){
                Coordinate currC = getPlayerLocation(player);
                int distToWin = distanceToGoal(currC, player);
                if (distToWin < closest){closest = distToWin;}
            }
        }
        if (closest > 2){return null;}
        else{
            // Any wall scores above the starting -1, so bestWall is null only when the set is
            // empty.
            Set<PlayerMove> allWalls = findWallMoves();
            int largestDist = -1;
            PlayerMove bestWall = null;
            for (PlayerMove pm : allWalls){
                lastMove(pm);
                closest = 99;
                for (int player = 1; player <= playerCount; player++){
                    if (player != playerId && getPlayerLocation(player) != null){
                        Coordinate currC = getPlayerLocation(player);
                        int distToWin = distanceToGoal(currC, player);
                        if (distToWin < closest){closest = distToWin;}
                    }
                }
                if (closest > largestDist){
                    largestDist = closest;
                    bestWall = pm;
                }
                undoMove(pm);
            }
            return bestWall;
        }
    }

    /**
     * Searches from c to each of the player's nine goal cells and keeps the shortest path; e.g.
     * from (2,4) for player 1 the path to (0,4) has 3 cells, giving 2 steps.
     */
    private int distanceToGoal(Coordinate c, int player){
        List<Coordinate> winC = new ArrayList<>();
        if (player == 1){
            //winning coordinates are row 0
            for (int index = 0; index < boardSize; index++){
                winC.add(new Coordinate(0, index));
            }
        } else if (player == 2){
            //winning coordinates are row 8
            for (int index = 0; index < boardSize; index++){
                winC.add(new Coordinate(8, index));
            }
        } else if (player == 3){
            //winning coordinates are column 8
            for (int index = 0; index < boardSize; index++){
                winC.add(new Coordinate(index, 8));
            }
        } else {
            //winning coordinates are column 0
            for (int index = 0; index < boardSize; index++){
                winC.add(new Coordinate(index, 0));
            }
        }
        int shortest = 99;
        for (Coordinate target : winC){
            List<Coordinate> path = getShortestPath(c, target);
            if (!path.isEmpty()){
                if (path.size() < shortest){shortest = path.size();}
            }
        }
        // Subtracting one converts cells to steps, so a cell on the goal line gives 0 and a cell
        // that reaches no goal cell gives 98.
        return shortest - 1;
    }

    /**
     * Scores each pawn move by the distance from where it ends, returning the first move with the
     * lowest score, or null when no pawn move exists.
     */
    public PlayerMove myMoveToGoal(){
        int closest = 99;
        PlayerMove bestMove = null;
        Set<PlayerMove> pmoves = findPawnMoves();
        for (PlayerMove pm : pmoves){
            int distToWin = distanceToGoal(pm.getEnd(), playerId);
            if (distToWin < closest){
                closest = distToWin;
                bestMove = pm;
            }
        }
        return bestMove;
    }

}
